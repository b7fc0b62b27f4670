package com.veltaren.select.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.list.department.DepartmentBean;
import com.gallenix.widget.GridViewInScrollView;

import java.util.List;

/**
 * Right-hand list of the department picker: each row is an office, its name over a grid of its
 * departments.
 */
public class DeptAdapter extends PickerListAdapter<DepartmentBean> {

    public DeptAdapter(Activity context, List<DepartmentBean> offices) {
        super(context, offices, R.layout.adapter_city);
    }

    @Override
    protected void bindRow(View row, int position, DepartmentBean office) {
        ((TextView) row.findViewById(R.id.blank)).setText(office.getName());
        ((GridViewInScrollView) row.findViewById(R.id.gridView))
                .setAdapter(new DeptItemAdapter((Activity) context, office.getChildrenList(), office));
    }
}

package com.veltaren.select.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.list.department.DepartmentBean;
import com.gallenix.widget.GridViewInScrollView;

import java.util.List;

/**
 * Right-hand list of the department picker: each row is an office, its name over a grid of its
 * departments.
 */
public class DeptAdapter extends BaseAdapter {
    private Activity context;
    private List<DepartmentBean> offices;

    public DeptAdapter(Activity context, List<DepartmentBean> offices) {
        this.context = context;
        this.offices = offices;
    }

    @Override
    public int getCount() {
        return offices.size();
    }

    @Override
    public Object getItem(int position) {
        return offices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_city, null);
        }
        DepartmentBean office = offices.get(position);
        ((TextView) convertView.findViewById(R.id.blank)).setText(office.getName());
        ((GridViewInScrollView) convertView.findViewById(R.id.gridView))
                .setAdapter(new DeptItemAdapter(context, office.getChildrenList(), office));
        return convertView;
    }
}

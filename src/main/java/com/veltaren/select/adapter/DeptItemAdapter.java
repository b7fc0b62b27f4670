/*
 * Lists the departments under one office as tappable name rows. Tapping a row saves the office
 * held by the adapter and the tapped department through AppModuleUtil, then finishes the host
 * Activity. getView inflates a row only when no recycled view is given and caches its child views
 * in a ViewHold tag. Later binds only reset the text and the click listener. The office comes only
 * from the three-argument constructor.
 */
package com.veltaren.select.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.list.department.DepartmentBean;
import com.gallenix.common.util.AppModuleUtil;

import java.util.List;

public class DeptItemAdapter extends BaseAdapter {

    /**
     * Typed as Activity because the click handler finishes it after storing the selection.
     */
    private Activity context;
    /**
     * Office saved alongside whichever department is tapped; left unset by the two-argument
     * constructor.
     */
    private DepartmentBean officeData;
    private List<DepartmentBean> deptList;

    public DeptItemAdapter(Activity context, List<DepartmentBean> datas) {
        this.context = context;
        this.deptList = datas;
    }

    public DeptItemAdapter(Activity context, List<DepartmentBean> deptList, DepartmentBean officeData) {
        super();
        this.context = context;
        this.deptList = deptList;
        this.officeData = officeData;
    }

    @Override
    public int getCount() {
        return deptList != null ? deptList.size() : 10;
    }

    @Override
    public Object getItem(int position) {
        return deptList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold holder = null;
        // Final so the click listener below captures the department at this exact position.
        final DepartmentBean subcategory = deptList.get(position);
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.adapter_dept_item, null);
            holder = new ViewHold();
            holder.tv_name = convertView.findViewById(R.id.item_home_name);
            holder.lin_home = convertView.findViewById(R.id.lin_home);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        holder.tv_name.setText(subcategory.getName());
        // Re-attached on every bind, so a recycled row saves the department it currently displays,
        // not an earlier one.
        holder.lin_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存科室 保存科室 id
                AppModuleUtil.saveLocalOfficeParam(context,officeData.getId(),officeData.getName());
                AppModuleUtil.saveLocalDeptParam(context,subcategory.getId(),subcategory.getName());
                // Closes the screen only after both the office and the department have been
                // stored.
                context.finish();
            }
        });
        return convertView;
    }

    /**
     * Caches a row's views so findViewById runs once per inflated row rather than per bind.
     */
    private static class ViewHold {
        private TextView tv_name;
        private LinearLayout lin_home;
    }
}

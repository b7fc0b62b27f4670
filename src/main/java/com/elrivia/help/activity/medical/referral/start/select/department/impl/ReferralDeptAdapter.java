/*
 * Feeds the left-hand ListView of parent departments. The selected row gets a white background,
 * darker text and a visible icon, while other rows get the bg_all background and a hidden icon.
 * The list is held by reference: the activity swaps it between the full and search lists through
 * setList and moves the highlight through setSelectItem, then notifies the adapter. Rows reuse
 * views through a ViewHolder kept in each view's tag.
 */
package com.elrivia.help.activity.medical.referral.start.select.department.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;

import java.util.List;

public class ReferralDeptAdapter extends BaseAdapter {

    private Context context;
    private List<DeptTreeBean> list;
    /**
     * Starts at 0 so the first parent is highlighted, matching showDeptTree, which makes the first
     * parent the selected one.
     */
    private int selectItem = 0;

    public ReferralDeptAdapter(Context context, List<DeptTreeBean> list) {
        this.list = list;
        this.context = context;
    }

    public List<DeptTreeBean> getList() {
        // Returns the held list itself, so the activity's position lookup reads whichever list is
        // currently shown.
        return list;
    }

    public void setList(List<DeptTreeBean> list) {
        this.list = list;
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_office_referral, null);
            holder.ll_item = convertView.findViewById(R.id.item_ll);
            holder.tv_name = convertView.findViewById(R.id.item_name);
            holder.iv_img = convertView.findViewById(R.id.item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //判断是否是选中状态
        if (position == selectItem) {
            holder.ll_item.setBackgroundColor(Color.WHITE);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.tv_common_black_190));
            holder.iv_img.setVisibility(View.VISIBLE);
        } else {
            holder.ll_item.setBackgroundColor(context.getResources().getColor(R.color.bg_all));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_text_6165));
            holder.iv_img.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(list.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_name;
        private ImageView iv_img;
    }
}

/*
 * Lists opened health services grouped by type. Each entry of dataList is a group, shown as a
 * header with its type name, and its inner list supplies the child rows. Each child shows the
 * service name, period, and in-service, closed and total member counts. Tapping the name, the
 * in-service block or the closed block opens a different screen. The list is stored by reference
 * from the constructor.
 */
package com.veltaren.jkfw.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.jkfw.JkfwNotOpenDetailActivity;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.gallenix.util.StringUtils;
import com.veltaren.jkfw.JkfwEndActivity;
import com.veltaren.jkfw.JkfwTabListActivity;
import com.veltaren.jkfw.data.ResJkfwYesData;

import java.util.List;

/**
 * 健康服务  -- 已开启 --适配器
 */
public class JkfwYesAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Outer list holds the groups and each group's getList() holds its children; a null outer list
     * counts as zero groups.
     */
    private List<ResJkfwYesData.ListJkfw> dataList;

    public JkfwYesAdapter(Context context, List<ResJkfwYesData.ListJkfw> dataList) {
        super(context);
        this.dataList = dataList;
    }


    @Override
    public int getGroupCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose inner list is null counts as zero children, so that group shows only its
        // header.
        List<ResJkfwYesData.JkfwData> child = dataList.get(groupPosition).getList();
        return child == null ? 0 : child.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        //判断组有没有头部
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        //判断组有没有脚部
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        //通过布局的类型，去获取对应的布局id，不跟布局类型viewType对应的话会导致布局重复加载。
        return R.layout.adapter_jkfw_title_yes;
    }

    /**
     * Returns 0 because hasFooter is false for every group.
     */
    @Override
    public int getFooterLayout(int viewType) {
        //通过布局的类型，去获取对应的布局id，不跟布局类型viewType对应的话会导致布局重复加载。
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        //通过布局的类型，去获取对应的布局id，不跟布局类型viewType对应的话会导致布局重复加载。
        return R.layout.adapter_jkfw_content_yes;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header text is the group's type view name.
        ResJkfwYesData.ListJkfw groupBean = dataList.get(groupPosition);
        holder.setText(R.id.adapter_tv_title, groupBean.getHeaTypeView());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TextView tv_heaName = holder.get(R.id.tv_heaName);
        Button btn_hzfw = holder.get(R.id.btn_hzfw);
        LinearLayout lin_fwz = holder.get(R.id.lin_fwz);
        LinearLayout lin_yja = holder.get(R.id.lin_yja);
        // Uses the same lookup path as getChildrenCount, so groupPosition and childPosition must
        // lie within the counts reported there.
        final ResJkfwYesData.JkfwData childBean = dataList.get(groupPosition).getList().get(childPosition);
        holder.setText(R.id.tv_heaName, StringUtils.setStringAll(childBean.getHeaName()));
        holder.setText(R.id.tv_heaPeriod, StringUtils.setStringAll(childBean.getHeaPeriod()));
        holder.setText(R.id.tv_curHeaNum, StringUtils.setStringAll(childBean.getCurHeaNum()));
        holder.setText(R.id.tv_closeHeaNum, StringUtils.setStringAll(childBean.getCloseHeaNum()));
        // The label and the number are joined before setStringAll, for example a total of 12 gives
        // "总服务：12人".
        holder.setText(R.id.tv_totalHeaNum, StringUtils.setStringAll("总服务：" + childBean.getTotalHeaNum() + "人"));
        tv_heaName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext is the context passed to the superclass constructor; the service opens
                // with its id and an isOpen value of 1.
                Intent intent = new Intent(mContext, JkfwNotOpenDetailActivity.class);
                intent.putExtra("healthServerId", childBean.getHeaId());
                intent.putExtra("isOpen",1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });
        lin_fwz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The whole child record goes under "bundle"; the closed-case handler below sends
                // the same extras to JkfwEndActivity instead.
                bundle.putSerializable("bundle", childBean);
                Intent intent = new Intent(mContext, JkfwTabListActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });
        lin_yja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //已结案
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle", childBean);
                Intent intent = new Intent(mContext, JkfwEndActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });
        btn_hzfw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

}

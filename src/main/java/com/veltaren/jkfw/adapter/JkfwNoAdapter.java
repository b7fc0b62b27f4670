/*
 * Shows health services grouped by type, using GroupedRecyclerViewAdapter. Each
 * HealthServiceListBean is a group with a title header from getHeaTypeView, plus one child row per
 * ListBean, and no footer. A child row shows the service's name, abstract and price with period,
 * and styles its btn_kt button by isOpen. Tapping either the whole row or the button calls
 * goToKaitong, which launches JkfwNotOpenDetailActivity. The constructor keeps the given list
 * itself, not a copy, so later changes to it appear once the adapter is notified.
 */
package com.veltaren.jkfw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.jkfw.JkfwNotOpenDetailActivity;
import com.elrivia.help.bean.doctor.service.HealthServiceListBean;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.gallenix.util.StringUtils;

import java.util.List;

public class JkfwNoAdapter extends GroupedRecyclerViewAdapter {
    private List<HealthServiceListBean> dataList;

    public JkfwNoAdapter(Context context, List<HealthServiceListBean> list) {
        super(context);
        dataList = list;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose sub-list is null counts as having no children.
        List<HealthServiceListBean.ListBean> list = dataList.get(groupPosition).getList();
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // Every header uses this one layout whatever the viewType; children likewise share a
        // single layout.
        return R.layout.adapter_jkfw_title;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Returns 0; hasFooter is false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_jkfw_content_no;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.adapter_tv_title, dataList.get(groupPosition).getHeaTypeView());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Button btn_kaitong = holder.get(R.id.btn_kt);
        LinearLayout lin_all = holder.get(R.id.lin_all);
        final HealthServiceListBean.ListBean itemBean=dataList.get(groupPosition).getList().get(childPosition);
        holder.setText(R.id.tv_title, StringUtils.setStringAll(itemBean.getHeaName()));
        holder.setText(R.id.tv_title_fu, StringUtils.setStringAll(itemBean.getHeaAbstract()));
        // The price and period are joined with a slash after the yuan sign; for example, price
        // "99" and period "year" give "￥99/year".
        holder.setText(R.id.tv_money, "￥"
                + StringUtils.setStringAll(itemBean.getHeaPrice())
                + "/" + StringUtils.setStringAll(itemBean.getHeaPeriod()));
        // Any isOpen value other than 1 gets the enabled "开通" style. Both branches set enabled
        // state, text, colour and background, because holders are recycled.
        if (itemBean.getIsOpen() == 1) {//开通标识：0：未开通；1：已开通
            btn_kaitong.setEnabled(false);//设置按钮变灰色
            btn_kaitong.setText("已开通");
            btn_kaitong.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn_kaitong.setBackgroundResource(R.drawable.common_button_bg_no_click);
        } else {
            btn_kaitong.setEnabled(true);
            btn_kaitong.setText("开通");
            btn_kaitong.setTextColor(ContextCompat.getColor(mContext, R.color.color_register));
            btn_kaitong.setBackgroundResource(R.drawable.btn_common);
        }
        // A disabled button receives no clicks, but the row still does, so a service that is
        // already open can still be opened through its row.
        lin_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToKaitong(itemBean);
            }
        });

        btn_kaitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToKaitong(itemBean);
            }
        });
    }

    private void goToKaitong(HealthServiceListBean.ListBean bean) {
        // Uses the context held by the base adapter. isOpen is passed as 1 or 0, and any value
        // other than 1 becomes 0.
        JkfwNotOpenDetailActivity.launch(mContext,bean.getHeaId(),bean.getIsOpen()==1?1:0,true);
    }
}

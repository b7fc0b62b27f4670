/*
 * Binds a sectioned list of health services for the open-services list: header rows show the
 * section's header text, and content rows show one HealthServiceBean taken from the section's t
 * field. For each content row, convert fills the labels according to the service type and then
 * wires three click targets. Each target starts a different activity keyed by the bean's service
 * id. The listener field is only held and returned by its accessors here.
 */
package com.elrivia.help.adapter.jkfw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.jkfw.JkfwOpenDetailActivity;
import com.elrivia.help.activity.work.jkfw.JkfwPatientActivity;
import com.elrivia.help.activity.work.jkfw.JkfwPatientCloseActivity;
import com.elrivia.help.bean.jkfw.HealthServiceBean;
import com.elrivia.help.bean.jkfw.HealthServiceSection;
import com.gallenix.util.StringUtils;

import java.util.List;

public class HealthServiceAdapter extends BaseSectionQuickAdapter<HealthServiceSection, BaseViewHolder> {

    public interface onClickListener {
        void onClick(HealthServiceBean groupBean);
    }

    private onClickListener listener;

    /**
     * The first layout id is used for content rows and the second for header rows. data holds the
     * HealthServiceSection items, headers and content mixed, in display order.
     */
    public HealthServiceAdapter(List data) {
        super(R.layout.item_jkfw_content_yes, R.layout.item_jkfw_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HealthServiceSection item) {
        helper.setText(R.id.tvHeader, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthServiceSection item) {
        // bean is final so the anonymous click listeners below can capture it. The listeners are
        // set again on every bind, so a recycled row opens the service it currently shows.
        final HealthServiceBean bean = item.t;
        // Type 1 shows an enrollment count and type 2 a total-served count, both read from
        // getTotalNumber; for example, a type 2 bean with total 12 shows 总服务：12人. Any other type
        // sets none of these three views, so they keep whatever text the layout or an earlier
        // binding left in them.
        switch (bean.getServiceType()) {
            case 1://群
                holder.setText(R.id.tvType, "群");
                holder.setText(R.id.tvTotalHeaNum, "报名人数：" + bean.getTotalNumber() + "人");
                holder.setText(R.id.tvHeaPeriod, "服务周期：" + bean.getServicePeriod());
                break;
            case 2://个
                holder.setText(R.id.tvType, "个");
                holder.setText(R.id.tvTotalHeaNum, "总服务：" + bean.getTotalNumber() + "人");
                holder.setText(R.id.tvHeaPeriod, "服务周期：" + bean.getServicePeriod());
                break;
        }

        holder.setText(R.id.tvHeaName, StringUtils.setStringAll(bean.getServiceName()));
        // The int counts are turned into strings by concatenating them with an empty string before
        // they go through StringUtils.setStringAll.
        holder.setText(R.id.tvCurHeaNum, StringUtils.setStringAll("" + bean.getInServiceNumber()));
        holder.setText(R.id.tvCloseHeaNum, StringUtils.setStringAll("" + bean.getCaseNumber()));

        holder.getView(R.id.tvHeaName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id under the key healthServerId together with serviceState 0.
                // HealthServiceCloseAdapter sends the same keys with serviceState 1, which is the
                // only difference between the two detail launches.
                Bundle bundle = new Bundle();
                bundle.putString("healthServerId", bean.getServiceId());
                bundle.putInt("serviceState",0);
                Intent intent = new Intent(mContext, JkfwOpenDetailActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });

        holder.getView(R.id.llFwz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-service and closed-patient screens both receive the same two extras,
                // serviceId and the numeric serviceType.
                Intent intent = new Intent(mContext, JkfwPatientActivity.class);
                intent.putExtra("serviceId", bean.getServiceId());
                intent.putExtra("serviceType", bean.getServiceType());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });

        holder.getView(R.id.llYja).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JkfwPatientCloseActivity.class);
                intent.putExtra("serviceId", bean.getServiceId());
                intent.putExtra("serviceType", bean.getServiceType());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });


    }

    public onClickListener getListener() {
        return listener;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}

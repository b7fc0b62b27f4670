/*
 * Binds a sectioned list of health services for the closed-services view: header rows show the
 * section's header text, and content rows show one HealthServiceBean and its state name. The row
 * layout, the click targets and the activities they open match HealthServiceAdapter. The only
 * differences are the extra tvStatus text, raw values set without StringUtils, and serviceState 1
 * sent to the detail screen.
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

import java.util.List;

public class HealthServiceCloseAdapter extends BaseSectionQuickAdapter<HealthServiceSection, BaseViewHolder> {

    public interface onClickListener {
        void onClick(HealthServiceBean groupBean);
    }

    private onClickListener listener;

    public HealthServiceCloseAdapter(List data) {
        // The content layout item_jkfw_content_close must contain tvStatus as well as every view
        // id that convert sets or clicks, because the binding calls for each of them.
        super(R.layout.item_jkfw_content_close, R.layout.item_jkfw_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HealthServiceSection item) {
        helper.setText(R.id.tvHeader, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthServiceSection item) {
        // bean is captured by the click listeners. These are replaced on every bind, so a reused
        // row always points at its current service.
        final HealthServiceBean bean = item.t;
        // Only types 1 and 2 fill tvType, tvTotalHeaNum and tvHeaPeriod. For a type 1 bean with 30
        // sign-ups, tvTotalHeaNum reads 报名人数：30人.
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

        // The name and the state name are passed straight to setText with no StringUtils wrapping,
        // unlike the open-services adapter.
        holder.setText(R.id.tvHeaName, bean.getServiceName());
        // Concatenating an int with "" yields its decimal text, so a zero count shows as 0.
        holder.setText(R.id.tvCurHeaNum, bean.getInServiceNumber() + "");
        holder.setText(R.id.tvCloseHeaNum, bean.getCaseNumber() + "");
        holder.setText(R.id.tvStatus, bean.getServiceStateName());

        holder.getView(R.id.tvHeaName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("healthServerId", bean.getServiceId());
                // serviceState 1 is what separates this detail launch from the one in
                // HealthServiceAdapter, which sends 0 under the same key.
                bundle.putInt("serviceState",1);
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
                // serviceId and serviceType are sent in the same way to both patient screens.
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

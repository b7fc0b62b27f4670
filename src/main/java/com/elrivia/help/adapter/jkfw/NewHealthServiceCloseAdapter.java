/*
 * Binds service records to rows of the closed-service layout, choosing group or individual labels
 * by service type and adding the state name beside the counts, name and price. As in the open
 * list, the name opens the detail screen, here with flag 1. The two count areas open
 * HealthServiceActivity for the bean's service id and type, one passing false and the other true.
 * Handlers are set on each bind, so a recycled row always acts on the bean it currently shows.
 */
package com.elrivia.help.adapter.jkfw;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.jkfw.HealthServiceActivity;
import com.elrivia.help.activity.work.jkfw.JkfwOpenDetailActivity;
import com.elrivia.help.bean.jkfw.HealthServiceBean;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;

import java.util.List;

public class NewHealthServiceCloseAdapter extends BaseQuickAdapter<HealthServiceBean, BaseViewHolder> {

    private onClickListener listener;

    public NewHealthServiceCloseAdapter(List<HealthServiceBean> data) {
        super(R.layout.item_jkfw_content_close, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HealthServiceBean bean) {
        // Type 1 uses the group label and the enrollment-count wording, and type 2 uses the
        // individual label and the total-served wording. Any other type sets none of these three
        // fields, so they keep whatever the recycled view last held.
        switch (bean.getServiceType()) {
            case 1: {//群
                holder.setText(R.id.tvType, "群").setText(R.id.tvTotalHeaNum, "报名人数：" + bean.getTotalNumber() + "人")
                        .setText(R.id.tvHeaPeriod, "服务周期：" + bean.getServicePeriod());
                break;
            }
            case 2: {
                holder.setText(R.id.tvType, "个").setText(R.id.tvTotalHeaNum, "总服务：" + bean.getTotalNumber() + "人")
                        .setText(R.id.tvHeaPeriod, "服务周期：" + bean.getServicePeriod());
                break;
            }
        }
        // The state name is shown as supplied by the bean rather than mapped from a numeric code.
        String status = bean.getServiceStateName();
        holder.setText(R.id.tvHeaName, bean.getServiceName())
                .setText(R.id.tvCurHeaNum, bean.getInServiceNumber() + "")
                .setText(R.id.tvCloseHeaNum, bean.getCaseNumber() + "")
                .setText(R.id.tvStatus, status);
        TextView textView = holder.itemView.findViewById(R.id.tvHealthServicePrice);
        MoneyChecker.customPriceSetter(textView, bean.getGsrPrice());
        holder.getView(R.id.tvHeaName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 marks this closed list, while the open list passes 0 for the same kind of
                // service id.
                JkfwOpenDetailActivity.launchWithNewTask(mContext, bean.getServiceId(), 1);
            }
        });
        holder.getView(R.id.llFwz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HealthServiceActivity.launch(mContext, false, bean.getServiceId(), bean.getServiceType());
            }
        });
        holder.getView(R.id.llYja).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HealthServiceActivity.launch(mContext, true, bean.getServiceId(), bean.getServiceType());
            }
        });
    }

    public onClickListener getListener() {
        return listener;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onClick(HealthServiceBean bean);
    }
}

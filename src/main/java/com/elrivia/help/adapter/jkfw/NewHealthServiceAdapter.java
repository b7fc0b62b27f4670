/*
 * Binds each health service record to a row of the open-service list layout, filling labels with
 * counts, period and name and handing the price view to MoneyChecker. Each bind also attaches
 * three click handlers that capture that row's bean. The name opens the detail screen with flag 0,
 * while the two count areas open HealthServiceActivity for the same service id and type, one
 * passing false and the other true. The type label is fixed to a single value whatever the bean's
 * service type is.
 */
package com.elrivia.help.adapter.jkfw;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.jkfw.HealthServiceActivity;
import com.elrivia.help.activity.work.jkfw.JkfwOpenDetailActivity;
import com.elrivia.help.bean.jkfw.HealthServiceBean;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;
import com.gallenix.util.StringUtils;

import java.util.List;

public class NewHealthServiceAdapter extends BaseQuickAdapter<HealthServiceBean, BaseViewHolder> {

    private onClickListener listener;

    public NewHealthServiceAdapter(List<HealthServiceBean> data) {
        super(R.layout.item_jkfw_content_yes, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HealthServiceBean bean) {
        // An empty or null service period shows as a zero-day label, so "" gives "服务周期：0天". The
        // counts are concatenated as they are, so a total of 12 reads "总服务：12人".
        holder.setText(R.id.tvType, "个")
                .setText(R.id.tvTotalHeaNum, "总服务：" + bean.getTotalNumber() + "人")
                .setText(R.id.tvHeaPeriod, "服务周期：" + (TextUtils.isEmpty(bean.getServicePeriod()) ? "0天" : bean.getServicePeriod()))
                .setText(R.id.tvHeaName, StringUtils.setStringAll(bean.getServiceName()))
                .setText(R.id.tvCurHeaNum, StringUtils.setStringAll(bean.getInServiceNumber() + ""))
                .setText(R.id.tvCloseHeaNum, StringUtils.setStringAll(bean.getCaseNumber() + ""));
        TextView textView = holder.itemView.findViewById(R.id.tvHealthServicePrice);
        MoneyChecker.customPriceSetter(textView, bean.getGsrPrice());
        // Handlers are reattached on every bind because rows are recycled. The final bean keeps
        // each click tied to the record this row was just bound to.
        holder.getView(R.id.tvHeaName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JkfwOpenDetailActivity.launchWithNewTask(mContext, bean.getServiceId(), 0);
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

/*
 * Binds closed patient records to rows of the closed-patient layout, using the same fields, status
 * badge, sex icon, head image and urge button as the open patient list, plus a closing time. Two
 * kinds of tap reach the listener: the report view calls onReportClick and the rest of the row
 * calls onClick, each with the bound bean. Both are skipped when no listener is set. Its listener
 * type extends the open list's, so one implementation with both methods can be passed to either
 * adapter.
 */
package com.elrivia.help.adapter.jkfw;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.jkfw.UrgeListActivity;
import com.elrivia.help.bean.jkfw.JkfwPatientBean;
import com.elrivia.help.util.GlideUtil;

import java.util.List;

public class PatientCloseAdapter extends BaseQuickAdapter<JkfwPatientBean, BaseViewHolder> {

    private onClickListener listener;

    public PatientCloseAdapter(List<JkfwPatientBean> data) {
        super(R.layout.item_jkfw_patient_close, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final JkfwPatientBean bean) {
        // Dates and age are concatenated as given, so an age of 30 reads "30岁" and the closing
        // time follows its label unformatted.
        holder.setText(R.id.tvBuyTime, "购买时间：" + bean.getPurchasingDate())
                .setText(R.id.tvName, bean.getPatientName())
                .setText(R.id.tvAge, bean.getPatientAge() + "岁")
                .setText(R.id.tvServiceTime, "服务周期：" + bean.getServicePeriod())
                .setText(R.id.tvCloseTime, "结案时间：" + bean.getClosingTime());
        // Known states 1 to 3 set the text and colour and pass true to setGone, with 2 and 3
        // sharing a colour. Any other state passes false and leaves the prior text in place.
        switch (bean.getServiceState()) {
            case 1: {//待接单
                holder.setText(R.id.tvStatus, "待接单");
                holder.setBackgroundColor(R.id.llStatus, ContextCompat.getColor(mContext, R.color.c_c4cad3));
                holder.setGone(R.id.llStatus, true);
                break;
            }
            case 2: {//已接单
                holder.setText(R.id.tvStatus, "已接单");
                holder.setBackgroundColor(R.id.llStatus, ContextCompat.getColor(mContext, R.color.c_4da0f3));
                holder.setGone(R.id.llStatus, true);
                break;
            }
            case 3: {//已结案
                holder.setText(R.id.tvStatus, "已结案");
                holder.setBackgroundColor(R.id.llStatus, ContextCompat.getColor(mContext, R.color.c_4da0f3));
                holder.setGone(R.id.llStatus, true);
                break;
            }
            default: {
                holder.setGone(R.id.llStatus, false);
                break;
            }
        }
        holder.setImageResource(R.id.ivSex, bean.getPatientSex() == 1 ? R.mipmap.ic_patient_man : R.mipmap.ic_patient_woman);
        GlideUtil.load(mContext, R.mipmap.ic_patient_head, bean.getPatientHeadPortraitUrl(), holder.getView(R.id.ivHead));
        holder.getView(R.id.btnDz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrgeListActivity.action(mContext, bean.getPatientId(), bean.getPatientName());
            }
        });
        // The report view has its own click handler, so a tap on it calls onReportClick and does
        // not trigger the row-wide onClick.
        holder.getView(R.id.tvReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onReportClick(bean);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(bean);
            }
        });
    }

    public onClickListener getListener() {
        return listener;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener extends PatientAdapter.onClickListener {
        void onReportClick(JkfwPatientBean bean);
    }
}

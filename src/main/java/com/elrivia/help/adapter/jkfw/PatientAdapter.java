/*
 * Binds patient records to rows of a patient list, showing purchase time, name, age, service
 * period, a sex icon, a head image and a status badge derived from the numeric service state. The
 * urge button opens UrgeListActivity for that patient. A tap anywhere else on the row is forwarded
 * to the listener set through setListener, if one is present. Every state branch writes the
 * badge's visibility, so a recycled row does not carry over the previous row's badge state.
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

public class PatientAdapter extends BaseQuickAdapter<JkfwPatientBean, BaseViewHolder> {

    private onClickListener listener;

    public PatientAdapter(List<JkfwPatientBean> data) {
        super(R.layout.item_jkfw_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final JkfwPatientBean bean) {
        holder.setText(R.id.tvBuyTime, "购买时间：" + bean.getPurchasingDate())
                .setText(R.id.tvName, bean.getPatientName())
                .setText(R.id.tvAge, bean.getPatientAge() + "岁")
                .setText(R.id.tvServiceTime, "服务周期：" + bean.getServicePeriod());
        // States 1, 2 and 3 set the badge text and colour and pass true to setGone, with 2 and 3
        // sharing a colour. Any other value only passes false, leaving the old text and colour in
        // the view.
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
        // Only a sex value of 1 selects the male icon; 0, 2 or any other value falls through to
        // the female icon.
        holder.setImageResource(R.id.ivSex, bean.getPatientSex() == 1 ? R.mipmap.ic_patient_man : R.mipmap.ic_patient_woman);
        GlideUtil.load(mContext, R.mipmap.ic_patient_head, bean.getPatientHeadPortraitUrl(), holder.getView(R.id.ivHead));
        holder.getView(R.id.btnDz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrgeListActivity.action(mContext, bean.getPatientId(), bean.getPatientName());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list work with no listener set, in which case row taps
                // are ignored.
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

    public interface onClickListener {
        void onClick(JkfwPatientBean bean);
    }
}

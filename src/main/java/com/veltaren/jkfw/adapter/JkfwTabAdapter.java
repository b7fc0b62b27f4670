/*
 * Binds each member enrolled in a health service into a list row showing avatar, name, age, phone,
 * current task and service period. Tapping the row opens one of two detail screens. The ifJa flag
 * fixed at construction picks which one, and either way the whole record is passed as a
 * Serializable under "bundle". The customize button instead opens SendDingzhuActivity with only
 * the patient id.
 */
package com.veltaren.jkfw.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.MyBaseQuickAdapter;
import com.base.MyBaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.IntentUtils;
import com.gallenix.widget.roundimage.RoundImageView;
import com.veltaren.jkfw.JkfwTabDetailActivity;
import com.veltaren.jkfw.JkfwTabDetailYjaActivity;
import com.veltaren.jkfw.data.ResJkfwTabData;

import java.util.List;

/**
 * 健康服务  -- 进行中 --适配器
 */
public class JkfwTabAdapter extends MyBaseQuickAdapter<ResJkfwTabData.JkfwTabData, MyBaseViewHolder> {

    /**
     * Used for image loading and as the context for starting every screen; the (layoutResId, data)
     * constructor leaves it unset.
     */
    private Activity mContext;
    /**
     * Fixed for the adapter's lifetime and false by default, so the one-argument constructor
     * always routes row taps to JkfwTabDetailActivity.
     */
    private boolean ifJa;//判断是否已结案，，true 是已结案

    public JkfwTabAdapter(Activity mContext) {
        super(R.layout.adapter_jkfw_tab, null);
        this.mContext = mContext;
    }

    public JkfwTabAdapter(Activity mContext,boolean ifJa) {
        super(R.layout.adapter_jkfw_tab, null);
        this.mContext = mContext;
        this.ifJa = ifJa;
    }

    public JkfwTabAdapter(int layoutResId, List<ResJkfwTabData.JkfwTabData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, final ResJkfwTabData.JkfwTabData item) {
        if (item != null) {
            RoundImageView adapter_iv_left = helper.getView(R.id.adapter_iv_left);
            LinearLayout lin_all = helper.getView(R.id.lin_all);
            GlideUtils.loadPicture(mContext, R.mipmap.ic_my_head_default, item.getGmePhotohead(), adapter_iv_left);

            Button btn_dz = helper.getView(R.id.btn_dz);
            helper.setText(R.id.adapter_tv_name, item.getGmeName());
            // The age is wrapped in parentheses with a years suffix, for example 65 gives "(65岁)".
            helper.setText(R.id.adapter_tv_age, "(" + item.getGmeAge() + "岁)");
            helper.setText(R.id.adapter_tv_phone, item.getGmeTelphone());
            helper.setText(R.id.adapter_tv_detail, item.getCurTask());
            // The period shows start and end joined by a tilde, for example values A and B give
            // "A~B".
            helper.setText(R.id.tv_fwzq, item.getSerStartDate() + "~" + item.getSerEndDate());

            lin_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches put the same record under the same key and differ only in the
                    // target activity, so both detail screens receive identical extras.
                    if (ifJa) {//已结案

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bundle", item);
                        IntentUtils.startActivityParams(mContext, JkfwTabDetailYjaActivity.class, bundle, false);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bundle", item);
                        IntentUtils.startActivityParams(mContext, JkfwTabDetailActivity.class, bundle, false);
                    }
                }
            });
            btn_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //定制  -- 有服务的定制
                    Bundle bundle = new Bundle();
                    // Only the patient id is sent here, unlike the row tap, which sends the full
                    // record.
                    bundle.putString("patientId", item.getGmePatientid());
                    IntentUtils.startActivityParams(mContext, SendDingzhuActivity.class, bundle, false);

                }
            });
        }
    }
}

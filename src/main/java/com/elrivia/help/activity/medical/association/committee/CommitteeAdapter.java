/*
 * Binds each MedicalCommunity to an item_committee row: logo, name, member count, and a status
 * label whose text and colour follow the join state. Taps go to a single OnStatusClickListener
 * that is set from outside. The adapter changes no data itself, so the caller must update the
 * item's join state and refresh the row before the label changes.
 */
package com.elrivia.help.activity.medical.association.committee;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;

import java.util.List;

/**
 * 专委会列表：加入状态 1-申请加入，2-已加入（可退出），3-审核中
 */
public class CommitteeAdapter extends BaseQuickAdapter<MedicalCommunity, BaseViewHolder> {

    /**
     * Callback for row taps. pos is the adapter position at the moment of the tap, which
     * RecyclerView reports as NO_POSITION (-1) if the row is already gone.
     */
    public interface OnStatusClickListener {
        void onApplyClick(int pos, MedicalCommunity bean);

        void onExitClick(int pos, MedicalCommunity bean);

        void onItemClick(int pos, String id);
    }

    /**
     * Null until set. Each tap handler reads it when tapped, so a listener set after rows are
     * bound still works, and a null listener makes every tap do nothing.
     */
    private OnStatusClickListener onStatusClickListener;

    public CommitteeAdapter(List<MedicalCommunity> data) {
        super(R.layout.item_committee, data);
    }

    public void setOnStatusClickListener(OnStatusClickListener onStatusClickListener) {
        this.onStatusClickListener = onStatusClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalCommunity item) {
        GlideUtil.load(mContext, R.mipmap.icon_home_adapter_default, item.getCommunityLogo(),
                helper.getView(R.id.oiv_medical_association_icon));
        helper.setText(R.id.tv_name, item.getCommunityName());
        helper.setText(R.id.tv_group_num, "成员 " + item.getMemberCount());
        TextView tvStatus = helper.getView(R.id.tv_status);
        // State 2 shows the exit label in grey and state 3 shows the under-review label. Any other
        // value falls through to the apply label.
        if (item.getJoinState() == 2) {
            tvStatus.setText("退出");
            tvStatus.setTextColor(Color.parseColor("#88909B"));
        } else if (item.getJoinState() == 3) {
            tvStatus.setText("审核中");
            tvStatus.setTextColor(Color.parseColor("#1C8CFC"));
        } else {
            tvStatus.setText("申请加入");
            tvStatus.setTextColor(Color.parseColor("#1C8CFC"));
        }
        // Only state 1 reports an apply and only state 2 reports an exit, so tapping a row under
        // review (3) does nothing. The state is read at tap time, so a change made on the same
        // item object takes effect without rebinding.
        tvStatus.setOnClickListener(v -> {
            if (onStatusClickListener == null || PreventClicksUtil.check(v.getId())) {
                return;
            }
            // The position is read when tapped, not when bound, so it still matches the row after
            // items above it are inserted or removed.
            int pos = helper.getAdapterPosition();
            if (item.getJoinState() == 1) {
                onStatusClickListener.onApplyClick(pos, item);
            } else if (item.getJoinState() == 2) {
                onStatusClickListener.onExitClick(pos, item);
            }
        });
        helper.itemView.setOnClickListener(v -> {
            if (onStatusClickListener != null) {
                onStatusClickListener.onItemClick(helper.getAdapterPosition(), item.getCommunityId());
            }
        });
    }
}

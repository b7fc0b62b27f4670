/*
 * Binds each article to an item_course row with a title, a creation time and a Glide cover image
 * that falls back to a default icon on error. It also adds a press-scale effect. Row taps go to an
 * optional listener set by the host, and with no listener a tap does nothing.
 */
package com.elrivia.help.activity.work.university;

import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;

import java.util.List;

public class UniversityAdapter extends BaseQuickAdapter<MaltListBean, BaseViewHolder> {

    /**
     * May stay null, and the click handler checks for that.
     */
    private OnUnversityItemClickListener itemClickListener;

    public OnUnversityItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnUnversityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public UniversityAdapter(List<MaltListBean> data) {
        super(R.layout.item_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaltListBean item) {
        ClickUtils.applyPressedViewScale(helper.itemView);
        helper.setText(R.id.tv_title, item.getTutorialName());
        helper.setText(R.id.tv_time, item.getCreatTime());
        ImageView ivConver = helper.itemView.findViewById(R.id.iv_conver);
        Glide.with(mContext).load(item.getImg()).error(R.mipmap.icon_home_adapter_default).into(ivConver);
        // Set on every bind so a recycled row reports the item it shows now.
        helper.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onUniversityItemClick(item);
            }
        });
    }

    /**
     * Implemented by UniversityActivity and UniversityView to receive the tapped item.
     */
    public interface OnUnversityItemClickListener {
        void onUniversityItemClick(MaltListBean bean);
    }
}

/*
 * Shows each chosen ServiceBean as a row with title, price and cover. A tap on the row's delete
 * icon hands that item to the listener. The adapter itself never removes the item, so the listener
 * has to change the list and refresh.
 */
package com.elrivia.help.adapter.community;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;

import java.util.List;

/**
 * The chosen services, courses, goods, groups, consultations and ads of a post or exhortation, one
 * row each: cover, title, price and a delete button that hands the item to the listener.
 */
public class AllAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    /**
     * Set through setItemClickListener. While it is null, delete taps do nothing.
     */
    private OnItemClickListener itemClickListener;

    public AllAdapter(int layoutResId, List<ServiceBean> data) {
        super(layoutResId, data);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        helper.setText(R.id.tvTitle, item.getItemTitle());
        TextView tvPrice = helper.getView(R.id.tvPrice);
        // Group items show no price, and the text is cleared explicitly so a recycled row keeps no
        // earlier price.
        if (item.getItemType() == ServiceBean.TYPE_GROUP) {
            tvPrice.setText("");
        } else {
            // All other types pass their price to MoneyChecker.priceSetter, which fills the view.
            MoneyChecker.priceSetter(tvPrice, item.getItemPrice());
        }
        ImageView ivImg = helper.getView(R.id.ivImg);
        // The default image shows while the cover loads and again if loading fails.
        Glide.with(mContext).load(item.getItemThumb()).placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image).into(ivImg);
        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ServiceBean bean);
    }
}

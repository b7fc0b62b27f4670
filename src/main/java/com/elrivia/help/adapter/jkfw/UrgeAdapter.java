/*
 * Binds urge messages to rows showing content, send time and a read-state badge whose text and
 * background follow the message's read flag. Row taps are forwarded to an optional item listener.
 */
package com.elrivia.help.adapter.jkfw;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.jkfw.UrgeBean;

import java.util.List;

public class UrgeAdapter extends BaseQuickAdapter<UrgeBean, BaseViewHolder> {
    private onUrgeItemClickListener itemClickListenner;

    public onUrgeItemClickListener getItemClickListenner() {
        return itemClickListenner;
    }

    public void setItemClickListenner(onUrgeItemClickListener itemClickListenner) {
        this.itemClickListenner = itemClickListenner;
    }

    public UrgeAdapter(List<UrgeBean> data) {
        super(R.layout.item_urge, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UrgeBean item) {
        holder.setText(R.id.tv_content, item.getMessageContent());
        holder.setText(R.id.tv_time, "发送时间：" + item.getCreateTime());
        // Only the exact string "1" counts as read. TextUtils.equals tolerates null, so null, "0"
        // or any other value shows the unread text and background.
        holder.setText(R.id.tv_state, TextUtils.equals("1", item.getMessageReadState()) ? "已查看" : "未查看");
        holder.setBackgroundRes(R.id.tv_state, TextUtils.equals("1", item.getMessageReadState()) ? R.drawable.bg_urge_blue : R.drawable.bg_urge_normal);
        holder.itemView.setOnClickListener(v -> {
            // The listener is copied to a local so that the null check and the call use the same
            // reference.
            onUrgeItemClickListener clickListener = this.itemClickListenner;
            if (clickListener != null) clickListener.onItemclick(item);
        });
    }

    public interface onUrgeItemClickListener {
        void onItemclick(UrgeBean item);
    }
}

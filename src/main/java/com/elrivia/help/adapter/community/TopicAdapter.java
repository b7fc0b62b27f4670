/*
 * Binds topics into item_topic_result rows that show the name, the discussion count and a
 * thumbnail loaded through GlideUtil. When setSearchContent has given a non-empty query, the name
 * goes through KeyWordUtil with a blue color to mark the query; otherwise it is shown plain. Row
 * taps go to the ItemClickListener with the adapter position at tap time.
 */
package com.elrivia.help.adapter.community;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.KeyWordUtil;
import com.hyphenate.easeui.model.TopicBean;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    private ItemClickListener itemClickListener;
    private String searchContent;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Read in convert, so only rows bound after this call use the new query.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public TopicAdapter(List<TopicBean> data) {
        super(R.layout.item_topic_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        if (TextUtils.isEmpty(searchContent)) {
            helper.setText(R.id.tv_title, item.getTopicName());
        } else {
            helper.setText(R.id.tv_title, KeyWordUtil.matcherSearchTitle(Color.parseColor("#4DA0F3"), item.getTopicName(), searchContent));
        }

        helper.setText(R.id.tv_count, "讨论 " + item.getCountPerson());

        // ic_load_error is passed to GlideUtil along with the thumbnail address.
        GlideUtil.load(mContext, R.mipmap.ic_load_error, item.getTopicThumb(), helper.itemView.findViewById(R.id.iv_image));

        // The position is read when the row is tapped, and the tap is ignored while no listener is
        // set.
        helper.itemView.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(helper.getAdapterPosition(), item);
        });
    }

    public interface ItemClickListener {
        void onItemClick(int position, TopicBean bean);
    }
}

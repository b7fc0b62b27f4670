/*
 * Lists a community's pinned posts. Each row draws its type tags before the title, with the
 * publish date beside them. A tap passes the tapped post to the listener set through
 * setClickListener.
 */
package com.elrivia.help.adapter.community;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.post.TopInvitationListBean;
import com.elrivia.help.view.StartTagTextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The pinned posts of a community home: each row is the post's type tags, its title and its date;
 * a tap hands the post to the listener.
 */
public class CommunityPostAdapter extends BaseQuickAdapter<TopInvitationListBean, BaseViewHolder> {
    private onPostClickListener clickListener;

    public CommunityPostAdapter(List<TopInvitationListBean> data) {
        super(R.layout.item_more_sticky_list, data);
        // The handler looks up the item at tap time and does nothing while no listener is set.
        setOnItemClickListener((adapter, view, position) -> {
            if (clickListener != null) {
                clickListener.onPostClick(getItem(position));
            }
        });
    }

    public void setClickListener(onPostClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopInvitationListBean item) {
        // Types come as one comma-separated string, so "a,b" gives the tags a and b. A null or
        // empty string gives no tags.
        List<String> tags = TextUtils.isEmpty(item.getCarType())
                ? Collections.<String>emptyList() : Arrays.asList(item.getCarType().split(","));
        StartTagTextView stv = helper.getView(R.id.stv);
        // A leading space separates the title from the tags, and a null title becomes an empty
        // string.
        stv.setContentAndTag(" " + (item.getCarTitle() == null ? "" : item.getCarTitle()), tags);
        // A null publish time shows as empty text.
        helper.setText(R.id.tv_date, item.getCarPublishTime() == null ? "" : item.getCarPublishTime());
    }

    public interface onPostClickListener {
        void onPostClick(TopInvitationListBean bean);
    }
}

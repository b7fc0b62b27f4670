/*
 * Binds a list of comment beans to rows: each row hands its bean to a PostInfoView and shows the
 * comment text. A tap anywhere on the row goes to the single listener, with no position or item.
 */
package com.elrivia.help.fragment.main.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.post.BottomCommentsBean;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<BottomCommentsBean, BaseViewHolder> {
    private onItemClickListener itemClickListener;

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CommentAdapter(List<BottomCommentsBean> data) {
        super(R.layout.item_posts_commnet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomCommentsBean item) {
        PostInfoView infoView = helper.itemView.findViewById(R.id.view_info);
        infoView.setData(item);

        helper.setText(R.id.tv_content, item.getCommentPersonContent());

        // The listener is read at click time, so it may be set after binding; while it is null,
        // taps do nothing.
        helper.itemView.setOnClickListener(v ->{
            if (itemClickListener != null){
                itemClickListener.itemClick();
            }
        });


    }

    public interface onItemClickListener{
        void itemClick();
    }
}

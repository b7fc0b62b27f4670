/*
 * Lists a community's group chats. Each row shows the group picture, the name with its member
 * count, the announcement, and an unread badge taken from the chat SDK's group conversation. A row
 * tap opens the group chat screen with the group's chat id, picture, name, type and a bracketed
 * member count.
 */
package com.elrivia.help.adapter.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.team.groupchat.GroupChatNewActivity;
import com.elrivia.help.bean.post.ChatInfoListBean;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.RedDotUtil;
import com.gallenix.util.HxMessageCountHelper;
import com.hyphenate.chat.EMConversation;

import java.util.List;

/**
 * The group chats of a community: picture, name with member count, announcement and the unread
 * count of the group's conversation; a tap opens the group chat.
 */
public class ChatGroupAdapter extends BaseQuickAdapter<ChatInfoListBean, BaseViewHolder> {

    public ChatGroupAdapter(List<ChatInfoListBean> data) {
        super(R.layout.item_community_chat_group, data);
        // The click handler is set once, in the constructor, and reads the item at the tapped
        // position when the tap happens.
        setOnItemClickListener((adapter, view, position) -> {
            ChatInfoListBean bean = getItem(position);
            // The type is turned into text, and the count is wrapped in brackets, so 12 members
            // gives "(12)".
            GroupChatNewActivity.launch(mContext, bean.getClusterHxCode(), bean.getClusterHeadPortrait(),
                    bean.getClusterName(), bean.getClusterType() + "", "(" + bean.getClusterMemberNum() + ")");
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatInfoListBean item) {
        ImageView ivHead = helper.getView(R.id.iv_group_head);
        GlideUtil.load(mContext, R.mipmap.default_image, item.getClusterHeadPortrait(), ivHead);
        // A group named Care with 12 members is shown as "Care(12)".
        helper.setText(R.id.tv_group_name, item.getClusterName() + "(" + item.getClusterMemberNum() + ")");
        // A null announcement shows as empty text rather than "null".
        helper.setText(R.id.tv_group_notice, item.getClusterAnnouncement() == null ? "" : item.getClusterAnnouncement());
        // The unread count is read from the group conversation with this chat id each time the row
        // binds. It updates only when the row is bound again.
        int unread = HxMessageCountHelper.getSingleConversationUnreadNum(EMConversation.EMConversationType.GroupChat, item.getClusterHxCode());
        // The badge is hidden when nothing is unread. At 3 unread it shows RedDotUtil's text for
        // 3.
        helper.setGone(R.id.tv_group_unread, unread > 0);
        helper.setText(R.id.tv_group_unread, RedDotUtil.reformText(unread));
    }
}

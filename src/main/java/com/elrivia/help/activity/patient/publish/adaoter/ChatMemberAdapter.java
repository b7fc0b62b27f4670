/*
 * Binds group members to rows of a letter-grouped list: each row gets an avatar, a name and a
 * catalog header holding its sort letters. The header shows only on the first row of its letter
 * group, found by comparing the row position with the first index whose sort letters start with
 * the same character.
 */
package com.elrivia.help.activity.patient.publish.adaoter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.util.UILUtil;

import java.util.List;

/**
 * 群成员 适配器
 */
public class ChatMemberAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {
    public ChatMemberAdapter(List<GroupMemberBean> mMembers) {
        super(R.layout.item_community_member, mMembers);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberBean item) {
        ImageView ivHead = helper.itemView.findViewById(R.id.ivLogo);
        UILUtil.displayUserImage(item.getMemberHeadPortrait(), ivHead);
        helper.setText(R.id.title, item.getName());
        // Example: with sort letters A, A, B, row 1 yields 65, whose first index is 0, so row 1
        // hides its header while rows 0 and 2 show theirs.
        int section = getSectionForPosition(helper.getLayoutPosition());
        if (helper.getLayoutPosition() == getPositionForSection(section)) {
            helper.setGone(R.id.catalog, true);
        } else {
            helper.setGone(R.id.catalog, false);
        }
        helper.setText(R.id.catalog, item.getSortLetters());
    }

    public int getPositionForSection(int section) {
        for (int i = 0, n = getData().size(); i < n; i++) {
            String sortStr = getData().get(i).getSortLetters();
            // Only this side is uppercased, so a lowercase first letter matches no row, the search
            // returns -1 and that row's header stays gone.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public int getSectionForPosition(int position) {
        return getData().get(position).getSortLetters().charAt(0);
    }
}

/*
 * Fills item_group_chat rows for group chats, showing each group's name followed by its member
 * count.
 */
package com.elrivia.help.adapter.team;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.doctor.GroupBean;
import com.elrivia.help.util.GlideUtil;

/**
 * The doctor's group chats: picture, name and member count.
 */
public class GroupAdapter extends RowListAdapter<GroupBean> {

    public GroupAdapter(Context context) {
        super(context, R.layout.item_group_chat);
    }

    @Override
    protected void bindRow(View view, int position, GroupBean group) {
        ((TextView) view.findViewById(R.id.tvName)).setText(group.getGroupName() + "(" + group.getGroupNum() + ")");
        // ic_group_normal is the resource passed to GlideUtil with the group's picture.
        GlideUtil.load(context, R.mipmap.ic_group_normal, group.getGroupHeadSculpture(), (ImageView) view.findViewById(R.id.ivHead));
    }
}

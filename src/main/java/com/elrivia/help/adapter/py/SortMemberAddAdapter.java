package com.elrivia.help.adapter.py;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.elrivia.help.R;
import com.elrivia.help.db.Friend;

/**
 * The sorted friend list for adding group members: friends already in the group show a fixed mark.
 */
public class SortMemberAddAdapter extends SortAdapter {

    public interface OnItemClickListener extends SortAdapter.OnItemClickListener {
    }

    public SortMemberAddAdapter(Context context, ListView listView) {
        super(context, listView);
    }

    @Override
    protected void bindCheck(ImageView ivCheck, Friend friend) {
        if (friend.getIsMember()) {
            ivCheck.setVisibility(View.VISIBLE);
            ivCheck.setImageResource(R.mipmap.ic_member_unselected);
        } else {
            super.bindCheck(ivCheck, friend);
        }
    }
}

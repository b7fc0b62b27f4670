/*
 * Subclasses the friend list so that every row shows a check mark reflecting the friend's
 * selection flag.
 */
package com.elrivia.help.adapter.py;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.elrivia.help.R;
import com.elrivia.help.db.Friend;

/**
 * The sorted friend list with a check mark on each row, for picking group members.
 */
public class SortAdapter extends SortFriendAdapter {

    /**
     * Adds a callback that is handed the Friend object itself.
     */
    public interface OnItemClickListener extends SortFriendAdapter.OnItemClickListener {
        void onSearchItemClick(Friend bean);
    }

    public SortAdapter(Context context, ListView listView) {
        super(context);
    }

    @Override
    protected void bindCheck(ImageView ivCheck, Friend friend) {
        ivCheck.setVisibility(View.VISIBLE);
        // The pressed or normal icon follows getIsSelect on each bind.
        ivCheck.setImageResource(friend.getIsSelect() ? R.mipmap.ic_select_pressed : R.mipmap.ic_select_normal);
    }
}

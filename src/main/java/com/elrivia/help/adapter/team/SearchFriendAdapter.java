/*
 * Shows search hits in the item_friend_sort layout with the section header and check mark hidden.
 * The rest of the row is filled by the same code that fills the sorted list.
 */
package com.elrivia.help.adapter.team;

import android.content.Context;
import android.view.View;

import com.elrivia.help.R;
import com.elrivia.help.adapter.py.SortFriendAdapter;
import com.elrivia.help.db.Friend;

/**
 * Doctor friends found by a search; a tap reports the row's position.
 */
public class SearchFriendAdapter extends RowListAdapter<Friend> {

    public SearchFriendAdapter(Context context) {
        super(context, R.layout.item_friend_sort);
    }

    @Override
    protected void bindRow(View view, int position, Friend friend) {
        // The layout holds these views for the sorted list; a search row keeps them hidden.
        view.findViewById(R.id.tvLetter).setVisibility(View.GONE);
        view.findViewById(R.id.ivCheck).setVisibility(View.GONE);
        SortFriendAdapter.bindFriend(context, view, friend);
    }
}

/*
 * Extends the search list for picking group members. After the parent binds a row, getView shows
 * the check mark again. A row tap returns the Friend object instead of a position.
 */
package com.elrivia.help.adapter.team;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrivia.help.R;
import com.elrivia.help.db.Friend;

/**
 * Search results while picking group members: each row shows whether the friend is picked (or
 * already a member), and a tap hands the friend back.
 */
public class SearchFriendTempAdapter extends SearchFriendAdapter {

    public interface OnSearchItemClickListener {
        void onSearchItemClick(Friend bean);
    }

    private OnSearchItemClickListener onSearchItemClickListener;

    public SearchFriendTempAdapter(Context context) {
        super(context);
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener listener) {
        this.onSearchItemClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Must run first: the parent's bindRow hides ivCheck, and the lines below make it visible
        // again.
        View view = super.getView(position, convertView, parent);
        Friend friend = data.get(position);
        ImageView ivCheck = view.findViewById(R.id.ivCheck);
        ivCheck.setVisibility(View.VISIBLE);
        // Membership wins over selection: a friend who is already a member shows
        // ic_member_unselected whatever its select flag.
        ivCheck.setImageResource(friend.getIsMember() ? R.mipmap.ic_member_unselected
                : friend.getIsSelect() ? R.mipmap.ic_select_pressed : R.mipmap.ic_select_normal);
        return view;
    }

    @Override
    protected void onRowClick(View view, int position) {
        if (onSearchItemClickListener != null) {
            onSearchItemClickListener.onSearchItemClick(data.get(position));
        }
    }
}

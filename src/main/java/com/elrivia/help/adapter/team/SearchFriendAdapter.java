package com.elrivia.help.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivia.help.R;
import com.elrivia.help.adapter.base.BaseAdapter;
import com.elrivia.help.adapter.py.SortFriendAdapter;
import com.elrivia.help.db.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * Doctor friends found by a search; a tap reports the row's position.
 */
public class SearchFriendAdapter extends BaseAdapter {

    protected final Context context;
    protected List<Friend> data = new ArrayList<>();

    public SearchFriendAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Friend> data) {
        this.data = data == null ? new ArrayList<Friend>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Friend getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_friend_sort, parent, false);
        view.findViewById(R.id.tvLetter).setVisibility(View.GONE);
        view.findViewById(R.id.ivCheck).setVisibility(View.GONE);
        SortFriendAdapter.bindFriend(context, view, data.get(position));
        view.setOnClickListener(v -> onRowClick(v, position));
        return view;
    }

    protected void onRowClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }
}

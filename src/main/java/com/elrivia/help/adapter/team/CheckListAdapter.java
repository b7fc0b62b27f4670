/*
 * Keeps the picked friends in pick order for a RecyclerView of item_friend_check tiles. add and
 * remove only change the list and refresh it. delete does the same and then calls onDelete. delete
 * runs from a tile tap or from onActionDel, which drops the most recent pick.
 */
package com.elrivia.help.adapter.team;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.help.R;
import com.elrivia.help.db.Friend;
import com.elrivia.help.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends picked so far, shown as small heads in the search bar. Tapping one, or deleting in
 * an empty search box (the last one), takes it out and tells the listener.
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.Holder> {

    public interface OnCheckChangeListener {
        void onDelete(Friend friend);
    }

    /**
     * Each friend appears at most once; contains and remove rely on Friend's equals.
     */
    private final List<Friend> checked = new ArrayList<>();
    private OnCheckChangeListener onCheckChangeListener;

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.onCheckChangeListener = listener;
    }

    public void add(Friend friend) {
        // Adding a friend already present does nothing and triggers no refresh.
        if (!checked.contains(friend)) {
            checked.add(friend);
            notifyDataSetChanged();
        }
    }

    public void remove(Friend friend) {
        // Does not call the listener, so a caller that unpicks a friend elsewhere gets no onDelete
        // back.
        if (checked.remove(friend)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Drops the last entry, the latest pick. On an empty list nothing happens.
     */
    public void onActionDel() {
        if (!checked.isEmpty()) {
            delete(checked.get(checked.size() - 1));
        }
    }

    /**
     * Removes the friend first, so the listener already sees the shorter list.
     */
    private void delete(Friend friend) {
        remove(friend);
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onDelete(friend);
        }
    }

    @Override
    public int getItemCount() {
        return checked.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_check, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Friend friend = checked.get(position);
        holder.tvName.setText(friend.getUserName());
        GlideUtil.load(holder.itemView.getContext(), R.mipmap.ic_doctor_head, friend.getUserHeadSculpture(), holder.ivHead);
        // The listener captures the Friend rather than the position, so a tap after earlier
        // removals still deletes the right friend.
        holder.itemView.setOnClickListener(v -> delete(friend));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivHead;
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}

/*
 * Drives a RecyclerView of item_group_member tiles. Positions below the member count are members,
 * and the positions after them are action tiles, which appear only while a listener is set. tile
 * decides which action a position gets. onBindViewHolder either binds a member or sets up an
 * action tile, and each choice sends taps to a different listener callback.
 */
package com.elrivia.help.adapter.team;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.help.R;
import com.elrivia.help.db.GroupMember;
import com.elrivia.help.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Group members in a grid. With a listener set, a "+" tile follows the members (when adding is
 * allowed) and a "-" tile (for the group's owner) toggles the members' delete marks; a tap on a
 * marked member asks to delete it.
 */
public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.Holder> {

    public interface OnMemberClickListener {
        void onAddMemberClick();

        void onRemoveMemberClick();

        void onUserMemberClick(GroupMember userInfo);

        void onDelMemberClick(GroupMember userInfo);
    }

    /**
     * Negative so they cannot be confused with a member index.
     */
    private static final int ADD = -1;
    private static final int REMOVE = -2;

    /**
     * Set once in the constructor. Together with isOwner, it fixes how many action tiles follow
     * the members.
     */
    private final boolean canAdd;
    private final boolean isOwner;
    private List<GroupMember> members = new ArrayList<>();
    private OnMemberClickListener onMemberClickListener;

    public GroupMemberAdapter(boolean canAdd, boolean isOwner) {
        this.canAdd = canAdd;
        this.isOwner = isOwner;
    }

    public void setMembers(List<GroupMember> members) {
        // Keeps the given list itself; null becomes an empty list.
        this.members = members == null ? new ArrayList<GroupMember>() : members;
    }

    public void setOnMemberClickListener(OnMemberClickListener listener) {
        this.onMemberClickListener = listener;
    }

    /**
     * Example: with 3 members and both flags true, position 3 gives ADD and position 4 gives
     * REMOVE. With canAdd false, position 3 gives REMOVE.
     */
    private int tile(int position) {
        int extra = position - members.size();
        if (extra == 0 && canAdd) {
            return ADD;
        }
        return REMOVE;
    }

    @Override
    public int getItemCount() {
        // Without a listener, only the members are counted, so no action tile is ever bound.
        if (onMemberClickListener == null) {
            return members.size();
        }
        // The owner flag adds the "-" tile even when adding is off.
        return members.size() + (canAdd ? 1 : 0) + (isOwner ? 1 : 0);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // All tiles share one layout and one view type, so an action tile must clear the name and
        // the delete mark a reused member holder may still show.
        if (position >= members.size()) {
            boolean add = tile(position) == ADD;
            holder.ivHead.setImageResource(add ? R.mipmap.ic_group_member_add : R.mipmap.ic_group_member_remove);
            holder.tvName.setText("");
            holder.ivDel.setVisibility(View.GONE);
            // No null check is needed here: action tiles are counted only while a listener is set.
            holder.itemView.setOnClickListener(v -> {
                if (add) {
                    onMemberClickListener.onAddMemberClick();
                } else {
                    onMemberClickListener.onRemoveMemberClick();
                }
            });
            return;
        }
        GroupMember member = members.get(position);
        holder.tvName.setText(member.getUserName());
        GlideUtil.load(holder.itemView.getContext(), R.mipmap.ic_doctor_head, member.getUserHeadSculpture(), holder.ivHead);
        holder.ivDel.setVisibility(member.getShowDel() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onMemberClickListener == null) {
                return;
            }
            // The member's own getShowDel flag decides the callback on each tap, so the adapter
            // keeps no mark state of its own.
            if (member.getShowDel()) {
                onMemberClickListener.onDelMemberClick(member);
            } else {
                onMemberClickListener.onUserMemberClick(member);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivHead;
        final ImageView ivDel;
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.ivHead);
            ivDel = itemView.findViewById(R.id.ivDel);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}

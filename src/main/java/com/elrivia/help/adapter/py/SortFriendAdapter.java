package com.elrivia.help.adapter.py;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.db.Friend;
import com.elrivia.help.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Doctor friends sorted by the first letter of their names (the list is sorted by the caller):
 * the first row of each letter shows the letter as a section header.
 */
public class SortFriendAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected final Context context;
    private List<Friend> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SortFriendAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Friend> list) {
        this.list = list == null ? new ArrayList<Friend>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Friend getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first position whose sort letter starts with the given character, or -1. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (!TextUtils.isEmpty(letters) && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_friend_sort, parent, false);
        Friend friend = list.get(position);
        TextView tvLetter = view.findViewById(R.id.tvLetter);
        String letters = friend.getSortLetters();
        boolean first = !TextUtils.isEmpty(letters) && position == getPositionForSection(letters.toUpperCase().charAt(0));
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(letters);
        bindFriend(context, view, friend);
        ImageView ivCheck = view.findViewById(R.id.ivCheck);
        bindCheck(ivCheck, friend);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }

    /** Name, hospital and title, and the head picture of an item_friend_sort row. */
    public static void bindFriend(Context context, View row, Friend friend) {
        ((TextView) row.findViewById(R.id.tvName)).setText(friend.getUserName());
        String info = (friend.getDoctorHospitalName() == null ? "" : friend.getDoctorHospitalName())
                + (friend.getDoctorPositionName() == null ? "" : "  " + friend.getDoctorPositionName());
        ((TextView) row.findViewById(R.id.tvInfo)).setText(info.trim());
        GlideUtil.load(context, R.mipmap.ic_doctor_head, friend.getUserHeadSculpture(), (ImageView) row.findViewById(R.id.ivHead));
    }

    /** Plain list: no check mark. */
    protected void bindCheck(ImageView ivCheck, Friend friend) {
        ivCheck.setVisibility(View.GONE);
    }
}

package com.elrivia.help.adapter.py;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.db.Friend;
import com.elrivia.help.util.GlideUtil;

/**
 * Doctor friends sorted by the first letter of their names (the list is sorted by the caller):
 * the first row of each letter shows the letter as a section header.
 */
public class SortFriendAdapter extends LetterSortAdapter<Friend> {

    public SortFriendAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getSortLetters(Friend friend) {
        return friend.getSortLetters();
    }

    @Override
    protected void bindRow(View row, Friend friend) {
        bindFriend(context, row, friend);
        bindCheck(row.findViewById(R.id.ivCheck), friend);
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

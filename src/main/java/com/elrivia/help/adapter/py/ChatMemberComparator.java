package com.elrivia.help.adapter.py;

import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;

import java.util.Comparator;

/**
 * Orders group chat members by the sort letter of their name (A to Z), "#" last.
 */
public class ChatMemberComparator implements Comparator<GroupMemberBean> {

    @Override
    public int compare(GroupMemberBean o1, GroupMemberBean o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}

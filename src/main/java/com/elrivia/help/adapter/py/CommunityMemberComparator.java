package com.elrivia.help.adapter.py;

import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;

import java.util.Comparator;

/**
 * Orders association members by the sort letter of their name (A to Z), "#" last.
 */
public class CommunityMemberComparator implements Comparator<CommunityMemberBean.CommunityListBean> {

    @Override
    public int compare(CommunityMemberBean.CommunityListBean o1, CommunityMemberBean.CommunityListBean o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}

/*
 * Gives every member bean in a group or community list an uppercase letter index taken from the
 * spelling of its name, then sorts the list in place by that index. Callers see both changes on
 * the objects they passed in, and nothing is returned.
 */
package com.elrivia.help.activity.patient.community.chat.group.search;

import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;

import java.util.Collections;
import java.util.List;

public class SortUtil {

    /**
     * 添加字母索引
     *
     * @param list
     */
    public void sortList(List<GroupMemberBean> list) {
        // Gives each bean an index from the first letter of its name's spelling. For example, a
        // spelling of "zhang" gives "Z", and anything outside A to Z, or an empty spelling, gets
        // "#".
        for (int i = 0; i < list.size(); i++) {
            GroupMemberBean bean = list.get(i);

            String pinyin = CharacterParser.getInstance().getSelling(bean.getName());
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                bean.setIndex(sortString.toUpperCase());
            } else {
                bean.setIndex("#");
            }
        }

        // Equal indexes compare as 0, "@" goes before everything, "#" goes after everything, and
        // letters fall in alphabetical order. For example, the indexes "#", "C", "A" end up as
        // "A", "C", "#". Collections.sort is stable, so members that share a letter keep their
        // incoming order.
        Collections.sort(list, (o1, o2) -> {
            if (o1.getIndex().equals(o2.getIndex())) {
                return 0;
            } else if ("@".equals(o1.getIndex()) || "#".equals(o2.getIndex())) {
                return -1;
            } else if ("#".equals(o1.getIndex()) || "@".equals(o2.getIndex())) {
                return 1;
            } else {
                return o1.getIndex().compareTo(o2.getIndex());
            }
        });
    }

    /**
     * Applies the same indexing and ordering to community beans. The boolean only makes this
     * signature distinct from the first, since both list parameters erase to the same List type
     * and an overload on the list type alone would not compile.
     */
    public void sortList(List<CommunityMemberBean.CommunityListBean> list, boolean b) {
        for (int i = 0; i < list.size(); i++) {
            CommunityMemberBean.CommunityListBean bean = list.get(i);

            String pinyin = CharacterParser.getInstance().getSelling(bean.getName());
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                bean.setIndex(sortString.toUpperCase());
            } else {
                bean.setIndex("#");
            }
        }

        Collections.sort(list, (o1, o2) -> {
            if (o1.getIndex().equals(o2.getIndex())) {
                return 0;
            } else if ("@".equals(o1.getIndex()) || "#".equals(o2.getIndex())) {
                return -1;
            } else if ("#".equals(o1.getIndex()) || "@".equals(o2.getIndex())) {
                return 1;
            } else {
                return o1.getIndex().compareTo(o2.getIndex());
            }
        });
    }
}

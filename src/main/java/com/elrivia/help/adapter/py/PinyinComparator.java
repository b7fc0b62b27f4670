package com.elrivia.help.adapter.py;

import com.elrivia.help.db.Friend;

import java.util.Comparator;

/**
 * Orders friends by the sort letter of their name (A to Z), with "#" (a name that starts with no
 * letter) after Z.
 */
public class PinyinComparator implements Comparator<Friend> {

    @Override
    public int compare(Friend o1, Friend o2) {
        return compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }

    static int compareLetters(String a, String b) {
        boolean aOther = a == null || "#".equals(a);
        boolean bOther = b == null || "#".equals(b);
        if (aOther || bOther) {
            return aOther == bOther ? 0 : (aOther ? 1 : -1);
        }
        return a.compareTo(b);
    }
}

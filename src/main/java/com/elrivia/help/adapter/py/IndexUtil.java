package com.elrivia.help.adapter.py;

import java.util.ArrayList;

/**
 * Collects the distinct index letters of a sorted list, in order.
 */
public class IndexUtil {

    private final ArrayList<String> indexs = new ArrayList<>();

    public void addIndex(String index) {
        if (index != null && !indexs.contains(index)) {
            indexs.add(index);
        }
    }

    public ArrayList<String> getIndexs() {
        return indexs;
    }
}

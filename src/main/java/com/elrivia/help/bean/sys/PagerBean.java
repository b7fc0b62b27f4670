/*
 * Only list, hasNextPage and isLastPage have accessors here; the remaining counters can't be read
 * through this class, and setList replaces the whole list reference.
 */
package com.elrivia.help.bean.sys;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged reply: value {list,total,pageNum,pageSize,pages,hasNextPage,isLastPage}.
 */
public class PagerBean<T> {
    private List<T> list;
    private int total;
    private int pageNum;
    private int pageSize;
    private int pages;
    private boolean hasNextPage;
    private boolean isLastPage;

    /**
     * Returns a page that means no results: an empty, non-null list with isLastPage true, while
     * hasNextPage stays false and every counter stays 0.
     */
    public static <T> PagerBean<T> emptyPagerBeanInstance() {
        PagerBean<T> bean = new PagerBean<>();
        bean.list = new ArrayList<>();
        bean.isLastPage = true;
        return bean;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}

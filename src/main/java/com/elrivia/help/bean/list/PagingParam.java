/*
 * Generic page request whose value field takes any payload type T; pageNum is the only field that
 * can be read back as well as set.
 */
package com.elrivia.help.bean.list;

/**
 * Paged request body {pageNum,pageSize,value}.
 */
public class PagingParam<T> {
    private int pageNum;
    private int pageSize;
    private T value;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setValue(T value) {
        this.value = value;
    }
}

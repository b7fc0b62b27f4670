package com.gallenix.common.data;

import java.io.Serializable;

/**
 * Paging fields of the xUtils requests and replies.
 */
public class BasePageData implements Serializable {
    private String pageNum;
    private String pageSize;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}

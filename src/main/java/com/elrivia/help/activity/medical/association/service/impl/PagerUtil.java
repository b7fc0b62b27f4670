/*
 * Tracks the page number for paged loading, starting at 1, together with the last pager info
 * received, and tells whether another page can be loaded.
 */
package com.elrivia.help.activity.medical.association.service.impl;

import com.elrivia.help.bean.sys.PagerBean;

public class PagerUtil {

    private static final int DEFAULT_START_PAGE = 1;
    private int currentPage = DEFAULT_START_PAGE;
    private PagerBean pagerBean;

    public enum STATUS {
        canLoadMore, noMoreData, notInitiated
    }

    public PagerUtil() {
    }

    /**
     * Returns notInitiated until setPagerBean has given a non-null bean, then canLoadMore or
     * noMoreData from that bean's has-next flag.
     */
    public STATUS loadMore() {
        if (pagerBean == null) {
            return STATUS.notInitiated;
        } else {
            return pagerBean != null && pagerBean.isHasNextPage() ? STATUS.canLoadMore : STATUS.noMoreData;
        }
    }

    public void reset() {
        currentPage = DEFAULT_START_PAGE;
        pagerBean = null;
    }

    public void plusPageCount() {
        currentPage++;
    }

    /**
     * Never goes below page 1, so undoing an increment after a failed first page leaves it at 1.
     */
    public void minusPageCount() {
        if (currentPage > DEFAULT_START_PAGE) {
            currentPage--;
        }
    }


    public int getCurrentPage() {
        return currentPage;
    }

    public void setPagerBean(PagerBean pagerBean) {
        this.pagerBean = pagerBean;
    }

}

/*
 * Stand-in for MaterialRefreshLayout (com.cjj) MaterialRefreshListener, written for this project:
 * that library is not served here.
 */
package com.cjj;

/** Told by MaterialRefreshLayout when a pull-down refresh or pull-up load starts, and when one ends. */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public abstract void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout);

    /** Called when a refresh or load finishes. */
    public void onfinish() {
    }
}

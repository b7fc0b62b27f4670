/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library) IExpandable, written for this project:
 * that library is not served here. Only the members the project calls.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub-items the adapter's expand/collapse show and hide below it. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}

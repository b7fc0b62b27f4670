/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library) MultiItemEntity, written for this project:
 * that library is not served here. Only the members the project calls.
 */
package com.chad.library.adapter.base.entity;

/** An item that names its own view type for BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {
    int getItemType();
}

/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library) OnItemDragListener, written for this project:
 * that library is not served here. Only the members the project calls.
 */
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Told when an item of BaseItemDraggableAdapter is picked up, moved and dropped. */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}

/*
 * Base for single-layout list adapters. getView reuses or inflates the row, hands it to bindRow
 * with its position and item, then sets a click listener that goes through onRowClick. Subclasses
 * can override onRowClick to report something other than the position.
 */
package com.elrivia.help.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivia.help.adapter.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, one row of the given layout each; a tap on a row reports its position.
 */
public abstract class RowListAdapter<T> extends BaseAdapter {

    protected final Context context;
    /**
     * Protected so subclasses can read items by position, as SearchFriendTempAdapter does.
     */
    protected List<T> data = new ArrayList<>();
    private final int layout;

    protected RowListAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    public void setData(List<T> data) {
        // Null becomes an empty list, so getCount gives 0.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract void bindRow(View row, int position, T item);

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false);
        bindRow(view, position, data.get(position));
        // Set on every bind because a reused row must report its new position.
        view.setOnClickListener(v -> onRowClick(v, position));
        return view;
    }

    /**
     * By default it forwards the row view and position to the inherited onItemClickListener, if
     * one is set.
     */
    protected void onRowClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }
}

/*
 * Base for picker lists: a subclass gives the row layout and fills one row in bindRow, while
 * getView recycles rows and passes the item at that position.
 */
package com.veltaren.select.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list of a picker pane: one row of the given layout an item.
 */
public abstract class PickerListAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final List<T> items;
    private final int layout;

    protected PickerListAdapter(Context context, List<T> items, int layout) {
        this.context = context;
        this.items = items;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        // A null list makes this throw, unlike CityItemLocalAdapter.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract void bindRow(View row, int position, T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, layout, null);
        }
        // Runs for new and reused rows alike, so bindRow must set every view it touches or a
        // reused row shows the previous item's state.
        bindRow(convertView, position, items.get(position));
        return convertView;
    }
}

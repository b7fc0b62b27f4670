/*
 * Binds a list the caller has already sorted to item_friend_sort rows, while subclasses supply
 * each item's sort letters and the rest of the row. For each row, getView asks
 * getPositionForSection for the first row with the same initial, so the header shows only where a
 * new initial begins.
 */
package com.elrivia.help.adapter.py;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.adapter.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Items sorted by the first letter of their names (sorted by the caller) in item_friend_sort rows:
 * the first row of each letter shows the letter as a section header.
 */
public abstract class LetterSortAdapter<T> extends BaseAdapter {

    protected final Context context;
    private List<T> list = new ArrayList<>();

    protected LetterSortAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list object itself; null becomes an empty list, so getCount gives 0.
     */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract String getSortLetters(T item);

    protected abstract void bindRow(View row, T item);

    /** The first position whose sort letter starts with the given character, or -1. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letters = getSortLetters(list.get(i));
            // Only the upper-cased first character is compared, as a char code, with section: for
            // section 'B' (66), "b" and "Bx" both match. Null or empty sort letters never match.
            if (!TextUtils.isEmpty(letters) && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_friend_sort, parent, false);
        T item = list.get(position);
        TextView tvLetter = view.findViewById(R.id.tvLetter);
        String letters = getSortLetters(item);
        // Example: initials A, A, B at positions 0 to 2 put headers on rows 0 and 2. Each call
        // scans from the top of the list.
        boolean first = !TextUtils.isEmpty(letters) && position == getPositionForSection(letters.toUpperCase().charAt(0));
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(letters);
        bindRow(view, item);
        // Set on every bind because a reused row view must report its new position.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }
}

package com.elrivia.help.adapter.base;

import android.view.View;

/**
 * ListView adapter base of the contact and group lists: holds the item-click listener and the
 * typed-click listener (a button inside a row, with its type).
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnClickTypeListener {
        void onClick(View view, int position, int type);
    }

    protected OnItemClickListener onItemClickListener;
    protected OnClickTypeListener onClickTypeListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnClickTypeListener(OnClickTypeListener listener) {
        this.onClickTypeListener = listener;
    }
}

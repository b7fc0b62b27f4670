package com.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * View holder of {@link MyBaseQuickAdapter}: the BaseViewHolder calls (setText, getView) under the
 * module's own name.
 */
public class MyBaseViewHolder extends BaseViewHolder {

    public MyBaseViewHolder(View view) {
        super(view);
    }
}

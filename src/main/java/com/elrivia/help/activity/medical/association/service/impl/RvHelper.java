/*
 * Static helpers that attach an empty-state view to a BaseQuickAdapter, inflated inside a given
 * parent.
 */
package com.elrivia.help.activity.medical.association.service.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;

public class RvHelper {

    public static void setEmptyView(BaseQuickAdapter adapter, int layoutId, int clickViewId, ViewGroup vg, View.OnClickListener onClickListener) {
        // Inflated without attaching to vg so the adapter can place it; clickViewId must exist in
        // the layout, or findViewById returns null and the next call throws.
        View view = LayoutInflater.from(vg.getContext()).inflate(layoutId, vg, false);
        view.findViewById(clickViewId).setOnClickListener(onClickListener);
        adapter.setEmptyView(view);
    }

    public static void setEmptyView(BaseQuickAdapter adapter, int layoutId, ViewGroup vg) {
        adapter.setEmptyView(layoutId, vg);
    }

    /**
     * Uses the app's default empty layout.
     */
    public static void setEmptyView(BaseQuickAdapter adapter, ViewGroup vg) {
        adapter.setEmptyView(R.layout.view_empty_190, vg);
    }

}

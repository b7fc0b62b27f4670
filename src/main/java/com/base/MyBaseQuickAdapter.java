package com.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The module's quick adapter: BaseQuickAdapter (convert, setNewData/addData, empty view, load-more
 * with {@code RequestLoadMoreListener}) with an item click listener that is handed this type.
 */
public abstract class MyBaseQuickAdapter<T, K extends MyBaseViewHolder> extends BaseQuickAdapter<T, K> {

    public MyBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onItemClick(MyBaseQuickAdapter.this, view, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(MyBaseQuickAdapter adapter, View view, int position);
    }
}

/*
 * Binds hospital records to rows of the shared quick adapter, setting each row's title from the
 * hospital name as passed through StringUtils.setStringAll. Both constructors load the same Glide
 * request options from GlideUtils. The Context constructor uses the fixed adapter_select_hospital
 * layout and starts with no data.
 */
package com.veltaren.select.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.base.MyBaseQuickAdapter;
import com.base.MyBaseViewHolder;
import com.bumptech.glide.request.RequestOptions;
import com.elrivia.help.R;
import com.elrivia.help.bean.list.hospital.HospitalBean;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.StringUtils;

import java.util.List;

public class SelectHospitalAdapter extends MyBaseQuickAdapter<HospitalBean, MyBaseViewHolder> implements Filterable {
    private RequestOptions options = null;
    private Context mContext;

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The hospital items.
     */
    public SelectHospitalAdapter(int layoutResId, List<HospitalBean> data) {
        super(layoutResId, data);
        options = GlideUtils.getRequestOptionsMsg();
    }

    public SelectHospitalAdapter(Context context) {
        // Null data starts the adapter with no items and a fixed row layout.
        super(R.layout.adapter_select_hospital, null);
        this.mContext = context;
        options = GlideUtils.getRequestOptionsMsg();
    }


    @Override
    protected void convert(MyBaseViewHolder holder, HospitalBean item) {
        // A null item skips the bind, so the recycled row keeps whatever title it last showed.
        if (item != null) {
            holder.setText(R.id.adapter_tv_title, StringUtils.setStringAll(item.getHosName()));
        }
    }


    @Override
    public Filter getFilter() {
        return null;
    }
}

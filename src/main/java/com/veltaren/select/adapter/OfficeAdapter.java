package com.veltaren.select.adapter;

import android.content.Context;

import java.util.List;

/**
 * Left-hand list of the department picker: the offices.
 */
public class OfficeAdapter extends ProvinceAdapter {
    public OfficeAdapter(Context context, List<String> names) {
        super(context, names);
    }
}

/*
 * Shows each CityBean's label in one adapter_city_item row, reusing recycled rows.
 */
package com.veltaren.select.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivia.help.R;
import com.veltaren.select.data.ProvinceCityJsonData;

import java.util.List;

/**
 * The city names of one province of the local province/city list.
 */
public class CityItemLocalAdapter extends BaseAdapter {
    private Context context;
    private List<ProvinceCityJsonData.Province.CityBean> cities;

    public CityItemLocalAdapter(Context context, List<ProvinceCityJsonData.Province.CityBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are then never asked for a position.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not stay with a city if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent only when there is no recycled row; the label is set on
            // every call, so a reused row never keeps an old city.
            convertView = View.inflate(context, R.layout.adapter_city_item, null);
        }
        ((TextView) convertView.findViewById(R.id.item_home_name)).setText(cities.get(position).getLabel());
        return convertView;
    }
}

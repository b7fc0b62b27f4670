/*
 * Shows one section per province, each with the province label above a grid of that province's
 * cities. Rows are recycled through a ViewHold tag. The grid's adapter is rebuilt from the
 * province's children on every getView call, so a reused row never keeps the previous province's
 * cities.
 */
package com.veltaren.select.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivia.help.R;
import com.gallenix.widget.GridViewInScrollView;
import com.veltaren.select.data.ProvinceCityJsonData;

import java.util.List;

//城市

public class CityLocalAdapter extends BaseAdapter {

    private Context context;
    private List<ProvinceCityJsonData.Province> provinceList;

    public CityLocalAdapter(Context context, List<ProvinceCityJsonData.Province> datas) {
        this.context = context;
        this.provinceList = datas;
    }

    @Override
    public int getCount() {
        return provinceList != null ? provinceList.size() : 10;
    }

    @Override
    public Object getItem(int position) {
        return provinceList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold holder = null;
        // The province and its child city list are read on each bind, and the list is handed to
        // the grid adapter as is.
        ProvinceCityJsonData.Province province = provinceList.get(position);
        List<ProvinceCityJsonData.Province.CityBean> cityList = province.getChildren();
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.adapter_city, null);
            holder = new ViewHold();
            holder.gridView = convertView.findViewById(R.id.gridView);
            holder.blank = convertView.findViewById(R.id.blank);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        // Built anew for each bind, so a recycled row's grid is always pointed at the cities of
        // the province now at this position.
        CityItemLocalAdapter mAdapter = new CityItemLocalAdapter(context, cityList);
        holder.blank.setText(province.getLabel());
        holder.gridView.setAdapter(mAdapter);
        return convertView;
    }

    /**
     * Holds the section's grid and label so they are looked up only once per inflated row.
     */
    private static class ViewHold {
        private GridViewInScrollView gridView;
        private TextView blank;
    }
}

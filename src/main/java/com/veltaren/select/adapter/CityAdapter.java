package com.veltaren.select.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.list.district.DistrictBean;
import com.gallenix.widget.GridViewInScrollView;

import java.util.List;

/**
 * Right-hand list of the city picker: each row is a province, its name over a grid of its cities.
 */
public class CityAdapter extends BaseAdapter {
    private Activity context;
    private List<DistrictBean> provinces;

    public CityAdapter(Activity context, List<DistrictBean> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_city, null);
        }
        DistrictBean province = provinces.get(position);
        ((TextView) convertView.findViewById(R.id.blank)).setText(province.getName());
        ((GridViewInScrollView) convertView.findViewById(R.id.gridView))
                .setAdapter(new CityItemAdapter(context, province.getChildrenList(), province));
        return convertView;
    }
}

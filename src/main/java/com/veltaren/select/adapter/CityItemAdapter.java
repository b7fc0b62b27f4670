/*
 * Lists the cities of one province as tappable name rows. Tapping a row saves the province held by
 * the adapter and the tapped city through AppModuleUtil, then closes the host Activity. getView
 * inflates a row only when no recycled view is passed in, and caches the row's two child views in
 * a ViewHold tag. Later binds only reset the text and the click listener. The province is assigned
 * only by the three-argument constructor.
 */
package com.veltaren.select.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.list.district.DistrictBean;
import com.gallenix.common.util.AppModuleUtil;

import java.util.List;

public class CityItemAdapter extends BaseAdapter {

    /**
     * Typed as Activity rather than Context because the click handler calls finish on it once the
     * selection is stored.
     */
    private Activity context;
    private List<DistrictBean> cityList;
    /**
     * Province saved together with whichever city is tapped; it stays unset when the two-argument
     * constructor is used.
     */
    private DistrictBean provinceData;

    public CityItemAdapter(Activity context, List<DistrictBean> datas) {
        this.context = context;
        this.cityList = datas;
    }
    public CityItemAdapter(Activity context, List<DistrictBean> cityList, DistrictBean provinceData) {
        super();
        this.context = context;
        this.cityList = cityList;
        this.provinceData = provinceData;
    }

    @Override
    public int getCount() {
        return cityList != null ? cityList.size() : 10;
    }

    @Override
    public Object getItem(int position) {
        return cityList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold holder = null;
        // Read before the inflate branch and declared final so the click listener below can
        // capture the city at this position.
        final DistrictBean subcategory = cityList.get(position);
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.adapter_city_item, null);
            holder = new ViewHold();
            holder.tv_name = convertView.findViewById(R.id.item_home_name);
            holder.lin_home = convertView.findViewById(R.id.lin_home);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        holder.tv_name.setText(subcategory.getName());
        // A new listener replaces the old one on every bind, so a recycled row saves the city it
        // now shows rather than the one it showed before.
        holder.lin_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存所选省份和城市
                AppModuleUtil.saveLocalProvinceParam(context,provinceData.getId(),provinceData.getName());
                AppModuleUtil.saveLocalCityParam(context,subcategory.getId(),subcategory.getName());
                // Closes the screen only after both the province and the city have been stored.
                context.finish();
            }
        });
        return convertView;
    }

    /**
     * Caches a row's views so findViewById runs once per inflated row instead of on every bind.
     */
    private static class ViewHold {
        private TextView tv_name;
        private LinearLayout lin_home;
    }
}

package com.veltaren.select.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.list.district.DistrictBean;
import com.gallenix.widget.GridViewInScrollView;

import java.util.List;

/**
 * Right-hand list of the city picker: each row is a province, its name over a grid of its cities.
 */
public class CityAdapter extends PickerListAdapter<DistrictBean> {

    public CityAdapter(Activity context, List<DistrictBean> provinces) {
        super(context, provinces, R.layout.adapter_city);
    }

    @Override
    protected void bindRow(View row, int position, DistrictBean province) {
        ((TextView) row.findViewById(R.id.blank)).setText(province.getName());
        ((GridViewInScrollView) row.findViewById(R.id.gridView))
                .setAdapter(new CityItemAdapter((Activity) context, province.getChildrenList(), province));
    }
}

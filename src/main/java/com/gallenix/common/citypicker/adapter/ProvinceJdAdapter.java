/*
 * Supplies the rows of a list view from a list of district entries, each row showing the entry's
 * name and, for the selected entry, a mark image with the name disabled. The selected position is
 * kept apart from the list in provinceIndex and is changed through updateSelectedPosition, which
 * does not notify the view. Callers must refresh the list themselves after changing the selection.
 * getView then compares ids, so every row whose id equals the selected entry's id is drawn as
 * selected.
 */
package com.gallenix.common.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.list.district.DistrictBean;

import java.util.List;

public class ProvinceJdAdapter extends BaseAdapter {

    Context context;
    List<DistrictBean> mProList;
    /**
     * -1 means nothing is selected; any other value is used as an index into mProList by getView,
     * so it must stay within the list's range.
     */
    private int provinceIndex = -1;

    public ProvinceJdAdapter(Context context, List<DistrictBean> proList) {
        this.context = context;
        this.mProList = proList;
    }

    public void updateSelectedPosition(int index) {
        provinceIndex = index;
    }

    public int getSelectedPosition() {
        return provinceIndex;
    }

    @Override
    public int getCount() {
        return mProList.size();
    }

    @Override
    public DistrictBean getItem(int position) {
        return mProList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        // A recycled row already carries its Holder in the tag, so findViewById runs only once per
        // inflated row.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.citypicker_pop_item, parent, false);
            holder = new Holder();
            holder.name = convertView.findViewById(R.id.name);
            holder.selectImg = convertView.findViewById(R.id.selectImg);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        DistrictBean jdProvince = getItem(position);
        holder.name.setText(jdProvince.getName());

        // Selection is matched by id, not position: if index 2 holds id "x" and row 5 also has id
        // "x", both rows show the mark.
        boolean isSelect = provinceIndex != -1 && mProList.get(provinceIndex).getId().equals(jdProvince.getId());
        holder.name.setEnabled(!isSelect);
        holder.selectImg.setVisibility(isSelect ? View.VISIBLE : View.GONE);

        return convertView;
    }

    class Holder {
        TextView name;
        ImageView selectImg;
    }

}

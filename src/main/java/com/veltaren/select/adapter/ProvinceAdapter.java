package com.veltaren.select.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivia.help.R;

import java.util.List;

/**
 * Left-hand list of a two-pane picker: one name a row, the selected row highlighted.
 */
public class ProvinceAdapter extends BaseAdapter {
    private Context context;
    private List<String> names;
    private int selectItem;

    public ProvinceAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_select_menu, null);
        }
        TextView name = convertView.findViewById(R.id.tv_menu_name);
        name.setText(names.get(position));
        boolean selected = position == selectItem;
        convertView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F6F8);
        name.setTextColor(selected ? 0xFF4DA0F3 : 0xFF141D2A);
        return convertView;
    }
}

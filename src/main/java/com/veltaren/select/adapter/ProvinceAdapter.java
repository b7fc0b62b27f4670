/*
 * Binds one name a row into adapter_select_menu and colours it by comparing the position with
 * selectItem.
 */
package com.veltaren.select.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrivia.help.R;

import java.util.List;

/**
 * Left-hand list of a two-pane picker: one name a row, the selected row highlighted.
 */
public class ProvinceAdapter extends PickerListAdapter<String> {
    /**
     * Starts at 0, so the first row is highlighted until the setter is called.
     */
    private int selectItem;

    public ProvinceAdapter(Context context, List<String> names) {
        super(context, names, R.layout.adapter_select_menu);
    }

    public void setSelectItem(int selectItem) {
        // Nothing refreshes the list here; the new highlight shows when rows are next bound.
        this.selectItem = selectItem;
    }

    @Override
    protected void bindRow(View row, int position, String item) {
        TextView name = row.findViewById(R.id.tv_menu_name);
        name.setText(item);
        boolean selected = position == selectItem;
        // Both branches set colours, so a reused row drops an old highlight.
        row.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F6F8);
        name.setTextColor(selected ? 0xFF4DA0F3 : 0xFF141D2A);
    }
}

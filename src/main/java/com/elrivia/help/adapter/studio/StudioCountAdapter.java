/*
 * Binds each studio count entry to an item row, showing its name with the value in parentheses
 * when one is present, and hiding the divider on some positions.
 */
package com.elrivia.help.adapter.studio;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.doctor.WorkStudioBean;

import java.util.List;

public class StudioCountAdapter extends BaseQuickAdapter<WorkStudioBean.NumberListBean, BaseViewHolder> {
    public StudioCountAdapter(List<WorkStudioBean.NumberListBean> data) {
        super(R.layout.item_work_count, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkStudioBean.NumberListBean item) {
        // Positions 0, 3, 6 and so on hide the divider and every other position shows it; position
        // 4 gives 4 % 3 = 1, so it shows.
        helper.setVisible(R.id.view_divider, helper.getLayoutPosition() % 3 == 0 ? false : true);
        // An empty or null value shows the name alone; name "A" with value "5" gives "A (5)".
        helper.setText(R.id.tv_value, TextUtils.isEmpty(item.getValue()) ? item.getName() : item.getName() + " (" + item.getValue() + ")");
    }
}

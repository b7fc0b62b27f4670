/*
 * Binds each order notice to an item_indent_msg row, showing an unread dot, a type character, the
 * title, buyer, time and price. Clicking a row opens the order detail screen for that notice. The
 * Activity given to the constructor is used only to start that screen. Bean fields pass through
 * StringUtils.setStringAll before they are shown. An exception while binding one row is printed,
 * so that row stays partly filled instead of crashing the list.
 */
package com.veltaren.message.adapter;

import android.app.Activity;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.gallenix.common.message.OrdersBean;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.StringUtils;
import com.veltaren.message.MessageOrderDetailActivity;

import java.util.List;

/**
 * 消息中心-订单消息：第1层，订单列表
 */
public class DdMsgAdapter extends BaseQuickAdapter<OrdersBean, BaseViewHolder> {

    private Activity mContext;

    public DdMsgAdapter(Activity mContext, List<OrdersBean> data) {
        super(R.layout.item_indent_msg, data);
        this.mContext = mContext;
        GlideUtils.getRequestOptionsMsg();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersBean item) {

        // A null entry is left unbound, so the row keeps whatever its recycled view last showed.
        if (item == null) {
            return;
        }
        try {
            Log.e("红点", "===" + item.getNoticeView() + "===" + helper.getLayoutPosition());
            /**已读标识(1是0否)*/
            helper.setVisible(R.id.v_notice, item.getNoticeView().intValue() == 0);

            helper.setText(R.id.tv_word,item.getOrderTypeSingleChar());
            helper.setText(R.id.tv_title, StringUtils.setStringAll(item.getNoticeTitle()));
            helper.setText(R.id.tv_name, "购买人：" + StringUtils.setStringAll(item.getCusName()));
            helper.setText(R.id.tv_date, StringUtils.setStringAll(item.getCreateTime()));
            helper.setText(R.id.tv_sum, StringUtils.setStringAll(item.getOrderPrice()));

            // The listener captures this row's bean, so each rebind points the click at the item
            // now shown in that position.
            helper.itemView.setOnClickListener(v -> MessageOrderDetailActivity.actionStart(mContext,item));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows monthly order groups. Each has the month, the total amount and a nested list of that
 * month's orders. Each bind creates a new inner adapter. Inner rows show a comment link when the
 * order's comment flag is 1. Taps on that link and on the row go to two listeners set on the outer
 * adapter.
 */
package com.elrivia.help.adapter.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.mine.MyOrderBean;
import com.elrivia.help.util.RecycleViewDivider;

import java.util.List;

public class OrderServiceAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {

    private List<MyOrderBean> mData;
    private boolean isFinish = false;
    private OrderServiceItemClickListener itemClickListener;
    private CommentOnClickListener commentOnClickListener;

    public OrderServiceAdapter(int layoutId, List<MyOrderBean> data, boolean isFinish) {
        super(layoutId, data);
        mData = data;
        this.isFinish = isFinish;
    }

    public void setItemClickListener(OrderServiceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCommentOnClickListener(CommentOnClickListener commentOnClickListener) {
        this.commentOnClickListener = commentOnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {

        helper.setText(R.id.tv_date, item.getMonth());
        // For example, a month total of 300 reads "总计：300元".
        helper.setText(R.id.tv_total, "总计：" + item.getMonthTotalMoney() + "元");
        RecyclerView rv_orderitem = helper.itemView.findViewById(R.id.rv_orderitem);
        LinearLayoutManager manager = new LinearLayoutManager(helper.itemView.getContext());
        rv_orderitem.setLayoutManager(manager);
        // Rebuilt on every bind so the recycled inner list shows this month's orders.
        ServiceItemAdapter itemAdapter = new ServiceItemAdapter(R.layout.item_inservice_item, item.getOrders());
        // A divider is created on every bind but is only added when the inner list has none, so
        // recycled rows keep a single divider.
        RecycleViewDivider itemDecoration = new RecycleViewDivider(helper.itemView.getContext(), 0, R.drawable.custom_divider);
        if (rv_orderitem.getItemDecorationCount() == 0) {
            rv_orderitem.addItemDecoration(itemDecoration);
        }
        rv_orderitem.setNestedScrollingEnabled(false);
        rv_orderitem.setAdapter(itemAdapter);

    }

    /**
     * A non-static inner class, so its rows can reach the outer adapter's two listeners.
     */
    class ServiceItemAdapter extends BaseQuickAdapter<MyOrderBean.OrdersBean, BaseViewHolder> {

        public ServiceItemAdapter(int layoutId, List<MyOrderBean.OrdersBean> data) {
            super(layoutId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, MyOrderBean.OrdersBean item) {
            helper.setText(R.id.tv_title, item.getOrderName());
            helper.setText(R.id.tv_name, item.getCusName());
            helper.setText(R.id.tv_date, item.getOrderPayTimeSub());
            // The amount gets a ¥ prefix and is concatenated as is, so 58 reads "¥58".
            helper.setText(R.id.tv_consumer, "¥" + item.getOrderAmount());
            // The comment link shows only when getIsComment equals 1. Any other value hides it.
            helper.setGone(R.id.tv_see, (item.getIsComment() == 1));
            // The comment listener is read when the link is tapped, not at bind time, so it must
            // be set before a visible link is tapped.
            helper.itemView.findViewById(R.id.tv_see).setOnClickListener(view -> {
                commentOnClickListener.onCommentClick(item);
            });

            // Row taps go to itemClickListener only if it was already set when the row was bound.
            if(itemClickListener!=null){
                helper.itemView.setOnClickListener(view -> {
                    itemClickListener.onItemClick(item);
                });
            }

        }
    }

    /**
     * Callbacks receive the order entry itself, not its position.
     */
    public interface OrderServiceItemClickListener {
        void onItemClick(MyOrderBean.OrdersBean item);
    }

    public interface CommentOnClickListener {
        void onCommentClick(MyOrderBean.OrdersBean item);
    }

}

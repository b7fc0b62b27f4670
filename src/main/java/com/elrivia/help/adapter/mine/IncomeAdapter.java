/*
 * Shows monthly income groups. Each row has its month, the total income and a nested list of that
 * month's order entries. Each bind builds a fresh inner adapter over the group's list. The inner
 * rows read the outer isFinish flag and click listener when they bind, so both should be set
 * before the list shows.
 */
package com.elrivia.help.adapter.mine;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.mine.IncomeDetailBean;
import com.elrivia.help.util.RecycleViewDivider;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeDetailBean, BaseViewHolder> {

    private List<IncomeDetailBean> mData;
    private boolean isFinish = false;
    private Context mContext;
    /**
     * Shared by every inner order row. Inner rows attach it only if it is non-null when they bind.
     */
    private View.OnClickListener onClickListener;

    public IncomeAdapter(int layoutId, List<IncomeDetailBean> data, boolean isFinish) {
        super(layoutId, data);
        mData = data;
        this.isFinish= isFinish;

    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailBean item) {

        helper.setText(R.id.tv_date, item.getOrderMonth());
        // The total is concatenated as is, so 120.5 reads "累计收入：120.5元".
        helper.setText(R.id.tv_total, "累计收入："+item.getTotalMoney()+"元");
        RecyclerView rv_orderitem = helper.itemView.findViewById(R.id.rv_orderitem);
        // A new layout manager and a new inner adapter are made on every bind, replacing those
        // left on the recycled row.
        LinearLayoutManager manager = new LinearLayoutManager(helper.itemView.getContext());
        rv_orderitem.setLayoutManager(manager);
        OrderItemAdapter itemAdapter = new OrderItemAdapter(R.layout.item_inservice_item,item.getList());
        // This check keeps a recycled row from gaining one more divider each time it binds.
        if (rv_orderitem.getItemDecorationCount() == 0) {
            RecycleViewDivider itemDecoration = new RecycleViewDivider(helper.itemView.getContext(),0, R.drawable.custom_divider);
            rv_orderitem.addItemDecoration(itemDecoration);
        }
        // With nested scrolling off, the outer list handles scrolling for the inner list.
        rv_orderitem.setNestedScrollingEnabled(false);
        rv_orderitem.setAdapter(itemAdapter);

    }

    /**
     * A non-static inner class, so it can read the outer isFinish and onClickListener.
     */
    class OrderItemAdapter extends BaseQuickAdapter<IncomeDetailBean.ListBean, BaseViewHolder> {

        public OrderItemAdapter(int layoutId, List<IncomeDetailBean.ListBean> data) {
            super(layoutId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeDetailBean.ListBean item) {
            helper.setText(R.id.tv_title, item.getOrderName());
            helper.setText(R.id.tv_name, item.getCustName());
            helper.setText(R.id.tv_date, item.getOrderPayTimeSub());
            helper.setText(R.id.tv_consumer, item.getChangeMoney()+"");
            // The see label shows only when the outer adapter was built with isFinish true.
            helper.setGone(R.id.tv_see,isFinish);
            if(onClickListener!=null){
                helper.itemView.setOnClickListener(onClickListener);
            }
        }
    }

}

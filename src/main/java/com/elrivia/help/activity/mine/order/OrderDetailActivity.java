/*
 * Displays the details of one order, which launchActivity passes under the "orderdata" extra.
 * initData copies the order's fields into text views. The status and comment rows are derived from
 * codes on the order. When a comment exists, its view opens OrderCommentActivity with the same
 * order object.
 */
package com.elrivia.help.activity.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.mine.MyOrderBean;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_val_num)
    TextView tvValNum;
    @BindView(R.id.tv_val_time)
    TextView tvValTime;
    @BindView(R.id.tv_val_buy)
    TextView tvValBuy;
    @BindView(R.id.tv_val_phone)
    TextView tvValPhone;
    @BindView(R.id.tv_val_consume)
    TextView tvValConsume;
    @BindView(R.id.tv_val_status)
    TextView tvValStatus;
    @BindView(R.id.tv_val_comment)
    TextView tvValComment;
    @BindView(R.id.tv_order_comment)
    TextView tvOrderComment;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;

    private MyOrderBean.OrdersBean ordersBean;

    @Override
    public int contentLayout() {
        return R.layout.activity_mine_orderdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        ordersBean = (MyOrderBean.OrdersBean) getIntent().getSerializableExtra("orderdata");
        tvOrderTitle.setText(ordersBean.getOrderName());
        tvValNum.setText(ordersBean.getOrderNo());
        tvValTime.setText(ordersBean.getOrderPayTime());
        tvValBuy.setText(ordersBean.getCusName());
        tvValPhone.setText(ordersBean.getCustPhone());
        tvValConsume.setText(ordersBean.getOrderAmount());
        // Prefixing "" turns the code into a string whatever its type, so a number 3 or a string
        // "3" both give the first label. Any other value, including null (which becomes "null"),
        // gives the second.
        tvValStatus.setText("3".equals("" + ordersBean.getCsrServiceState()) ? "已完成" : "服务中");

        // Same string comparison: only an isComment of 1 shows the comment label and its clickable
        // view. Otherwise both are removed from the layout with GONE.
        if ("1".equals("" + ordersBean.getIsComment())) {
            tvValComment.setVisibility(View.VISIBLE);
            tvOrderComment.setVisibility(View.VISIBLE);
        } else {
            tvValComment.setVisibility(View.GONE);
            tvOrderComment.setVisibility(View.GONE);
        }
    }

    public static void launchActivity(Context context, MyOrderBean.OrdersBean ordersBean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderdata", ordersBean);
        context.startActivity(intent);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_val_comment)
    public void onCommentClicked() {
        // Hands over the same order, from which OrderCommentActivity reads its grade and comment
        // fields.
        OrderCommentActivity.launch(this, ordersBean);
    }
}

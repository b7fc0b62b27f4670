/*
 * Detail screen for a DoctorOrderBean, filled once in initData from the "orderdata" extra that
 * launchActivity puts there. The numeric order state picks both the status text and whether a
 * reason row is shown. States 6 and 7 show the order's handling result under different titles;
 * every other state hides the row. All of the filling runs inside one try block, so an exception
 * stops it part-way and leaves later views as the layout defines them.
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
import com.elrivia.help.fragment.mine.impl.DoctorOrderBean;

public class OrderDetailActivityNew extends BaseActivity {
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
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvReasonTitle)
    TextView tvReasonTitle;
    @BindView(R.id.tvReason)
    TextView tvReason;

    private DoctorOrderBean ordersBean;

    @Override
    public int contentLayout() {
        return R.layout.activity_mine_orderdetail_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        try {
            ordersBean = (DoctorOrderBean) getIntent().getSerializableExtra("orderdata");
            tvHeader.setText(ordersBean.getOrderTypeSingleChar());
            tvOrderTitle.setText(ordersBean.getOrderName());
            tvValNum.setText(ordersBean.getOrderNo());
            tvValTime.setText(ordersBean.getOrderPayTime());
            tvValBuy.setText(ordersBean.getCusName());
            tvValPhone.setText(ordersBean.getCustPhone());
            // The amount is shown with a fixed currency suffix appended after a space.
            tvValConsume.setText(ordersBean.getOrderAmount() + " 元");
            String order = "";
            // Only states 4 to 7 have a label. Any other value leaves order as the empty string,
            // so the status view is cleared.
            switch (ordersBean.getOderState()) {
                case 4:
                    order = "服务中";
                    break;
                case 5:
                    order = "已完成";
                    break;
                case 6:
                    order = "已拒绝";
                    break;
                case 7:
                    order = "已退单";
                    break;
            }
            tvValStatus.setText(order);
            // Example: a state of 7 makes both reason views visible, sets the reason text from
            // getOrderHandlingResult and sets the title to the return-reason label. A state of 5
            // hides both.
            if (ordersBean.getOderState() == 6) {
                tvReasonTitle.setVisibility(View.VISIBLE);
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText(ordersBean.getOrderHandlingResult());
                tvReasonTitle.setText("拒绝原因：");
            } else if (ordersBean.getOderState() == 7) {
                tvReasonTitle.setVisibility(View.VISIBLE);
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText(ordersBean.getOrderHandlingResult());
                tvReasonTitle.setText("退单原因：");
            } else {
                tvReasonTitle.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchActivity(Context context, DoctorOrderBean ordersBean) {
        Intent intent = new Intent(context, OrderDetailActivityNew.class);
        intent.putExtra("orderdata", ordersBean);
        context.startActivity(intent);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}

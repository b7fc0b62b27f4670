/*
 * Shows one order notice passed in as an OrdersBean and then asks the server to mark that notice
 * read. actionStart puts the bean in the intent under "order". onCreate runs initView, which reads
 * the bean back, fills the text views and shows or hides the optional rows. initView uses the
 * bound views right after super.onCreate, so they must already be bound by then.
 */
package com.veltaren.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.message.OrdersBean;

import retrofit2.Call;

public class MessageOrderDetailActivity extends BaseActivity {

    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_dd_id)
    TextView tv_dd_id;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.lin_ifnew)
    LinearLayout linIfNew;
    @BindView(R.id.llAppointment)
    LinearLayout llAppointment;
    @BindView(R.id.tvAppointmentDate)
    TextView tvAppointmentDate;


    /**
     * The key "order" must match the one initView passes to getSerializableExtra, so OrdersBean
     * travels as a Serializable extra.
     */
    public static void actionStart(Context context, OrdersBean bean) {
        Intent intent = new Intent(context, MessageOrderDetailActivity.class);
        intent.putExtra("order", bean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        initToolBar();
        // The "order" extra is expected to be present, which is what starting the screen through
        // actionStart ensures.
        OrdersBean mOrdersBean = (OrdersBean) getIntent().getSerializableExtra("order");

        // The linIfNew row is shown only when getNoticeView() is 0. Any other value makes it GONE,
        // so it takes no space.
        linIfNew.setVisibility(mOrdersBean.getNoticeView() == 0 ? View.VISIBLE : View.GONE);
        // Each nullable string falls back to "" so the view shows a blank rather than a leftover
        // value.
        tv_title.setText(mOrdersBean.getNoticeTitle() == null ? "" : mOrdersBean.getNoticeTitle());
        tv_name.setText(mOrdersBean.getCusName() == null ? "" : mOrdersBean.getCusName());
        tv_phone.setText(mOrdersBean.getPhoneNum() == null ? "" : mOrdersBean.getPhoneNum());
        tv_date.setText(mOrdersBean.getCreateTime() == null ? "" : mOrdersBean.getCreateTime());
        tv_dd_id.setText(mOrdersBean.getOrderNum() == null ? "" : mOrdersBean.getOrderNum());
        // A price of 99 shows as "¥ 99". A null price leaves the field empty.
        tv_price.setText(mOrdersBean.getOrderPrice() != null ? "¥ " + mOrdersBean.getOrderPrice() : "");
        // Only order type 3 shows the appointment row and its time. Every other type hides the
        // row.
        if (mOrdersBean.getOrderType() == 3) {
            llAppointment.setVisibility(View.VISIBLE);
            tvAppointmentDate.setText(mOrdersBean.getAdvisoryVideoAppointmentTime());
        } else {
            llAppointment.setVisibility(View.GONE);
        }

        // With no notice id there is nothing to mark read, so the request is skipped.
        if (mOrdersBean.getNoticeId() == null) return;
        setMessageRead(mOrdersBean.getNoticeId());
    }

    /**
     * The toolbar's own title is blanked so that only the custom title view shows the "order
     * details" text. setSupportActionBar must run before getSupportActionBar can return the bar.
     */
    private void initToolBar() {
        back_toolbar_title.setText("订单详情");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * The read request is queued through mRetrofitManager and does not block. A successful result
     * is ignored, and a failure only shows the server's error message as a toast.
     */
    public void setMessageRead(String noticeId) {
        if (noticeId == null) return;
        Call call = server.getService().setMessageRead(noticeId);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean result) {

            }

            @Override
            public void failure(ApiErrorBean error) {
                ToastUtil.showMessage(error.getErrorMsg());
            }
        });

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_message_order_detail;
    }

}

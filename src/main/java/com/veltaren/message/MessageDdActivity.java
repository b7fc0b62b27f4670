/*
 * Shows a paged list of order notices for the signed-in doctor, with a toolbar action that marks
 * them all as read. The paging base class drives the flow. initialize reads the count passed in
 * the intent and sets up the toolbar, and onResume calls load(true) so the list is requested again
 * each time the screen returns. doPagerNetWork asks MessageDdPresenter for the current page, and
 * refreshLayoutView zeroes the count and starts an automatic refresh.
 */
package com.veltaren.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallenix.common.message.OrdersBean;
import com.gallenix.common.message.OrdersParam;
import com.veltaren.message.adapter.DdMsgAdapter;
import com.veltaren.message.presenter.MessageDdPresenter;
import com.veltaren.message.view.MessageDdView;

public class MessageDdActivity extends MvpPagerActivity<MessageDdPresenter, OrdersBean>
        implements MessageDdView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    @BindView(R.id.back_toolbar_right)
    TextView back_toolbar_right;

    /**
     * Count handed in through the intent; here it only decides the colour of the read-all label in
     * initToolBar.
     */
    private int countDd;

    @Override
    public int contentLayout() {
        return R.layout.activity_message_dd;
    }

    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_title.setText("订单消息");
        back_toolbar_right.setText("全部已读");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A positive count shows the label in btn_color, and zero or less shows it in the muted
        // text colour. For example, 3 gives btn_color and 0 gives color_text_6165.
        if (countDd > 0) {
            back_toolbar_right.setTextColor(getResources().getColor(R.color.btn_color));
        } else {
            back_toolbar_right.setTextColor(getResources().getColor(R.color.color_text_6165));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        load(true);
    }

    @Override
    public void initialize() {
        // Bundle.getInt returns 0 when the "bundle" key is absent, so the label then falls back to
        // the muted colour.
        countDd = getIntent().getExtras().getInt("bundle");
        initToolBar();
    }

    @Override
    public MessageDdPresenter initPresenter() {
        return new MessageDdPresenter(this);
    }

    @OnClick({R.id.back_toolbar_right})
    public void onViewClicked() {
        goReadAll();
    }

    private void goReadAll() {
        // The request uses the server and mRetrofitManager fields inherited from the base class.
        mPresenter.readAll(server, mRetrofitManager);
    }

    @Override
    public void refreshLayoutView() {
        // Zeroes the stored count; the label colour is chosen only in initToolBar.
        countDd = 0;
        // The layout field becomes null once the bindings have been cleared, so the refresh is
        // skipped in that case.
        if (refresh_layout != null) {
            refresh_layout.autoRefresh();//自动刷新
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return refresh_layout;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter is built over the inherited list field.
        return new DdMsgAdapter(this, list);
    }

    @Override
    public RecyclerView initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // adapter must already exist when initRv runs, so initAdapter has to be called first.
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return recyclerView;
    }

    @Override
    public void doPagerNetWork() {
        OrdersParam param = new OrdersParam();
        OrdersParam.ValueBean value = new OrdersParam.ValueBean();
        param.setPageNum(getPage());
        // Each request asks for 10 items of the page number returned by getPage, filtered by the
        // signed-in doctor's id.
        param.setPageSize(10);
        value.setDoctorId(manager.getSession().getUserId());
        param.setValue(value);
        mPresenter.selectOrderNoticeList(server, mRetrofitManager, param);
    }

    @Override
    public void setupEmptyView() {
        // isEmptyViewSet makes the empty view attach only once, however many times this method is
        // called.
        if (!isEmptyViewSet) {
            isEmptyViewSet = true;
            // The empty layout is attached to the RecyclerView's parent view group.
            RvHelper.setEmptyView(adapter, R.layout.list_empty_dingdan, (ViewGroup) recyclerView.getParent());
        }
    }
}

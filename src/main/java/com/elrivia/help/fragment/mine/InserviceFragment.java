/*
 * Shows a doctor's orders for one state in a RecyclerView, with an empty-state panel shown in its
 * place when there is nothing to list. onCreateView binds the views and reads the "hasfinish"
 * argument, which picks finished or in-service orders. It then builds the adapter over the list
 * field and requests the data at once. The callback refills that same list in place and gives it
 * to the adapter. An empty result or a failure shows the no-data panel instead, and the views are
 * unbound in onDestroyView.
 */
package com.elrivia.help.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrivia.help.R;
import com.elrivia.help.activity.mine.order.OrderCommentActivity;
import com.elrivia.help.activity.mine.order.OrderDetailActivity;
import com.elrivia.help.adapter.mine.OrderServiceAdapter;
import com.elrivia.help.bean.mine.MyOrderBean;
import com.elrivia.help.fragment.base.BaseFragment;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class InserviceFragment extends BaseFragment {

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Picks the order state sent to the server: true requests "3", false requests "2".
     */
    private boolean isFinish = false;
    /**
     * The adapter is built over this instance, so the callback clears and refills it rather than
     * replacing it.
     */
    private List<MyOrderBean> list = new ArrayList<>();
    private OrderServiceAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_inservice, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() must be set by whoever creates the fragment; a missing key falls back to
        // false, meaning in-service orders.
        isFinish = getArguments().getBoolean("hasfinish", false);
        // initView must come before the request, because the callback writes into the adapter it
        // creates.
        initView();
        getInServiceList();
        return view;
    }

    private void initView() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // isFinish is passed to the adapter as well, so rows can differ for finished orders.
        adapter = new OrderServiceAdapter(R.layout.item_inservice, list, isFinish);
        rvOrder.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        adapter.setItemClickListener(bean -> OrderDetailActivity.launchActivity(getContext(),bean));
        adapter.setCommentOnClickListener(bean -> OrderCommentActivity.launch(getActivity(), bean));
        rvOrder.setAdapter(adapter);
    }

    /**
     * 获取订单列表
     */
    public void getInServiceList() {
        showLoading("加载中...");
        // server, manager and mRetrofitManager are inherited fields; for example, isFinish true
        // sends the user id with "3".
        Call myOrder = server.getService().getMyOrder(manager.getSession().getUserId(), isFinish ? "3" : "2");
        mRetrofitManager.call(myOrder, new RetrofitCallback<List<MyOrderBean>>() {
            @Override
            public void success(List<MyOrderBean> list) {
                hideLoading();
                // A null list and an empty list are handled alike: both show the no-data panel.
                if (list == null || list.size() == 0) {
                    showNoData();
                } else {
                    // INVISIBLE rather than GONE keeps each view's layout space while the other is
                    // shown.
                    llNodata.setVisibility(View.INVISIBLE);
                    rvOrder.setVisibility(View.VISIBLE);
                    // The callback parameter shadows the field, so the outer list is reached
                    // through InserviceFragment.this.
                    InserviceFragment.this.list.clear();
                    InserviceFragment.this.list.addAll(list);
                    adapter.setNewData(InserviceFragment.this.list);
                }
            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                hideLoading();
                // On failure the server's error text is shown, then the empty panel replaces any
                // earlier rows.
                showToast(errorBean.getErrorMsg());
                showNoData();
            }
        });
    }

    private void showNoData() {
        llNodata.setVisibility(View.VISIBLE);
        rvOrder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that ButterKnife.bind set on this fragment.
        unbinder.unbind();
    }


}

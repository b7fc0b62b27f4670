/*
 * Paged, pull-to-refresh list of a doctor's orders, either all orders in one state or only those
 * for a single patient. The MvpPagerFragment base is wired up through hooks that return the
 * layout, presenter, refresh layout, adapter and RecyclerView. initialize reads the creation
 * arguments and starts a refresh. doPagerNetWork chooses the request type by whether a patient id
 * was given and hands it to the presenter, using the inherited page number. Rows render
 * DoctorOrderBean items from the inherited list.
 */
package com.elrivia.help.fragment.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.mine.order.OrderDetailActivityNew;
import com.elrivia.help.activity.remote.consultation.service.section.CheckCommentActivity;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.fragment.mine.impl.AdvisoryPatientRequest;
import com.elrivia.help.fragment.mine.impl.DoctorOrderBean;
import com.elrivia.help.fragment.mine.impl.DoctorOrderRequest;
import com.elrivia.help.fragment.mine.impl.InServiceContract;
import com.elrivia.help.fragment.mine.impl.InServicePresenterImpl;
import com.elrivia.help.mvp.MvpPagerFragment;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InserviceFragmentNew extends MvpPagerFragment<InServicePresenterImpl, DoctorOrderBean> implements InServiceContract.View {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.sr_order)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * True selects finished orders (state 3); false selects in-service orders (state 2).
     */
    private boolean isFinish = false;
    /**
     * An empty value means no patient filter, so every order of the doctor in the chosen state is
     * requested.
     */
    private String patientId = "";

    /**
     * The argument keys written here must match the ones read back in initialize.
     */
    public static InserviceFragmentNew newInstance(boolean isFinish, String patientId) {
        InserviceFragmentNew inserviceFragmentNew = new InserviceFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFinish", isFinish);
        bundle.putString("patientId", patientId);
        inserviceFragmentNew.setArguments(bundle);
        return inserviceFragmentNew;
    }

    @Override
    public void initialize() {
        Bundle bundle = getArguments();
        isFinish = bundle.getBoolean("isFinish", false);
        // getString can return null when the key is absent; TextUtils.isEmpty treats null and ""
        // the same, so both lead to the doctor-wide query.
        patientId = bundle.getString("patientId");
        // The refresh is started only after both fields are read, since doPagerNetWork builds its
        // request from them.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_mine_inservice_new;
    }

    @Override
    public InServicePresenterImpl initPresenter() {
        return new InServicePresenterImpl(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefreshLayout;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter works on the inherited list, so paging code in the base adds rows to the
        // same collection.
        return new BaseQuickAdapter<DoctorOrderBean, BaseViewHolder>(R.layout.item_inservice_item_new, list) {
            @Override
            protected void convert(BaseViewHolder helper, DoctorOrderBean item) {
                ClickUtils.applyPressedViewScale(helper.itemView);
                helper.setText(R.id.tv_header, item.getOrderTypeSingleChar());
                helper.setText(R.id.tv_title, item.getOrderName());
                helper.setText(R.id.tv_name, item.getCusName());
                helper.setText(R.id.tv_date, item.getOrderPayTime());
                // Order types 2 and 3 in states 2, 6 or 7 show a grey state label instead of a
                // price. For example, type 3 with state 6 gives "已拒绝", while type 1 with state 6
                // falls to the price branch.
                if ((item.getOrderType() == 2 || item.getOrderType() == 3) && (item.getOderState() == 2 || item.getOderState() == 6 || item.getOderState() == 7)) {
                    // The empty default is never shown, because the condition above admits only
                    // states 2, 6 and 7.
                    String stateText = "";
                    switch (item.getOderState()) {
                        case 2:
                            stateText = "已取消";
                            break;
                        case 6:
                            stateText = "已拒绝";
                            break;
                        case 7:
                            stateText = "已退单";
                            break;
                    }
                    helper.setText(R.id.tv_consumer, stateText);
                    helper.setTextColor(R.id.tv_consumer, Color.parseColor("#88909B"));
                } else {
                    // All other orders show "¥" joined to the amount, for example "¥50" for an
                    // amount of 50.
                    helper.setText(R.id.tv_consumer, "¥" + item.getOrderAmount());
                    helper.setTextColor(R.id.tv_consumer, getResources().getColor(R.color.color_register));
                }
                // In this adapter library's BaseViewHolder, setGone shows the view when the flag
                // is true and hides it as GONE otherwise. So the comment button appears only for
                // orders that have a comment.
                helper.setGone(R.id.tv_see, item.hasComment());
                // Listeners are set again on every bind, so a recycled row always opens the item
                // it is currently showing.
                helper.itemView.findViewById(R.id.tv_see).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckCommentActivity.launch(getActivity(), item.getOrderCommentBean());
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderDetailActivityNew.launchActivity(getContext(),item);
                    }
                });
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // Uses the adapter field, so the base must call initAdapter before initRv.
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.addItemDecoration(new RecycleViewDivider(getActContext(), LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        // With nested scrolling off, the list does not take over scroll gestures from an enclosing
        // scrolling parent.
        rvOrder.setNestedScrollingEnabled(false);
        rvOrder.setAdapter(adapter);
        return rvOrder;
    }

    @Override
    public void doPagerNetWork() {
        // The request type is chosen by patientId: empty or null queries by doctor alone,
        // otherwise by doctor and patient.
        if (TextUtils.isEmpty(patientId)) {
            PagingParam<DoctorOrderRequest> param = new PagingParam<>();
            // Pages hold 10 rows; page is the base class's current page number.
            param.setPageSize(10);
            param.setPageNum(page);
            DoctorOrderRequest request = new DoctorOrderRequest();
            request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
            // isFinish true sends state 3, false sends state 2.
            request.setOrderState(isFinish? 3:2);
            param.setValue(request);
            mPresenter.selectDoctorOrder(param);
        } else {
            PagingParam<AdvisoryPatientRequest> param = new PagingParam<>();
            param.setPageSize(10);
            param.setPageNum(page);
            AdvisoryPatientRequest request = new AdvisoryPatientRequest();
            request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
            request.setOrderState(isFinish? 3:2);
            request.setPatientId(patientId);
            param.setValue(request);
            mPresenter.selectPageAdvisoryByPatientId(param);
        }
    }
}

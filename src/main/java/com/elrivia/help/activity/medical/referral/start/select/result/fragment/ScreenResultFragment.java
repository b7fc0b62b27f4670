/*
 * Shows a paged list of diagnoses fetched from the server, ten rows per page, with pull-to-refresh
 * and load-more, and lets the caller read back what the adapter marks as selected. initialize sets
 * up the refresh listener and builds the adapter over dataList, then asks for page one. The
 * presenter answers through refreshView, refreshViewNoData and finishSmartRefresh. pageNum and
 * pagerBean hold the shared paging state: a refresh resets pageNum to 1 and clears the list, a
 * load-more moves it forward only when the last page reported a next page, and a failed load steps
 * it back.
 */
package com.elrivia.help.activity.medical.referral.start.select.result.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.DiseaseRequest;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.DiseaseResponse;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.SelectScreenResultContract;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.SelectScreenResultPresenterImpl;
import com.elrivia.help.activity.medical.referral.state.impl.TransferDiagnosisBean;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.MvpFragment;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ScreenResultFragment extends MvpFragment<SelectScreenResultContract.Presenter>
        implements SelectScreenResultContract.View {

    private static final String TAG = ScreenResultFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private List<DiseaseResponse> dataList = new ArrayList<>();
    private DiseaseAdapter adapter;
    private List<TransferDiagnosisBean> selectedList = new ArrayList<>();

    /**
     * Returns the adapter's current selection, or null if initialize has not yet built the
     * adapter.
     */
    public List<TransferDiagnosisBean> getDataList() {
        if( adapter != null) {
            return adapter.getSelectedList();
        }

        return null;
    }

    /**
     * Used by the fragment manager when it re-creates this fragment; starts with nothing selected.
     */
    public ScreenResultFragment() {
    }

    /**
     * A non-empty selection is copied so it can be handed to the adapter once initRecyclerView
     * runs; custId and medicalId go into every request.
     */
    public ScreenResultFragment(List<TransferDiagnosisBean> selectedList, String custId, String medicalId) {
        this.custId = custId;
        this.medicalId = medicalId;
        if (selectedList != null && selectedList.size() > 0) {
            this.selectedList.addAll(selectedList);
        }
    }

    @Override
    public void initialize() {
        // The order matters because getDataFromServer(true) calls adapter.notifyDataSetChanged and
        // uses smartRefresh, so both must be set up before the first request.
        initSmartRefresh();
        initRecyclerView();
        getDataFromServer(true);
    }

    private void initSmartRefresh() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataFromServer(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromServer(true);
            }
        });
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_screen_result_select;
    }

    @Override
    public SelectScreenResultContract.Presenter initPresenter() {
        return new SelectScreenResultPresenterImpl(this);
    }

    /**
     * Last page returned by the server; it is null until the first success, and load-more reads it
     * to decide whether a next page exists.
     */
    private PagerBean<DiseaseResponse> pagerBean;
    /**
     * 1-based page number sent with the next request.
     */
    int pageNum = 1;
    private String custId;
    private String medicalId;

    /**
     * 获取数据
     */
    private void getDataFromServer(boolean refreshFlag) {
        // A refresh empties the list at once and turns load-more back on, so old rows don't stay
        // visible while page one loads.
        if (refreshFlag) {
            this.dataList.clear();
            this.adapter.notifyDataSetChanged();

            this.pageNum = 1;
            this.smartRefresh.setNoMoreData(false);
        } else {
            // A load-more with no known next page only ends the spinner and sends no request;
            // after a page that reports no next page, pageNum stays where it was.
            if (pagerBean == null || !pagerBean.isHasNextPage()) {
                smartRefresh.setNoMoreData(true);
                finishSmartRefresh(true);
                return;
            } else {
                // The page number goes up before the request is sent, and
                // finishSmartRefresh(false) undoes this if the request fails: a failed load of
                // page 3 leaves pageNum at 2.
                pageNum = pageNum + 1;
            }
        }
        DiseaseRequest diseaseRequest = new DiseaseRequest();
        diseaseRequest.setDiagnosisType(1);
        diseaseRequest.setCustId(custId);
        // doctorId is read from the current session, so DoctorManager must hold a session when
        // this runs.
        diseaseRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        diseaseRequest.setMedicalId(medicalId);

        PagingParam<DiseaseRequest> pagingParam = new PagingParam<>();
        pagingParam.setPageNum(pageNum);
        // Ten rows per page, so pageNum 2 asks for the second block of ten.
        pagingParam.setPageSize(10);
        pagingParam.setValue(diseaseRequest);
        mPresenter.getTransferDiagnosisPage(pagingParam);
    }

    private void initRecyclerView() {
        adapter = new DiseaseAdapter(R.layout.item_adapter_disease, dataList);
        // setSelectedList is called only when rows were passed in through the constructor.
        if (selectedList.size() > 0) {
            adapter.setSelectedList(selectedList);
        }
        // The empty view is attached through the recycler view's parent group.
        RvHelper.setEmptyView(adapter, (ViewGroup) recyclerView.getParent());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
    }

    @Override
    public void refreshView(PagerBean<DiseaseResponse> diseaseResponsePagerBean) {
        // Each page is appended, not swapped in; clearing happens only in getDataFromServer on a
        // refresh. The stored pagerBean lets the next load-more check hasNextPage, and an empty
        // page leaves the list as it was.
        this.pagerBean = diseaseResponsePagerBean;
        List<DiseaseResponse> list = pagerBean.getList();
        if (list != null && list.size() > 0) {
            this.dataList.addAll(list);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void refreshViewNoData() {
        // A null page from the server clears all rows shown.
        this.dataList.clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void finishSmartRefresh(boolean success) {
        // A failed load-more steps the page back so the same page is asked for again.
        if (!success && pageNum > 1) {
            pageNum = pageNum - 1;
        }
        // Both finish calls are made because this one callback ends either a refresh or a
        // load-more.
        this.smartRefresh.finishRefresh(success);
        this.smartRefresh.finishLoadMore(success);
    }
}

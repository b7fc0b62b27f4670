/*
 * Lets the user search diagnoses (type 2) page by page and mark which ones to keep. initialize
 * wires the search box, the refresh layout and a DiseaseAdapter over dataList, then loads page 1.
 * Pull-to-refresh, the keyboard search action and a tap on the search box's right icon reload from
 * page 1, while load-more asks for the next page. The presenter reports back through refreshView,
 * refreshViewNoData and finishSmartRefresh. getDataList exposes the adapter's chosen list to the
 * host activity.
 */
package com.elrivia.help.activity.medical.referral.start.select.result.fragment;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import com.elrivia.help.util.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DiseaseSelectFragment extends MvpFragment<SelectScreenResultContract.Presenter>
        implements SelectScreenResultContract.View {
    private static final String TAG = DiseaseSelectFragment.class.getSimpleName();
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private DiseaseAdapter adapter;
    private List<DiseaseResponse> dataList = new ArrayList<>();
    /**
     * Holds the entries passed to the constructor. The adapter is given this same list only when
     * it is non-empty; otherwise the adapter keeps its own empty list.
     */
    private List<TransferDiagnosisBean> selectedList = new ArrayList<>();

    private PagerBean<DiseaseResponse> pagerBean;
    /**
     * 1-based number of the last requested page. It is moved forward before a load-more request
     * and moved back by finishSmartRefresh on failure.
     */
    int pageNum = 1;

    /**
     * Used by the fragment manager when it re-creates this fragment; starts with nothing selected.
     */
    public DiseaseSelectFragment() {
    }

    public DiseaseSelectFragment(List<TransferDiagnosisBean> selectedList) {
        // Copies the given entries, so later changes to the caller's list do not reach this
        // fragment.
        if (null != selectedList && selectedList.size() > 0) {
            this.selectedList.addAll(selectedList);
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_disease_select;
    }

    public List<TransferDiagnosisBean> getDataList() {
        // Null until initRecyclerView has built the adapter; SelectScreenResultActivity falls back
        // to the intent's entries in that case.
        if (null != adapter) {
            return adapter.getSelectedList();
        }
        return null;
    }

    @Override
    public void initialize() {
        // initRecyclerView must run before getDataFromServer, because a refresh calls
        // adapter.notifyDataSetChanged.
        initListener();
        initSmartRefresh();
        initRecyclerView();
        getDataFromServer(true);
    }

    @Override
    public void refreshView(PagerBean<DiseaseResponse> data) {
        this.pagerBean = data;
        // Appends rather than replaces, because a refresh has already cleared dataList. An empty
        // or null page still updates pagerBean, which later decides whether load-more may
        // continue.
        List<DiseaseResponse> list = pagerBean.getList();
        if (null != list && list.size() > 0) {
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshViewNoData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishSmartRefresh(boolean isSuccess) {
        // A failed load-more steps the page back so the same page is asked for again.
        if (!isSuccess && pageNum > 1) {
            pageNum--;
        }
        smartRefresh.finishRefresh(isSuccess);
        smartRefresh.finishLoadMore(isSuccess);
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

    /**
     * 获取服务端数据
     *
     * @param isPull2Refresh 是否下拉刷新
     */
    private void getDataFromServer(boolean isPull2Refresh) {
        if (isPull2Refresh) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
            smartRefresh.setNoMoreData(false);
        } else {
            // With no previous page, or no next page, load-more ends at once: the layout is marked
            // as having no more data and the spinner finishes as a success, with no request sent.
            if (null == pagerBean || !pagerBean.isHasNextPage()) {
                smartRefresh.setNoMoreData(true);
                finishSmartRefresh(true);
                return;
            }

            // Example: after page 1 reports hasNextPage, pageNum becomes 2; if that request fails,
            // finishSmartRefresh steps it back to 1.
            pageNum++;
        }
        DiseaseRequest param = new DiseaseRequest();
        // Type 2 limits the search to diagnoses, the trimmed search text filters by name, and each
        // request asks for 10 rows.
        param.setDiagnosisType(2);
        param.setDiagnosisName(et_search.getText().toString().trim());
        PagingParam<DiseaseRequest> pagingParam = new PagingParam<>();
        pagingParam.setPageNum(pageNum);
        pagingParam.setPageSize(10);
        pagingParam.setValue(param);
        mPresenter.getTransferDiagnosisPage(pagingParam);
    }

    @Override
    public SelectScreenResultContract.Presenter initPresenter() {
        return new SelectScreenResultPresenterImpl(this);
    }

    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDataFromServer(true);
                }
                // Returning false leaves the editor action to its default handling as well.
                return false;
            }
        });
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = et_search.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Counts the tap as hitting the right icon when x falls within the icon's width
                // inside the right padding. Example: width 600, right padding 20 and icon width 40
                // accept taps with x > 540.
                if (event.getX() > et_search.getWidth()
                        - et_search.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    //点击右侧图标时重新搜索
                    getDataFromServer(true);
                }
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                return false;
            }
        });
    }


    /**
     * 初始化已选列表RecyclerView
     */
    private void initRecyclerView() {
        adapter = new DiseaseAdapter(R.layout.item_adapter_disease, dataList);
        if (selectedList.size() > 0) {
            adapter.setSelectedList(selectedList);
        }
        RvHelper.setEmptyView(adapter, (ViewGroup) recyclerView.getParent());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                activity,
                LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
    }
}

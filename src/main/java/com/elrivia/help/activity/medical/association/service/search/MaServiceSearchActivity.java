/*
 * Shows a paged list of recommended medical communities, and switches to a paged search by name
 * once the search bar submits text. Each mode keeps its own list and PagerUtil. The isSearch flag
 * picks which list the adapter shows, which one pull-to-refresh and load-more page through, and
 * whether incoming results are displayed. load resets or advances the chosen pager and builds a
 * page request of 10 items for the presenter. Results come back through the view callbacks
 * showHotMa, showSearchResult, finishLoading and the two rollback methods. Clearing the search
 * returns to the hot list as it was, without reloading it.
 */
package com.elrivia.help.activity.medical.association.service.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.home.AssociationHomeActivity;
import com.elrivia.help.activity.medical.association.service.group.detail.members.impl.HighlightUtil;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunityListParam;
import com.elrivia.help.activity.medical.association.service.impl.PagerUtil;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.medical.association.service.search.impl.MaServiceSearchContract;
import com.elrivia.help.activity.medical.association.service.search.impl.MaServiceSearchPresenterImpl;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.toast.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MaServiceSearchActivity extends MvpActivity<MaServiceSearchContract.MaServiceSearchPresenter>
        implements MaServiceSearchContract.MaServiceSearchView {

    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.tv_hot_ma)
    TextView tvHotMaTitle;
    @BindView(R.id.rv_search_result)
    RecyclerView rv;
    @BindView(R.id.smartRefresh)
    RefreshLayout smartRefresh;

    /**
     * The one adapter serves both modes; setNewData swaps its data between hotMaList and
     * searchList.
     */
    private BaseQuickAdapter adapter;


    /**
     * Collects every page of the current search; load(true, false) clears it before a new search's
     * first page.
     */
    private List<MedicalCommunity> searchList = new ArrayList<>();
    private List<MedicalCommunity> hotMaList = new ArrayList<>();


    /**
     * Each mode has its own page counter, so switching modes does not lose the hot list's paging
     * position.
     */
    private PagerUtil pagerUtilHot = new PagerUtil();
    private PagerUtil pagerUtilSearch = new PagerUtil();


    /**
     * Set by each submitted search and cleared only by the clear button. It decides which list,
     * which pager and whether name highlighting apply.
     */
    private boolean isSearch = false;

    private static final String SEARCH_HINT = "请输入有效的搜索信息";

    public static void launch(Context context) {
        Intent intent = new Intent(context, MaServiceSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // The adapter and the refresh listeners must exist before the first hot page is requested,
        // since its result goes into the adapter and finishLoading acts on smartRefresh.
        initSearchBar();
        initRv();
        initSmartRefresh();
        load(true, true);
    }

    private void initSmartRefresh() {
        // The activity itself is the listener; onRefresh and onLoadMore below pick the list by
        // mode.
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
    }

    private void initRv() {
        adapter = new BaseQuickAdapter<MedicalCommunity, BaseViewHolder>(R.layout.item_ma_search) {
            @Override
            protected void convert(BaseViewHolder helper, MedicalCommunity item) {
                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, item.getCommunityLogo(), helper.getView(R.id.oiv_medical_association_icon));
                TextView tvName = helper.itemView.findViewById(R.id.tv_name);
                // In search mode the name is highlighted against the search bar's current text,
                // read each time a row is bound.
                if (isSearch) {
                    HighlightUtil.showHighlightContent(tvName, item.getCommunityName(), cusSearchBar.getSearchText());
                } else {
                    tvName.setText(item.getCommunityName());
                }
                helper.setText(R.id.tv_location, item.getMedCommunityType());
                helper.setText(R.id.tv_member_num, item.getMemberCount() + "成员");
                helper.setText(R.id.tv_card_num, item.getCarCount() + "帖子");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a community whose state equals AVAILABLE opens its home screen; any
                        // other state shows a hint instead.
                        if (item.getCommunityState() == MedicalCommunity.AVAILABLE) {
                            AssociationHomeActivity.launchWithId(activity, item.getCommunityId());
                        } else {
                            MedicalCommunity.showUnavailableHint();
                        }

                    }
                });
            }
        };
        // The empty view is placed in the RecyclerView's parent and appears whenever the list now
        // shown has no items.
        RvHelper.setEmptyView(adapter, R.layout.view_empty_patient, (ViewGroup) rv.getParent());
        // The adapter starts on the hotMaList object itself, which showHotMa later fills and
        // passes to setNewData again.
        adapter.setNewData(hotMaList);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
    }

    private void initSearchBar() {
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onSearchTextChange(String text) {

            }

            @Override
            public void onClearClick() {
                resetSearchStatus();
            }


            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSearchStart(String text) {
                // Leaving hot mode clears any no-more-data state the hot list left on the layout,
                // which would otherwise block load-more on the new results.
                if (!isSearch) {
                    smartRefresh.setNoMoreData(false);
                }
                isSearch = true;
                // Each submit restarts the search at its first page with the current text.
                load(true, false);
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {

        }
    }

    @Override
    public MaServiceSearchContract.MaServiceSearchPresenter initPresenter() {
        return new MaServiceSearchPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_ma_service_search;
    }

    @Override
    public void resetSearchStatus() {
        // Returns to the hot list already loaded, with no new request. searchList keeps its old
        // items until the next search resets it.
        tvHotMaTitle.setVisibility(View.VISIBLE);
        isSearch = false;
        smartRefresh.setNoMoreData(false);
        adapter.setNewData(hotMaList);
    }

    @Override
    public void showSearchResult(PagerBean<MedicalCommunity> resultBean) {
        // Drops search results that arrive after the user has cleared the search.
        if (!isSearch) {
            return;
        }
        tvHotMaTitle.setVisibility(View.GONE);
        pagerUtilSearch.setPagerBean(resultBean);
        if (resultBean != null && resultBean.getList() != null) {
            // Appends, so a load-more page adds to the earlier pages. A fresh search depends on
            // load having cleared the list first.
            searchList.addAll(resultBean.getList());
        }
        adapter.setNewData(searchList);
    }

    @Override
    public void showHotMa(PagerBean<MedicalCommunity> resultBean) {
        // The hot pager and list are updated even in search mode, so the hot list is complete when
        // the search is cleared.
        pagerUtilHot.setPagerBean(resultBean);
        if (resultBean != null && resultBean.getList() != null) {
            hotMaList.addAll(resultBean.getList());
        }
        // A late result in search mode is kept for the hot list but not shown.
        if (isSearch) {
            return;
        }
        tvHotMaTitle.setVisibility(View.VISIBLE);
        adapter.setNewData(hotMaList);
    }

    @Override
    public void finishLoading(boolean success) {
        // Both are finished because the caller does not say whether a refresh or a load-more
        // gesture is running.
        smartRefresh.finishRefresh(success);
        smartRefresh.finishLoadMore(success);
    }

    @Override
    public void rollbackHot() {
        // Steps the hot pager back by one, undoing the plusPageCount from load so the same page
        // number is requested next time.
        pagerUtilHot.minusPageCount();
    }

    @Override
    public void rollbackSearch() {
        pagerUtilSearch.minusPageCount();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (isSearch) {
            // A search with empty text is refused here, before the pager is asked for its status.
            if (TextUtils.isEmpty(cusSearchBar.getSearchText())) {
                ToastUtil.showMessage(SEARCH_HINT);
                finishLoading(false);
                return;
            }
            PagerUtil.STATUS status = pagerUtilSearch.loadMore();
            switch (status) {
                // No page is loaded yet, so the load-more is ended and a full refresh is started,
                // which reaches onRefresh and loads from the first page.
                case notInitiated:
                    finishLoading(false);
                    refreshLayout.autoRefresh();
                    break;
                // Marks the list as complete so the layout stops offering load-more.
                case noMoreData:
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
                case canLoadMore:
                    load(false, false);
                    break;
            }
        } else {
            PagerUtil.STATUS status = pagerUtilHot.loadMore();
            switch (status) {
                case notInitiated:
                    finishLoading(false);
                    refreshLayout.autoRefresh();
                    break;
                case noMoreData:
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
                case canLoadMore:
                    // Unlike a search, the hot load-more does not check the search text.
                    load(false, true);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (isSearch) {
            if (TextUtils.isEmpty(cusSearchBar.getSearchText())) {
                ToastUtil.showMessage(SEARCH_HINT);
                finishLoading(false);
                return;
            }
            load(true, false);
        } else {
            load(true, true);
        }
    }

    private void load(boolean reset, boolean isHotMa) {
        // This check comes before any pager change, so an offline attempt leaves both pagers and
        // lists as they were.
        if (!NetworkUtils.isConnected()) {
            showToast("网络未连接，请检查网络");
            finishLoading(false);
            return;
        }
        // A reset empties the chosen mode's list and restarts its pager. Otherwise the page number
        // is advanced by one before it is read below.
        if (reset) {
            if (isHotMa) {
                hotMaList.clear();
                pagerUtilHot.reset();
            } else {
                searchList.clear();
                pagerUtilSearch.reset();
            }
        } else {
            if (isHotMa) {
                pagerUtilHot.plusPageCount();
            } else {
                pagerUtilSearch.plusPageCount();
            }
        }
        PagingParam<MedicalCommunityListParam> pagingParam = new PagingParam<>();
        pagingParam.setPageSize(10);

        MedicalCommunityListParam param = new MedicalCommunityListParam();
        param.setLoginDoctorId(manager.getSession().getUserId());
        if (isHotMa) {
            pagingParam.setPageNum(pagerUtilHot.getCurrentPage());
            param.setLoginDoctorId(manager.getSession().getUserId());
            // Hot mode filters on the recommend field set to 1, while search mode filters by
            // community name.
            param.setMedCommunityIsReccomend(1);
        } else {//搜索
            pagingParam.setPageNum(pagerUtilSearch.getCurrentPage());
            // The name is read from the search bar when the request is built, so a load-more uses
            // whatever text is there at that moment.
            param.setCommunityName(cusSearchBar.getSearchText());
        }
        pagingParam.setValue(param);
        mPresenter.loadMaData(pagingParam, isHotMa);

    }

    @Override
    public void minusPageCount() {
    }
}

/*
 * Fragment version of the paged-list base. onAttach creates the RxJava disposal manager.
 * onCreateView inflates and binds the layout, attaches the presenter, fetches refresh layout,
 * adapter and RecyclerView, and maps refresh to load(true) and load-more to load(false). load
 * picks the page and calls doPagerNetWork. The answer arrives at onPagerLoadResult or
 * onPagerLoadError, which edit the shared list, close the indicators and add the empty view once.
 */
package com.elrivia.help.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.fragment.base.BaseFragment;
import com.elrivia.help.mvp.net.RxJavaLifecycleManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class MvpPagerFragment<P extends IBasePresenter, B> extends BaseFragment implements IBaseView, MntPagerView {
    protected static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * 处理RxJava请求的管理器
     */
    protected RxJavaLifecycleManager mRxJavaLifecycleManager;

    protected View mView;

    protected BaseQuickAdapter adapter;

    /**
     * Presenter
     */
    protected P mPresenter;

    protected PagerBean<B> pagerBean;

    /**
     * The adapter must show this list, since results only edit it and call notifyDataSetChanged.
     */
    protected List<B> list = new ArrayList<>();

    /**
     * Page currently requested or last received, starting at 1.
     */
    protected int page = 1;

    /**
     * Mode of the last load, read when its answer arrives; true by default, so an answer before
     * any load() replaces the list.
     */
    private boolean isRefresh = true;

    //SmartRefreshLayout容器
    private SmartRefreshLayout smartRefresh;
    //RecyclerView容器
    private RecyclerView rv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentLayout() == 0) return mView;

        mView = inflater.inflate(contentLayout(), container, false);

        ButterKnife.bind(this, mView);

        mPresenter = initPresenter();
        if (mPresenter != null) mPresenter.attachView(this);

        smartRefresh = initSmartRefresh();
        adapter = initAdapter();
        rv = initRv();

        // initSmartRefresh must return a layout, since the listener is set on it without a check.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                load(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                load(true);
            }
        });

        initialize();

        return mView;
    }

    /**
     * 布局资源id
     */
    public abstract int contentLayout();

    /**
     * 创建Presenter
     *
     * @return Presenter实例
     */
    public abstract P initPresenter();

    /**
     * 初始化
     */
    public abstract void initialize();


    @Override
    public void onAttach(Context context) {
        // The manager exists from onAttach, before onCreateView, so presenter setup and initialize
        // can add subscriptions.
        mRxJavaLifecycleManager = new RxJavaLifecycleManager(this);
        super.onAttach(context);
    }

    /**
     * 添加订阅事件
     *
     * @param disposable 订阅
     */
    @Override
    public void addSubscribe(Disposable disposable) {
        mRxJavaLifecycleManager.addDisposable(disposable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void showDialog() {
        showLoading();
    }

    @Override
    public void hideDialog() {
        hideLoading();
    }

    @Override
    public Context getActContext() {
        return activity;
    }

    /***
     * 加载
     *
     * @param refresh ,指示当前是否是刷新状态
     */
    protected void load(boolean refresh) {

        if (smartRefresh == null || adapter == null) {
            return;
        }

        isRefresh = refresh;

        // Refresh restarts at page 1 and lifts the no-more-data state of the footer.
        if (refresh) {
            smartRefresh.setNoMoreData(false);
            page = 1;
        } else {
            // pagerBean stays null until a non-null result arrives, so load-more before that only
            // closes the indicator as failed.
            if (pagerBean == null) {
                //控件设置为不符合预期，无法继续加载
                finishSmartRefresh(false);
                return;
            }
            if (!pagerBean.isHasNextPage()) {
                //分页数据为最后一页，提示用户没有更多，无需继续加载
                smartRefresh.setNoMoreData(true);
                finishSmartRefresh(true);
                return;
            }
            // Incremented before the request, so doPagerNetWork reads the page to fetch. An error
            // rolls it back.
            page++;
        }
        // Example: with page 1 loaded and hasNextPage true, load-more raises page to 2 before this
        // call; if that request fails, page returns to 1.
        doPagerNetWork();
    }

    /**
     * 执行网络请求
     */
    @Override
    public abstract void doPagerNetWork();

    /**
     * 关闭SmartRefresh状态
     *
     * @param success 请求数据代码
     */
    @Override
    public void finishSmartRefresh(boolean success) {
        if (smartRefresh == null) {
            return;
        }
        // Closes both indicators, as either gesture may have started the request.
        smartRefresh.finishRefresh(success);
        smartRefresh.finishLoadMore(success);
    }

    /**
     * 分页数据返回
     *
     * @param pagerBean PagerBean
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onPagerLoadResult(PagerBean pagerBean) {
        finishSmartRefresh(true);

        // Kept even when null; the next load-more then stops at the null check.
        this.pagerBean = pagerBean;

        // On refresh the list is cleared before adding, and on load-more the page is appended: 10
        // then 10 gives 20 rows. A missing list empties the rows on refresh only.
        if (pagerBean != null && pagerBean.getList() != null) {
            if (isRefresh) {
                list.clear();
            }
            list.addAll(pagerBean.getList());
            adapter.notifyDataSetChanged();
        } else {
            if (isRefresh) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
        }

        setupEmptyView();
    }

    @Override
    public void onPagerLoadError(String err) {
        // An error leaves list and pagerBean unchanged; a failed load-more steps page back, so the
        // next load-more asks for the same page again.
        if (!isRefresh) {
            page--;
        }
        finishSmartRefresh(false);
        setupEmptyView();
    }

    protected boolean isEmptyViewSet = false;

    @Override
    public void setupEmptyView() {
        // Only the first call attaches the empty view, using the RecyclerView's parent as
        // container.
        if(!isEmptyViewSet){
            isEmptyViewSet = true;
            RvHelper.setEmptyView(adapter, (ViewGroup) rv.getParent());
        }

    }

}

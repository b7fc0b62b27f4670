/*
 * Base activity for paged lists shown in a RecyclerView under a SmartRefreshLayout. onCreate wires
 * presenter, adapter, RecyclerView and refresh layout, and maps pull-to-refresh to load(true) and
 * load-more to load(false). load sets the page number and calls the subclass's doPagerNetWork, and
 * answers are handed to onPagerLoadResult or onPagerLoadError. Those update the shared list, stop
 * the indicators and attach the empty view. page, isRefresh and pagerBean carry state from a
 * request to its answer.
 */
package com.elrivia.help.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.net.RxJavaLifecycleManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class MvpPagerActivity<P extends IBasePresenter,B> extends BaseActivity implements IBaseView,MntPagerView {
    protected static final int DEFAULT_PAGE_SIZE = 10;

    protected RxJavaLifecycleManager mRxJavaLifecycleManager;

    protected BaseQuickAdapter adapter;
    protected P mPresenter;
    /**
     * Last result received, possibly null; load-more reads its hasNextPage flag to decide whether
     * another page is requested.
     */
    protected PagerBean<B> pagerBean;
    /**
     * onPagerLoadResult only edits this list and calls notifyDataSetChanged, so the adapter must
     * display this same list for rows to update.
     */
    protected List<B> list = new ArrayList<>();
    /**
     * 1-based page number; during doPagerNetWork it holds the page being requested, which getPage
     * exposes.
     */
    protected int page = 1;
    /**
     * Mode of the latest load, read when the answer arrives; it starts true, so a result that
     * comes before any load() call replaces the list.
     */
    private boolean isRefresh = true;
    //SmartRefreshLayout控件
    private SmartRefreshLayout smartRefresh;
    //RecyclerView控件
    private RecyclerView rv;

    public int getPage() {
        return page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (contentLayout() == 0) {
            return;
        }

        setContentView(contentLayout());

        ButterKnife.bind(this);

        mRxJavaLifecycleManager = new RxJavaLifecycleManager(this);

        mPresenter = initPresenter();
        if (mPresenter != null) mPresenter.attachView(this);

        smartRefresh = initSmartRefresh();
        adapter = initAdapter();
        rv = initRv();

        // If any of the four parts is missing, a message is shown and the activity finishes, and
        // neither the refresh listener nor initialize is set up.
        if (mPresenter == null || smartRefresh == null || rv == null || adapter == null) {
            ToastUtil.showMessage("参数不足，页面创建失败");
            finish();
        } else {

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
        }
    }

    /**
     * 布局资源id
     */
    @Override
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * 展示Dialog默认的加载对话框
     */
    @Override
    public void showDialog() {
        showLoading();
    }

    /**
     * 隐藏Dialog默认的加载对话框
     */
    @Override
    public void hideDialog() {
        hideLoading();
    }

    /**
     * 获取上下文
     *
     * @return Context
     */
    @Override
    public Context getActContext() {
        return activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    protected void closeSoftKeyInput() {
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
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

        // A refresh clears the no-more-data flag left by an earlier last page and restarts at page
        // 1.
        if (refresh) {
            smartRefresh.setNoMoreData(false);
            page = 1;
        } else {
            // pagerBean is null until a result arrives, and again after a null result, so
            // load-more then just ends the indicator as failed.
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
            // Incremented before the request, so doPagerNetWork reads the page to fetch.
            // onPagerLoadError rolls it back.
            page++;
        }
        // Example: after page 2 arrives with hasNextPage true, load-more raises page to 3 before
        // this call; with hasNextPage false it stops at the branch above.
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
        // Both indicators are closed because this method does not know which gesture started the
        // request.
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

        // Stored before the null check, so a null result makes the next load-more fail at the
        // pagerBean check.
        this.pagerBean = pagerBean;

        // Refresh replaces the list, load-more appends: refreshing to 10 items and then loading
        // another 10 leaves 20. A result with no list empties the rows on refresh and leaves them
        // as they are on load-more.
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

    protected  boolean isEmptyViewSet = false;

    @Override
    public void setupEmptyView() {
        // The flag makes RvHelper.setEmptyView run once per instance, with the RecyclerView's
        // parent as container; later results and errors skip it.
        if (!isEmptyViewSet) {
            isEmptyViewSet = true;
            RvHelper.setEmptyView(adapter, (ViewGroup) rv.getParent());
        }
    }
}

/*
 * Shows a paged list of clock-in records for the serverId and custId handed in through the
 * fragment arguments. Each resume calls autoRefresh on the refresh layout, and its refresh
 * listener empties dataList, resets PAGE_NO to 1 and fetches the first page. After that, the
 * adapter's load-more callback fetches each following page. getDataFromServer posts one signed
 * request for page PAGE_NO with size 10. Its callback either hands the page to setData, which
 * advances PAGE_NO, or marks the load failed and sets the error view. PAGE_NO is shared by the
 * refresh listener, the request and setData, so any change to one must keep the other two in step.
 */
package com.veltaren.jkfw.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MyBaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrivia.help.R;
import com.elrivia.help.single.Header;
import com.elrivia.help.single.param.FacilityInfoParam;
import com.elrivia.help.util.DigestUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallenix.base.BaseApplication;
import com.gallenix.base.BaseFragment;
import com.gallenix.common.util.HttpParamUtil;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.LogUtils;
import com.gallenix.util.StringUtils;
import com.gallenix.util.ToastUtils;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.jkfw.adapter.JkfwDetailClockInAdapter;
import com.veltaren.jkfw.data.ReqClockInList;
import com.veltaren.jkfw.data.ResDetailClockInData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 详情
 * 打卡
 */
@ContentView(R.layout.fragment_list_clockin)
public class DetailClockInFragment extends BaseFragment {

    /**
     * Bound by x.view().inject in onCreateView and null before that; initView relies on this field
     * and refresh_layout already being bound.
     */
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    @ViewInject(R.id.refresh_layout)
    private MaterialRefreshLayout refresh_layout;

    /**
     * Next page to request, starting at 1. Only setData increments it, after a page has been
     * shown, so a failed load asks for the same page again. The refresh listener resets it to 1,
     * and getDataFromServer compares it with the page it sent to drop stale answers.
     */
    private int PAGE_NO = 1;

    private JkfwDetailClockInAdapter adapter;

    /**
     * Collects every item received since the last refresh: it is cleared on refresh and filled in
     * onSuccess, while the adapter is fed each page's list directly.
     */
    private List<ResDetailClockInData.DetailClockIn> dataList;

    /**
     * Shown by the adapter as its empty view: notDataView after an empty first page, errorDataView
     * after a failed load.
     */
    private View notDataView;
    private View errorDataView;


    /**
     * Read from the arguments in onAttach and null if none were set; both go into the signed map
     * and into the body parameters.
     */
    private String serverId;
    private String custId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            serverId = bundle.getString("serverId");
            custId = bundle.getString("custId");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject inflates the layout named by @ContentView and binds the @ViewInject fields, so
        // initView can only run after this returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // The parent is passed only so layout params resolve; attachToRoot is false because the
        // adapter places the view itself through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        errorDataView = getLayoutInflater().inflate(R.layout.list_error_view, (ViewGroup) recyclerView.getParent(), false);
        errorDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dataList = new ArrayList<>();
        adapter = new JkfwDetailClockInAdapter(getActivity(), serverId);
        adapter.openLoadAnimation(4);//设置加载动画
        // Load-more asks for PAGE_NO, which setData already moved past the last page shown; for
        // example, after a full page 1, PAGE_NO is 2 and this requests page 2.
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromServer();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The layout's own load-more is switched off, so paging at the bottom of the list is
        // driven only by the adapter's load-more listener.
        refresh_layout.setLoadMore(false);
        refresh_layout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // PAGE_NO is reset before the request is sent, which also makes any answer still
                // in flight for a later page fail the reqPage check. finishRefresh is called at
                // once, so the spinner closes while the loading dialog covers the request.
                dataList.clear();
                PAGE_NO = 1;
                getDataFromServer();
                // A short page may have ended load-more earlier; it is turned back on for the new
                // page sequence.
                adapter.setEnableLoadMore(true);
                materialRefreshLayout.finishRefresh();
            }

            @Override
            public void onfinish() {
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                materialRefreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refresh_layout != null) {
            // Reloads from page 1 on every resume, including the first, through the refresh
            // listener set in initView; the null check covers the case where views were not bound.
            refresh_layout.autoRefresh();
        }
    }

    /**
     * Shows one page from the server and moves PAGE_NO to the next page. A refresh page replaces
     * the adapter data and sets the empty view when it has no items; a later page is appended only
     * if it has items. Example: page 1 with 7 items gives PAGE_NO 2, setNewData and
     * loadMoreEnd(true). Page 2 with 10 items gives PAGE_NO 3 and loadMoreComplete.
     */
    private void setData(boolean isRefresh, List data) {
        PAGE_NO++;
        // A null list counts as zero items, and setNewData still receives it on a refresh.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size == 0) {
                adapter.setEmptyView(notDataView);
            }
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // 10 matches the size sent in the request body; if only one is changed, a full page can be
        // taken as the last one or a last page as full.
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
            // 下一页没有数据
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void getDataFromServer() {
        LoadingDialogManager.showLoadingDialog(mActivity);
        // reqPage keeps the page this request was sent for; onSuccess drops the answer if PAGE_NO
        // has changed since then.
        final int reqPage = PAGE_NO;
        //sign
        final Map<String, Object> params = new HashMap<String, Object>() {{
            put("serverId", serverId);
            put("custId", custId);
        }};
        ReqClockInList.JkfwDetail searchData = new ReqClockInList.JkfwDetail();
        searchData.setServerId(serverId);
        searchData.setCustId(custId);

        ReqClockInList requestBean = new ReqClockInList();
        requestBean.setValue(searchData);
        try {
            // Posted as form body parameters to the carlistbycustid path from getBaseUrl2. The
            // headers carry the signature, the login token, and the facilityInfo value with its
            // own sign built from the same bean.
            RequestParams requestParams = new RequestParams(HttpParamUtil.getBaseUrl2("doctor/healthservice/carlistbycustid"));
            requestParams.addHeader("sign", DigestUtils.getSignature(params, "YOUR_APP_SECRET"));
            requestParams.addHeader("token", PreferencesLocalUtils.getLoginToken(mActivity));
            //facilityInfo
            FacilityInfoParam bean = Header.getHeaderParam(BaseApplication.getAppContext());
            requestParams.addHeader("facilityInfo", Header.getFacilityInfo(bean));
            requestParams.addHeader("facilityInfoSign", Header.getFacilityInfoSign(bean));
            requestParams.addBodyParameter("serverId", serverId);
            requestParams.addBodyParameter("custId", custId);
            requestParams.addBodyParameter("page", String.valueOf(PAGE_NO));
            requestParams.addBodyParameter("size", String.valueOf(10));
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    //打印输出
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getSuccessResult("doctor/healthservice/carlistbycustid", result));
                    }
                    // Hidden before parsing so every exit below, including the early return,
                    // leaves the dialog closed; onFinished hides it again.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    if (StringUtils.isNotEmpty(result)) {
                        try {
                            Gson gson;
                            gson = new GsonBuilder().serializeNulls().create();
                            ResDetailClockInData responseInfo = gson.fromJson(result, ResDetailClockInData.class);
                            // A null parse result changes nothing else: no toast, no view update
                            // and no page change.
                            if (responseInfo != null) {
                                String code = responseInfo.getCode();
                                String message = responseInfo.getMessage();
                                if (StringUtils.isNotEmpty(code) && code.equals(ResponseCons.SUCCESS_CODE)) {
                                    ResDetailClockInData.DetalClockInData value = responseInfo.getValue();
                                    if (value != null) {
                                        // Stale answer guard. Example: page 3 was sent, then a
                                        // refresh set PAGE_NO to 1; 3 != 1, so this page is
                                        // dropped and the list rebuilt from page 1 is left alone.
                                        if (reqPage != PAGE_NO) {
                                            return;
                                        }
                                        List<ResDetailClockInData.DetailClockIn> list = value.getList();
                                        if (list != null) {
                                            dataList.addAll(list);
                                        }
                                        //刷新列表
                                        boolean isRefresh = PAGE_NO == 1;
                                        // PAGE_NO is still the requested page at this point, so
                                        // page 1 means the adapter data is replaced rather than
                                        // appended.
                                        setData(isRefresh, list);
                                    } else {
                                        // No payload: a later page marks load-more failed so the
                                        // same PAGE_NO can be retried. The error view is set in
                                        // either case.
                                        if (PAGE_NO > 1) {
                                            adapter.loadMoreFail();
                                        }
                                        adapter.setEmptyView(errorDataView);
                                    }
                                } else {
                                    // A non-success code shows the server message, and a later
                                    // page is marked failed. The list, the empty view and PAGE_NO
                                    // stay as they were.
                                    ToastUtils.showShort(mActivity, message);
                                    if (PAGE_NO > 1) {
                                        adapter.loadMoreFail();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse and handling errors are treated like a missing payload, and
                            // PAGE_NO is not advanced.
                            if (LogUtils.isErrorDebug) {
                                LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/carlistbycustid") + e.toString());
                            }
                            if (PAGE_NO > 1) {
                                adapter.loadMoreFail();
                            }
                            adapter.setEmptyView(errorDataView);
                        }
                    } else {
                        // An empty body gets a generic toast and the same failure handling as a
                        // missing payload.
                        ToastUtils.showShort(mActivity, HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                        if (PAGE_NO > 1) {
                            adapter.loadMoreFail();
                        }
                        adapter.setEmptyView(errorDataView);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (LogUtils.isErrorDebug) {
                        LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/carlistbycustid") + ex.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    // Network and other errors differ only in toast text; both then mark a later
                    // page failed and set the error view.
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        ToastUtils.showShort(mActivity, "网络错误");
                    } else {
                        ToastUtils.showShort(mActivity, "其他错误");
                    }
                    if (PAGE_NO > 1) {
                        adapter.loadMoreFail();
                    }
                    adapter.setEmptyView(errorDataView);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    // Cancellation only closes the dialog; PAGE_NO and the list stay as they were.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }

                @Override
                public void onFinished() {
                    //打印输出
                    if (LogUtils.isDebug) {
                        // params is logged after every outcome, since onFinished runs after the
                        // other callbacks.
                        LogUtils.d(HttpParamUtil.getRequestParam("doctor/healthservice/carlistbycustid") + params.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}

/*
 * Lists the patients of one health-service item whose mcoState is "6", page by page, from the
 * serPatList endpoint. onCreate takes the service id from the serialized "bundle" extra. onResume
 * starts an automatic pull-to-refresh, which resets PAGE_NO to 1 and calls getDataFromServer.
 * Scrolling to the end makes the adapter call getDataFromServer again for the next page. Each
 * request is a signed POST with a JSON filter body, and a successful reply goes through setData,
 * which fills the adapter and advances PAGE_NO. Tapping the search field opens
 * SearchPatientsActivity with the same service id.
 */
package com.veltaren.jkfw;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.gallenix.base.BaseStatusXutilsActivity;
import com.gallenix.common.util.HttpParamUtil;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.IntentUtils;
import com.gallenix.util.LogUtils;
import com.gallenix.util.StringUtils;
import com.gallenix.util.ToastUtils;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.jkfw.adapter.JkfwTabAdapter;
import com.veltaren.jkfw.data.ReqJkfwTab;
import com.veltaren.jkfw.data.ResJkfwTabData;
import com.veltaren.jkfw.data.ResJkfwYesData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jkfw_end)
public class JkfwEndActivity extends BaseStatusXutilsActivity {

    private Activity mActivity = this;

    @ViewInject(R.id.back_toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.back_toolbar_title)
    private TextView back_toolbar_title;

    private String titleStr = "已结案";

    @ViewInject(R.id.et_search)
    private EditText et_search;

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    private View notDataView;
    private View errorDataView;
    private JkfwTabAdapter mAdapter;

    @ViewInject(R.id.refresh_layout)
    private MaterialRefreshLayout refresh_layout;
    /**
     * Collects every page's items since the last refresh and is cleared in onRefresh; the adapter
     * keeps its own rows through setNewData and addData.
     */
    private List<ResJkfwTabData.JkfwTabData> dataList;

    private String noPatientText = "暂无患者";

    /**
     * Next page number to request, starting at 1: setData increments it after each accepted page
     * and onRefresh resets it, so a load-more asks for the page after the last one shown.
     */
    private int PAGE_NO = 1;
    private ResJkfwYesData.JkfwData dataBean = null;
    /**
     * Sent as gmeServiceid and passed to the search screen; it stays empty when the extra carries
     * no service item.
     */
    private String healthServerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching Intent must carry extras; the serializable under "bundle" is the service
        // item whose heaId scopes the list.
        dataBean = (ResJkfwYesData.JkfwData) getIntent().getExtras().getSerializable("bundle");
        if (dataBean != null) {
            healthServerId = dataBean.getHeaId();
        }
        initView();
    }

    private void initView() {
        initToolBar();
        initListener();
        initRecylerView();
    }

    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initRecylerView() {
        // Both placeholders are inflated against the RecyclerView's parent without being attached,
        // so they get that container's layout params; the adapter shows them later through
        // setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_patient_view, (ViewGroup) recyclerView.
                getParent(), false);
        ImageView image = notDataView.findViewById(R.id.iv_no_data);
        image.setImageResource(R.mipmap.ic_patient_no_data);
        TextView noDataTv = notDataView.findViewById(R.id.tv_no_data);
        noDataTv.setText(noPatientText);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        errorDataView = getLayoutInflater().inflate(R.layout.list_error_view, (ViewGroup) recyclerView.
                getParent(), false);
        errorDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dataList = new ArrayList<>();
        mAdapter = new JkfwTabAdapter(mActivity,true);
        mAdapter.openLoadAnimation(4);
        // Called when the user reaches the last row; it requests PAGE_NO, which setData has
        // already advanced past the page on screen.
        mAdapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromServer();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-up loading on the refresh layout is off, because the adapter's load-more footer
        // drives the paging.
        refresh_layout.setLoadMore(false);
        refresh_layout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh restarts at page 1. finishRefresh runs at once, before the reply
                // arrives, so the loading dialog is what shows progress. Load-more is re-enabled
                // in case an earlier loadMoreEnd ended it.
                dataList.clear();
                PAGE_NO = 1;
                getDataFromServer();
                mAdapter.setEnableLoadMore(true);
                materialRefreshLayout.finishRefresh();
            }

            @Override
            public void onfinish() {
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // With pull-up loading off, this only closes the indicator if it is ever
                // triggered.
                materialRefreshLayout.finishRefreshLoadMore();
            }
        });
    }

    private void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the first one after onCreate, triggers a refresh, so the list is
        // reloaded from page 1 whenever the screen comes back.
        if (refresh_layout != null) {
            refresh_layout.autoRefresh();
        }
    }

    /**
     * On a refresh the rows are replaced, and an empty reply shows the no-patient view; on a later
     * page the rows are appended. A reply shorter than the page size of 10 ends paging. For
     * example, a first page of 7 items sets 7 rows, moves PAGE_NO to 2 and calls
     * loadMoreEnd(true). A second page of 10 items appends them, moves PAGE_NO to 3 and calls
     * loadMoreComplete. A null list counts as size 0.
     */
    private void setData(boolean isRefresh, List data) {
        PAGE_NO++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size == 0) {
                mAdapter.setEmptyView(notDataView);
            }
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void getDataFromServer() {
        LoadingDialogManager.showLoadingDialog(mActivity);
        // The page being asked for is kept so that the reply can be matched against PAGE_NO later.
        // Example: a page-3 request is in flight and the user refreshes; the page-1 reply moves
        // PAGE_NO to 2, and the page-3 reply is then dropped because 3 != 2.
        final int reqPage = PAGE_NO;
        // Holds only pageNum and pageSize. This map is what gets signed and is logged in
        // onFinished; the JSON body is built separately from requestBean.
        final Map<String, Object> params = new HashMap<String, Object>() {
        {
            put("pageNum", PAGE_NO);
            put("pageSize", 10);
        }
    };
        // The filters are the service id, the trimmed search text as the patient name, the
        // logged-in doctor's id, an empty todayTime and the case state.
        ReqJkfwTab.SearchData searchData = new ReqJkfwTab.SearchData();
        searchData.setGmeServiceid(healthServerId);
        searchData.setGmeName(et_search.getText().toString().trim());
        searchData.setGmeDoctorid(PreferencesLocalUtils.getDoctorId(mActivity));
        searchData.setTodayTime("");
        searchData.setMcoState("6");//判断是已结案
        final ReqJkfwTab requestBean = new ReqJkfwTab();
        // The page values are sent again in the body, as strings.
        requestBean.setPageNum(String.valueOf(PAGE_NO));
        requestBean.setPageSize(String.valueOf(10));
        requestBean.setValue(searchData);
        try {
            RequestParams requestParams = new RequestParams(HttpParamUtil.getBaseUrl2(
                    "doctor/healthservice/serPatList"));
            // The signature is computed from the params map, so it covers pageNum and pageSize but
            // none of the search fields in the body.
            String sig = DigestUtils.getSignature(params, "YOUR_APP_SECRET");
            requestParams.addHeader("sign", sig);
            requestParams.addHeader("token", PreferencesLocalUtils.getLoginToken(mActivity));
            // Device information is read from the application context and sent both as
            // facilityInfo and as its signature.
            FacilityInfoParam bean = Header.getHeaderParam(BaseApplication.getAppContext());
            requestParams.addHeader("facilityInfo", Header.getFacilityInfo(bean));
            requestParams.addHeader("facilityInfoSign", Header.getFacilityInfoSign(bean));
            // serializeNulls writes null fields as explicit JSON nulls instead of leaving them
            // out.
            Gson gson = new GsonBuilder().serializeNulls().create();
            String jsonStr = gson.toJson(requestBean);
            // The whole JSON document is posted as a single body parameter with an empty name.
            requestParams.addBodyParameter("", jsonStr);
            x.http().post(requestParams, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getSuccessResult("doctor/healthservice/serPatList",
                                result));
                    }
                    // The dialog is closed before parsing, and onFinished closes it again after
                    // this callback.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    if (StringUtils.isNotEmpty(result)) {
                        try {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ResJkfwTabData responseInfo = gson.fromJson(result, ResJkfwTabData.class);
                            if (responseInfo != null) {
                                String code = responseInfo.getCode();
                                String message = responseInfo.getMessage();
                                // For a code other than success, the server message is toasted
                                // and the load-more row is reset. The list and PAGE_NO stay
                                // unchanged.
                                if (StringUtils.isNotEmpty(code) && ResponseCons.SUCCESS_CODE.equals(code)) {
                                    ResJkfwTabData.ListJkfwTabData value = responseInfo.getValue();
                                    if (value != null) {
                                        // A stale reply is dropped before dataList is touched, so
                                        // dataList and PAGE_NO change only for the current
                                        // request.
                                        if (reqPage != PAGE_NO) {
                                            return;
                                        }
                                        List<ResJkfwTabData.JkfwTabData> list = value.getList();
                                        if (list != null) {
                                            dataList.addAll(list);
                                        }
                                        // Page 1 means a refresh, and setData then replaces the
                                        // adapter's rows instead of appending to them.
                                        boolean isRefresh = PAGE_NO == 1;
                                        setData(isRefresh, list);
                                    } else {
                                        // A success code with no value shows the error
                                        // placeholder.
                                        mAdapter.setEmptyView(errorDataView);
                                    }
                                } else {
                                    ToastUtils.showShort(mActivity, message);
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while parsing or handling the reply, such as an
                            // unexpected JSON shape, ends here and shows the error placeholder.
                            if (LogUtils.isErrorDebug) {
                                LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/serPatList") +
                                        e.toString());
                            }
                            mAdapter.setEmptyView(errorDataView);
                        }
                    } else {
                        // An empty reply body is treated as a server data error.
                        ToastUtils.showShort(mActivity, HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                        mAdapter.setEmptyView(errorDataView);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (LogUtils.isErrorDebug) {
                        LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/serPatList") +
                                ex.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        ToastUtils.showShort(mActivity, "网络错误");
                    } else { // 其他错误
                        ToastUtils.showShort(mActivity, "其他错误");
                    }
                    // Both error kinds show the error placeholder and mark the load-more footer as
                    // failed; the list and PAGE_NO stay as they were.
                    mAdapter.setEmptyView(errorDataView);
                    mAdapter.loadMoreFail();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    // A cancelled request only closes the dialog and leaves the list and page
                    // untouched.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }

                @Override
                public void onFinished() {
                    // Runs after the outcome callback. It logs the signed params when debug
                    // logging is on and closes the dialog.
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getRequestParam("doctor/healthservice/serPatList") +
                                params.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }
            });
        } catch (IOException e) {
            // Raised while the request is being prepared; in that case the post is never sent.
            e.printStackTrace();
        }
    }

    /**
     * Tapping the search field opens SearchPatientsActivity with the service id instead of
     * searching here. The field's text is still read as the name filter in getDataFromServer.
     */
    @Event({R.id.et_search})
    private void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                Bundle bundle = new Bundle();
                bundle.putString("bundle", healthServerId);
                IntentUtils.startActivityParams(mActivity, SearchPatientsActivity.class, bundle, false);
                break;
        }
    }

}

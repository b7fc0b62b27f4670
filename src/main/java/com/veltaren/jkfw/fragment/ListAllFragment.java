/*
 * Lists the doctor's patients for one health service, ten per page, from
 * doctor/healthservice/serPatList. onResume starts the refresh layout; its onRefresh clears
 * dataList, resets PAGE_NO to 1 and fetches, while the adapter's load-more listener fetches the
 * next page. Every accepted response goes through setData, which replaces or appends rows,
 * advances PAGE_NO and tells the adapter whether more pages may follow. PAGE_NO and dataList are
 * shared by refresh, load-more and the response callbacks. Tapping the search field opens
 * SearchPatientsActivity and passes it the service id.
 */
package com.veltaren.jkfw.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.gallenix.util.IntentUtils;
import com.gallenix.util.LogUtils;
import com.gallenix.util.StringUtils;
import com.gallenix.util.ToastUtils;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.jkfw.SearchPatientsActivity;
import com.veltaren.jkfw.adapter.JkfwTabAdapter;
import com.veltaren.jkfw.data.ReqJkfwTab;
import com.veltaren.jkfw.data.ResJkfwTabData;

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

@ContentView(R.layout.fragment_list)
public class ListAllFragment extends BaseFragment {

    /**
     * Service id from the arguments. It is sent as gmeServiceid in every request and forwarded to
     * the search screen, and it is null when no arguments were given.
     */
    private String gmeServiceId;

    @ViewInject(R.id.et_search)
    private EditText et_search;

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    private JkfwTabAdapter mAdapter;
    private View notDataView;
    private View errorDataView;
    @ViewInject(R.id.refresh_layout)
    private MaterialRefreshLayout refresh_layout;
    /**
     * Text placed in the patient-specific empty view during initView.
     */
    private String noPatientText = "暂无患者";
    /**
     * Next page to request, starting at 1. Only onRefresh resets it and only setData advances it,
     * so it is always one past the last page applied.
     */
    private int PAGE_NO = 1;

    /**
     * Accumulates the rows of every accepted page and is cleared on refresh. The adapter's rows
     * are set separately by setData.
     */
    private List<ResJkfwTabData.JkfwTabData> dataList;//所有数据

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            gmeServiceId = bundle.getString("healthServerId");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_patient_view, (ViewGroup) recyclerView.getParent(), false);
        // The shared empty layout is given a patient-specific image and text here.
        ImageView ivNoPatient = notDataView.findViewById(R.id.iv_no_data);
        ivNoPatient.setImageResource(R.mipmap.ic_patient_no_data);
        TextView tvNoPatient = notDataView.findViewById(R.id.tv_no_data);
        tvNoPatient.setText(noPatientText);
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
        mAdapter = new JkfwTabAdapter(getActivity(), false);
        mAdapter.openLoadAnimation(4);
        // Load-more asks for PAGE_NO, which setData has already moved one past the page just
        // shown.
        mAdapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromServer();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The refresh layout's own load-more is switched off because paging goes through the
        // adapter's listener; onRefreshLoadMore only closes its indicator.
        refresh_layout.setLoadMore(false);
        refresh_layout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Order on refresh: clear the rows and reset the page, start the fetch, re-enable
                // adapter load-more, then close the pull spinner at once while the loading dialog
                // covers the wait.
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
                materialRefreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refresh_layout != null) {
            // autoRefresh runs the onRefresh listener set in initView, so each resume reloads from
            // page 1 with the current search text.
            refresh_layout.autoRefresh();
        }
    }

    /**
     * Trace: page 1 returns 10 rows, so setNewData runs, PAGE_NO becomes 2 and loadMoreComplete is
     * called. Page 2 then returns 3 rows, so addData runs, PAGE_NO becomes 3 and
     * loadMoreEnd(false) is called. If page 1 returns 0 rows, the empty view is set and
     * loadMoreEnd(true) is called.
     */
    private void setData(boolean refresh, List data) {
        // The page advances even when the response holds no rows.
        PAGE_NO++;
        int size = data == null ? 0 : data.size();
        if (refresh) {//刷新
            if (size == 0) {
                mAdapter.setEmptyView(notDataView);
            }
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // 10 matches the requested pageSize: a full page means more may follow, and a shorter page
        // ends paging.
        if (size < 10) {
            mAdapter.loadMoreEnd(refresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 获取数据
     */
    private void getDataFromServer() {
        LoadingDialogManager.showLoadingDialog(mActivity);
        // reqPage captures the page at send time. The response is dropped if PAGE_NO has changed
        // since, for example when a refresh resets it to 1 while page 3 is still in flight.
        final int reqPage = PAGE_NO;
        // The signed map holds only the page number and size. The JSON body also carries the
        // search fields.
        final Map<String, Object> params = new HashMap<String, Object>() {{
            put("pageNum", PAGE_NO);
            put("pageSize", 10);
        }};
        ReqJkfwTab.SearchData searchData = new ReqJkfwTab.SearchData();
        searchData.setGmeServiceid(gmeServiceId);
        // The name filter is the trimmed text of the search field, read when the request is sent.
        searchData.setGmeName(et_search.getText().toString().trim());
        searchData.setGmeDoctorid(PreferencesLocalUtils.getDoctorId(mActivity));
        searchData.setTodayTime("");
        searchData.setMcoState("4");
        ReqJkfwTab requestBean = new ReqJkfwTab();
        requestBean.setPageNum(String.valueOf(PAGE_NO));
        requestBean.setPageSize(String.valueOf(10));
        requestBean.setValue(searchData);

        try {
            RequestParams ps = new RequestParams(HttpParamUtil.getBaseUrl2("doctor/healthservice/serPatList"));
            ps.addHeader("sign", DigestUtils.getSignature(params, "YOUR_SIGN_SECRET"));
            ps.addHeader("token", PreferencesLocalUtils.getLoginToken(mActivity));
            FacilityInfoParam bean = Header.getHeaderParam(BaseApplication.getAppContext());
            ps.addHeader("facilityInfo", Header.getFacilityInfo(bean));
            ps.addHeader("facilityInfoSign", Header.getFacilityInfoSign(bean));
            //以JSON形式提交请求体
            ps.setAsJsonContent(true);
            Gson gs = new GsonBuilder().serializeNulls().create();
            ps.setBodyContent(gs.toJson(requestBean));
            x.http().post(ps, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getSuccessResult("doctor/healthservice/serPatList", result));
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    if (StringUtils.isNotEmpty(result)) {
                        try {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ResJkfwTabData responseInfo = gson.fromJson(result, ResJkfwTabData.class);
                            if (responseInfo != null) {
                                String code = responseInfo.getCode();
                                String message = responseInfo.getMessage();
                                if (StringUtils.isNotEmpty(code) && ResponseCons.SUCCESS_CODE.equals(code)) {
                                    ResJkfwTabData.ListJkfwTabData value = responseInfo.getValue();
                                    if (value != null) {
                                        if (reqPage != PAGE_NO) {
                                            return;
                                        }
                                        List<ResJkfwTabData.JkfwTabData> data = value.getList();
                                        // A null list adds nothing to dataList, and setData then
                                        // treats it as zero rows.
                                        if (data != null) {
                                            dataList.addAll(data);
                                        }
                                        // A response for page 1 counts as a refresh, so setData
                                        // replaces the rows instead of appending them.
                                        boolean isRef = PAGE_NO == 1 ? true : false;
                                        setData(isRef, data);
                                    } else {
                                        mAdapter.setEmptyView(errorDataView);
                                    }
                                } else {
                                    // A non-success code shows the message and the error view,
                                    // and leaves the loaded rows as they were.
                                    ToastUtils.showShort(mActivity, message);
                                    mAdapter.setEmptyView(errorDataView);
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (Exception e) {
                            if (LogUtils.isErrorDebug) {
                                LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/serPatList") + e.toString());
                            }
                            // A parse failure shows the error view and leaves the adapter's
                            // load-more state untouched.
                            mAdapter.setEmptyView(errorDataView);
                        }
                    } else {
                        ToastUtils.showShort(mActivity, HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                        mAdapter.setEmptyView(errorDataView);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (LogUtils.isErrorDebug) {
                        LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/serPatList") + ex.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    // 判断网络异常类型
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        ToastUtils.showShort(mActivity, "网络错误");
                    } else { // 其他错误
                        ToastUtils.showShort(mActivity, "其他错误");
                    }
                    // A transport error marks the pending load-more as failed and shows the error
                    // view; rows already loaded stay in the adapter.
                    mAdapter.loadMoreFail();
                    mAdapter.setEmptyView(errorDataView);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel. It logs the signed page parameters in
                    // debug builds and hides the dialog again.
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getRequestParam("doctor/healthservice/serPatList") + params.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }
            });
        } catch (IOException e) {
            // An IOException while building the headers or signature stops the method after the
            // stack trace is printed, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 点击事件
     */
    @Event(value = {R.id.et_search})
    private void onClickListener(View view) {
        // The search screen receives the service id under the key "bundle".
        int id = view.getId();
        if (id == R.id.et_search) {
            Bundle bundle = new Bundle();
            bundle.putString("bundle", gmeServiceId);
            IntentUtils.startActivityParams(mActivity, SearchPatientsActivity.class, bundle, false);
        }
    }
}

/*
 * Shows a paged list of patients for one health service, requested for today's date, and reloads
 * it from the server each time the fragment resumes. Pull-to-refresh resets the page counter and
 * reloads page one, while the adapter's load-more callback asks for the next page; both go through
 * getDataFromServer, whose callback hands each page to setData. PAGE_NO is the shared state:
 * setData advances it after each page, refresh resets it, and a reply whose requested page no
 * longer matches it is dropped. Failures swap in an error empty view.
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
import com.gallenix.util.TimeUtils;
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

/**
 * The layout is inflated and the annotated fields are bound by the xUtils injection in
 * onCreateView, so they are null before that call.
 */
@ContentView(R.layout.fragment_list)
public class ListTodayFragment extends BaseFragment {

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    @ViewInject(R.id.refresh_layout)
    private MaterialRefreshLayout refresh_layout;

    @ViewInject(R.id.et_search)
    private EditText et_search;
    /**
     * Empty view for a first page with no rows; errorDataView replaces it whenever a request, its
     * response code or its parsing fails.
     */
    private View notDataView;
    private View errorDataView;
    private String noPatientText = "暂无患者";
    private JkfwTabAdapter mAdapter;
    /**
     * Next page to request, starting at 1; refresh resets it and setData adds one after each page
     * is applied, so a load-more call asks for the following page.
     */
    private int PAGE_NO = 1;
    private String gmeServiceId;//健康服务id
    /**
     * Every row received since the last pull-to-refresh, appended on each accepted page and
     * cleared on refresh.
     */
    private List<ResJkfwTabData.JkfwTabData> dataList;


    @Override
    public void onAttach(Activity mActivity1) {
        super.onAttach(mActivity1);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without this argument the id stays null and goes out as an explicit null, since the
            // request JSON serializes nulls.
            gmeServiceId = arguments.getString("healthServerId");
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
        // Runs after onCreateView, so recyclerView and refresh_layout are already bound when
        // initView uses them.
        initView();
        initListener();
    }

    private void initView() {
        // Inflated against the list's parent without attaching it, so the adapter can take it
        // later as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_patient_view, (ViewGroup) recyclerView.getParent(), false);
        ImageView iv_no_data = notDataView.findViewById(R.id.iv_no_data);
        iv_no_data.setImageResource(R.mipmap.ic_patient_no_data);//无患者显示图片
        TextView tv_no_data = notDataView.findViewById(R.id.tv_no_data);
        tv_no_data.setText(noPatientText);//无患者显示的文字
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
        //设置事件
        mAdapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {//上拉加载
                getDataFromServer();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置事件
        refresh_layout.setLoadMore(false);//关闭上拉加载
        // Pull-to-refresh clears the rows, restarts at page one and re-enables load-more;
        // finishRefresh runs right after the request is sent, so the spinner stops before the
        // reply arrives and the loading dialog covers the wait.
        refresh_layout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//下拉刷新
                //实现下拉刷新操作
                dataList.clear();
                PAGE_NO = 1;
                getDataFromServer();
                mAdapter.setEnableLoadMore(true);
                materialRefreshLayout.finishRefresh();//完成下拉刷新
            }

            @Override
            public void onfinish() {//刷新结束

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {//上拉加载更多的时候触发
                // Load-more is switched off on this layout above; this only closes the indicator
                // if it is ever triggered.
                materialRefreshLayout.finishRefreshLoadMore();
            }

        });
    }

    private void initListener() {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a call before the views are bound; autoRefresh starts a pull-to-refresh,
        // so each resume reloads page one with the current search text.
        if (refresh_layout != null) {
            refresh_layout.autoRefresh();
        }
    }

    /**
     * Applies one received page: a refresh replaces the adapter data and shows the no-patient view
     * if it is empty, while a later page is appended only when it has rows. Example: page 1
     * returns 10 rows, PAGE_NO becomes 2 and load-more stays on; page 2 returns 4 rows, PAGE_NO
     * becomes 3 and loadMoreEnd(false) ends loading.
     */
    private void setData(boolean isRefresh, List data) {
        PAGE_NO++;
        final int size = data == null ? 0 : data.size();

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
            // A full page of 10 keeps load-more on, so reaching the bottom asks for the next page
            // even when no rows remain.
            mAdapter.loadMoreComplete();
        }
    }

    private void getDataFromServer() {
        LoadingDialogManager.showLoadingDialog(mActivity);
        // Page this request was built for; the callback compares it with PAGE_NO to discard a
        // reply overtaken by a refresh. Example: page 3 is in flight when a refresh resets PAGE_NO
        // to 1, so the page-3 reply sees 3 != 1 and is dropped.
        final int reqPage = PAGE_NO;
        // Only pageNum and pageSize go into the signed map; the search filters in the body are not
        // part of the signature. onFinished also logs this map.
        Map<String, Object> paramsMap = new HashMap<String, Object>() {
            {
                put("pageNum", PAGE_NO);// 分页页数
                put("pageSize", 10);// 每页条数
            }
        };
        ReqJkfwTab.SearchData searchData=new ReqJkfwTab.SearchData();
        searchData.setGmeServiceid(gmeServiceId);//健康服务id
        // The search box is read when the request is built, so the filter is whatever text it
        // holds at that moment.
        searchData.setGmeName(et_search.getText().toString().trim());//患者姓名
        searchData.setGmeDoctorid(PreferencesLocalUtils.getDoctorId(mActivity));
        searchData.setTodayTime(TimeUtils.getNowTime("yyyy-MM-dd"));
        searchData.setMcoState("4");
        ReqJkfwTab requestBean=new ReqJkfwTab();
        // The body carries the page fields as strings, while the signed map holds them as
        // integers.
        requestBean.setPageNum(String.valueOf(PAGE_NO));
        requestBean.setPageSize(String.valueOf(10));
        requestBean.setValue(searchData);
        try {
            RequestParams params = new RequestParams(HttpParamUtil.getBaseUrl2("doctor/healthservice/serPatList"));
            String signature = DigestUtils.getSignature(paramsMap, "YOUR_SIGN_KEY");// 生成签名
            params.addHeader("sign", signature);// 添加签名
            params.addHeader("token", PreferencesLocalUtils.getLoginToken(mActivity));// 添加token
            // 添加facilityInfo,facilityInfoSign
            FacilityInfoParam facilityInfoParam = Header.getHeaderParam(BaseApplication.getAppContext());
            params.addHeader("facilityInfo", Header.getFacilityInfo(facilityInfoParam));
            params.addHeader("facilityInfoSign", Header.getFacilityInfoSign(facilityInfoParam));
            // The whole request is one body parameter with an empty name holding the JSON;
            // serializeNulls keeps unset search fields as explicit nulls.
            params.addBodyParameter("",new GsonBuilder().serializeNulls().create().toJson(requestBean));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getSuccessResult("doctor/healthservice/serPatList", result));
                    }
                    // The dialog is hidden here and again in onFinished, which xUtils calls after
                    // success, error or cancel.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    if (StringUtils.isNotEmpty(result)) {
                        //处理业务流程
                        try {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ResJkfwTabData responseInfo = gson.fromJson(result, ResJkfwTabData.class);
                            if (responseInfo != null) {
                                String code = responseInfo.getCode();
                                String message = responseInfo.getMessage();
                                if (StringUtils.isNotEmpty(code) && ResponseCons.SUCCESS_CODE.equals(code)) {
                                    ResJkfwTabData.ListJkfwTabData jkfwTabData = responseInfo.getValue();
                                    if (jkfwTabData != null) {
                                        // A stale reply returns after the dialog is hidden, so it
                                        // changes neither dataList nor the adapter.
                                        if (reqPage != PAGE_NO) {
                                            return;
                                        }
                                        List<ResJkfwTabData.JkfwTabData> list = jkfwTabData.getList();
                                        if (list != null) {
                                            dataList.addAll(list);
                                        }
                                        // PAGE_NO still holds the page just received here, because
                                        // setData advances it only afterwards.
                                        boolean isRefresh = PAGE_NO == 1;
                                        setData(isRefresh, list);
                                    } else {
                                        // A success code that carries no value shows the error
                                        // view.
                                        mAdapter.setEmptyView(errorDataView);
                                    }
                                } else {
                                    // A non-success code shows the server message and the error
                                    // view, and leaves the loaded rows as they were.
                                    ToastUtils.showShort(mActivity, message);
                                    mAdapter.setEmptyView(errorDataView);
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (Exception e) {
                            if (LogUtils.isErrorDebug) {
                                LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/serPatList") + e.toString());
                            }

                            // Parsing or adapter failures land here and show the error view
                            // without a toast.
                            mAdapter.setEmptyView(errorDataView);
                        }
                    } else {
                        // An empty reply gets the generic server-data message and the error view.
                        ToastUtils.showShort(mActivity, HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                        mAdapter.setEmptyView(errorDataView);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (LogUtils.isErrorDebug) {
                        LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/serPatList") + ex.toString());
                    }
                    //隐藏加载圈圈
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    //错误信息
                    if (ex instanceof HttpException) {
                        HttpException httpEx = (HttpException) ex;
                        ToastUtils.showShort(mActivity, "网络错误");
                    } else {
                        ToastUtils.showShort(mActivity, "其他错误");
                    }
                    mAdapter.setEmptyView(errorDataView);
                    // PAGE_NO was not advanced, so a retry after loadMoreFail asks for the same
                    // page again.
                    mAdapter.loadMoreFail();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    // A cancelled request only hides the dialog; PAGE_NO and the list stay as they
                    // were.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }

                @Override
                public void onFinished() {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getRequestParam("doctor/healthservice/serPatList") + paramsMap.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
    /**
     * Tapping the search box opens the search screen instead of filtering here, passing the
     * service id under the key bundle.
     */
    @Event(value = {R.id.et_search})
    private void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                //搜索框
                Bundle bundle=new Bundle();
                bundle.putString("bundle",gmeServiceId);
                IntentUtils.startActivityParams(mActivity, SearchPatientsActivity.class,bundle, false);
                break;
        }
    }

}

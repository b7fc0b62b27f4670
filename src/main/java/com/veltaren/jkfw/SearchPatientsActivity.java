/*
 * Searches the patients of one health service by name and shows them in a paged list. A search
 * starts from the keyboard's search action or a tap on the field's right-hand icon; each start
 * clears dataList, resets PAGE_NO to 1 and calls getDataFromServer. The adapter's load-more
 * callback calls the same method with the current PAGE_NO, so PAGE_NO is shared state that names
 * the next page to fetch. getDataFromServer posts a signed JSON request; a successful reply is
 * appended to dataList and passed to setData, which advances PAGE_NO and decides whether more
 * pages remain.
 */
package com.veltaren.jkfw;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.gallenix.base.BaseStatusXutilsActivity;
import com.gallenix.common.util.HttpParamUtil;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.LogUtils;
import com.gallenix.util.StringUtils;
import com.gallenix.util.ToastUtils;
import com.gallenix.widget.loading.LoadingDialogManager;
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

@ContentView(R.layout.activity_search_list)
public class SearchPatientsActivity extends BaseStatusXutilsActivity {
    @ViewInject(R.id.refresh_layout)
    private MaterialRefreshLayout refresh_layout;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    @ViewInject(R.id.et_search)
    private EditText et_search;
    @ViewInject(R.id.tv_cancle)
    private TextView tv_cancle;
    private Activity mActivity = SearchPatientsActivity.this;
    private JkfwTabAdapter mAdapter;
    /**
     * Next page number to request; a response to page 1 replaces the list, and any later page is
     * appended.
     */
    private int PAGE_NO = 1;
    private View notDataView,errorDataView;
    /**
     * Accumulates every item loaded since the last refresh or search and is cleared in onRefresh()
     * and on each search.
     */
    private List<ResJkfwTabData.JkfwTabData> dataList;
    /**
     * Service id read from the "bundle" extra and sent as gmeServiceid with every request.
     */
    private String gmeServiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry extras with "bundle" (the service id), because getExtras() is
        // dereferenced directly.
        gmeServiceId = getIntent().getExtras().getString("bundle");
        initView();
        initListener();
    }

    private void initView() {
        // Inflated against the RecyclerView's parent without attaching, so the layout params
        // resolve but the adapter decides when to show the view.
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        errorDataView = getLayoutInflater().inflate(R.layout.list_error_view, (ViewGroup)recyclerView.getParent(), false);
        errorDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        dataList = new ArrayList<>();

        mAdapter = new JkfwTabAdapter(mActivity,false);
        mAdapter.openLoadAnimation(4);
        // Fetches whatever page PAGE_NO currently holds, which setData advanced after the previous
        // page.
        mAdapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromServer();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The refresh layout's own load-more is turned off; paging runs through the adapter's
        // load-more instead.
        refresh_layout.setLoadMore(false);
        refresh_layout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh resets like a new search, so the next response replaces the
                // list.
                dataList.clear();
                PAGE_NO = 1;
                getDataFromServer();
                // Turns load-more back on in case an earlier short page ended it.
                mAdapter.setEnableLoadMore(true);
                materialRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                materialRefreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void onfinish() {
            }

        });
    }

    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query; returning false leaves the action
                // unconsumed.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    dataList.clear();
                    PAGE_NO = 1;
                    getDataFromServer();
                }
                return false;
            }
        });

        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; without one, touches
                // are ignored here.
                Drawable drawable = et_search.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // 点击右侧图标时触发搜索
                if (event.getX() > et_search.getWidth() - et_search.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    // Example: width 600, right padding 20, icon 48 wide; a release at x above 532
                    // counts as a tap on the icon.
                    dataList.clear();
                    PAGE_NO = 1;
                    getDataFromServer();
                }
                // Returns false so the EditText still handles the touch itself, for example focus
                // and cursor placement.
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setData(boolean isRefresh, List data) {
        // Advances even when the page came back empty.
        PAGE_NO ++;
        // A null list counts as zero items.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size == 0){
                mAdapter.setEmptyView(notDataView);
            }
            // On a first page the adapter content is replaced outright, with the empty view set
            // beforehand when nothing came back.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // Fewer than 10 items (the page size) ends paging: 7 items call loadMoreEnd, while exactly
        // 10 call loadMoreComplete and allow one more request, which may return none.
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void getDataFromServer() {
        LoadingDialogManager.showLoadingDialog(mActivity);

        // This map feeds only the sign header and the debug log; the body is built from
        // headerParam, which carries the same page values as strings.
        final Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("pageNum", PAGE_NO);
                put("pageSize", 10);
            }
        };
        // The search term is the trimmed field text, filtered by this service and the stored
        // doctor id.
        ReqJkfwTab.SearchData search = new ReqJkfwTab.SearchData();
        search.setGmeServiceid(gmeServiceId);
        search.setGmeName(et_search.getText().toString().trim());
        search.setGmeDoctorid(PreferencesLocalUtils.getDoctorId(mActivity));
        search.setTodayTime("");
        search.setMcoState("4");

        ReqJkfwTab headerParam = new ReqJkfwTab();
        headerParam.setPageNum(String.valueOf(PAGE_NO));
        headerParam.setPageSize(String.valueOf(10));
        headerParam.setValue(search);

        try {
            // getBaseUrl2 is the call that can throw the IOException caught at the end; in that
            // case no request is sent.
            final String url = HttpParamUtil.getBaseUrl2("doctor/healthservice/serPatList");
            RequestParams requestParams = new RequestParams(url);
            // 方法内加入消息签名
            requestParams.addHeader("sign", DigestUtils.getSignature(params, "YOUR_SIGN_KEY"));
            // The login token is read fresh on every request.
            requestParams.addHeader("token", PreferencesLocalUtils.getLoginToken(mActivity));

            // 设置服务器需校验的header
            FacilityInfoParam facilityInfoParam = Header.getHeaderParam(BaseApplication.getAppContext());
            // The facility info and its signature are built from the same FacilityInfoParam, so
            // they describe the same values.
            requestParams.addHeader("facilityInfo", Header.getFacilityInfo(facilityInfoParam));
            requestParams.addHeader("facilityInfoSign", Header.getFacilityInfoSign(facilityInfoParam));

            requestParams.setAsJsonContent(true);

            // serializeNulls writes null fields as JSON null rather than leaving them out.
            Gson gson = new GsonBuilder().serializeNulls().create();
            // The whole request object is sent as the JSON body.
            requestParams.setBodyContent(gson.toJson(headerParam));

            // 获取数据
            x.http().post(requestParams, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getSuccessResult("doctor/healthservice/serPatList", result));
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);

                    if (StringUtils.isNotEmpty(result)) {
                        try {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ResJkfwTabData dto = gson.fromJson(result, ResJkfwTabData.class);
                            if (dto != null) {
                                String code = dto.getCode();
                                String message = dto.getMessage();
                                if (StringUtils.isNotEmpty(code) && ResponseCons.SUCCESS_CODE.equals(code)) {
                                    ResJkfwTabData.ListJkfwTabData data = dto.getValue();
                                    if (data != null) {
                                        List<ResJkfwTabData.JkfwTabData> serviceList = data.getList();
                                        if (serviceList != null){
                                            // dataList keeps every item since the last reset,
                                            // while the adapter receives only this page.
                                            dataList.addAll(serviceList);
                                        }
                                        // Checked before setData increments PAGE_NO: a page-1
                                        // reply is treated as a refresh, after which PAGE_NO
                                        // becomes 2.
                                        boolean isRefresh = PAGE_NO == 1;
                                        setData(isRefresh,serviceList);
                                    } else {
                                        // A reply with no value shows the error view and leaves
                                        // PAGE_NO unchanged.
                                        mAdapter.setEmptyView(errorDataView);
                                    }
                                } else {
                                    // A non-success code shows the server's message and marks
                                    // load-more failed, so a retry asks for the same PAGE_NO.
                                    ToastUtils.showShort(mActivity, message);
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (Exception e) {
                            if (LogUtils.isErrorDebug) {
                                LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/serPatList") + e.toString());
                            }
                            // Any parse or handling failure shows the error view without advancing
                            // PAGE_NO.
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
                    if (ex instanceof HttpException) { //网络错误
                        HttpException httpEx = (HttpException) ex;
                        ToastUtils.showShort(mActivity, "网络错误");
                    } else { //其他错误
                        ToastUtils.showShort(mActivity, "其他错误");
                    }
                    // Network or other failures both show the error view and fail load-more, so
                    // PAGE_NO stays put for a retry.
                    mAdapter.setEmptyView(errorDataView);
                    mAdapter.loadMoreFail();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    // A cancelled request only dismisses the loading dialog; the list and PAGE_NO
                    // stay as they were.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }

                @Override
                public void onFinished() {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getRequestParam("doctor/healthservice/serPatList")
                                + params.toString());
                    }
                    // onFinished follows success, error and cancel alike, so the dialog is
                    // dismissed here whichever path ran.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件监听
     **/
    @Event(value = {R.id.tv_cancle})
    private void onClickListener(View v) {
        // Only tv_cancle is bound to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
        }
    }
}

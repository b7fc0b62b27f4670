/*
 * Shows one group member's detail: a header with photo, name, age and phone, and two lists of
 * service records, one for today and one for history. The member is picked by metGroupid and
 * metMemberid from the fragment arguments. Every resume posts one signed JSON request that reloads
 * the header and both lists together. The member data from the response is kept in
 * mGroupMemberData, and a click on lin_detail reads it to decide whether to open
 * PatientChatActivity. Each list has its own adapter and its own pair of empty and error views.
 */
package com.veltaren.jkfw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.single.Header;
import com.elrivia.help.single.param.FacilityInfoParam;
import com.elrivia.help.util.DigestUtils;
import com.elrivia.help.util.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallenix.base.BaseApplication;
import com.gallenix.base.BaseFragment;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.common.util.HttpParamUtil;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.LogUtils;
import com.gallenix.util.StringUtils;
import com.gallenix.util.ToastUtils;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.gallenix.widget.roundimage.RoundImageView;
import com.veltaren.jkfw.adapter.JkfwDetailHistoryAdapter;
import com.veltaren.jkfw.adapter.JkfwDetailTodayAdapter;
import com.veltaren.jkfw.data.ReqJkfwDetail;
import com.veltaren.jkfw.data.ResDetailServiceData;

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
 * 详情
 * 服务
 */
@ContentView(R.layout.fragment_list_detail)
public class DetailServiceFragment extends BaseFragment {

    /**
     * setData only ever hides this view, for a member whose isFriend is 0; nothing in this class
     * makes it visible again.
     */
    @ViewInject(R.id.ivRight)
    private ImageView ivRight;

    @ViewInject(R.id.iv_left_head)
    private RoundImageView iv_left_head;

    /**
     * 姓名
     */
    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    @ViewInject(R.id.tv_age)
    private TextView tv_age;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.lin_detail)
    private LinearLayout lin_detail;

    @ViewInject(R.id.recyclerViewToday)
    private RecyclerView recyclerViewToday;

    @ViewInject(R.id.recyclerViewHistory)
    private RecyclerView recyclerViewHistory;


    /**
     * One adapter per list; each receives full replacement data on every successful load, with no
     * paging.
     */
    private JkfwDetailTodayAdapter mAdapterToday;
    private JkfwDetailHistoryAdapter mAdapterHistory;

    /**
     * Empty and error views for the today list.
     */
    private View notDataView;
    private View errorDataView;


    private View historyNotDataView;
    private View historyErrorDataView;


    /**
     * Request keys read from the arguments in onAttach; null if no arguments were set.
     */
    private String metGroupid;
    private String metMemberid;
    /**
     * Member data from the last response that carried it. It stays null until then, and a later
     * response without it keeps the old value; onClickListener reads it.
     */
    private ResDetailServiceData.GroupMemberData mGroupMemberData;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            metGroupid = bundle.getString("metGroupid");
            metMemberid = bundle.getString("metMemberid");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject inflates the layout named by @ContentView and binds the @ViewInject fields and
        // @Event handler, so initView must run after this.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_view, (ViewGroup) recyclerViewToday.getParent(), false);
        // A View can have only one parent, so each list gets its own empty and error view.
        // notDataView and errorDataView go to the today list, historyNotDataView and
        // historyErrorDataView to the history list.
        historyNotDataView = getLayoutInflater().inflate(R.layout.list_empty_view, (ViewGroup) recyclerViewToday.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Like the empty views, both error views take layout params from the today list's parent
        // and are not attached here; the adapters place them through setEmptyView.
        errorDataView = getLayoutInflater().inflate(R.layout.list_error_view, (ViewGroup) recyclerViewToday.getParent(), false);
        historyErrorDataView = getLayoutInflater().inflate(R.layout.list_error_view, (ViewGroup) recyclerViewToday.getParent(), false);
        errorDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Neither adapter gets a load-more listener, so each list shows everything the server
        // returns in one response.
        mAdapterToday = new JkfwDetailTodayAdapter(getActivity());
        mAdapterToday.openLoadAnimation(4);//设置加载动画
        recyclerViewToday.setLayoutManager(new LinearLayoutManager(recyclerViewToday.getContext()));
        recyclerViewToday.setAdapter(mAdapterToday);
        recyclerViewToday.setItemAnimator(new DefaultItemAnimator());

        mAdapterHistory = new JkfwDetailHistoryAdapter(getActivity());
        mAdapterHistory.openLoadAnimation(4);//设置加载动画
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(recyclerViewHistory.getContext()));
        recyclerViewHistory.setAdapter(mAdapterHistory);
        recyclerViewHistory.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen, such as the chat opened by
        // onClickListener, refreshes the header and both lists.
        getDataFromServer();
    }

    /**
     * Posts the member keys as JSON and fills the screen from the answer. A success with a value
     * updates the header when member data is present and replaces each list on its own. A success
     * without a value, a parse error, an empty body or a network error sets the error views
     * without clearing current rows. A non-success code only shows the server message.
     */
    private void getDataFromServer() {
        LoadingDialogManager.showLoadingDialog(mActivity);
        //sign
        final Map<String, Object> params = new HashMap<String, Object>() {{
            put("metGroupid", metGroupid);
            put("metMemberid", metMemberid);
        }};
        ReqJkfwDetail.JkfwDetail searchData = new ReqJkfwDetail.JkfwDetail();
        searchData.setMetGroupid(metGroupid);
        searchData.setMetMemberid(metMemberid);

        ReqJkfwDetail requestBean = new ReqJkfwDetail();
        // requestBean wraps searchData as its value and is the object serialized into the body
        // below.
        requestBean.setValue(searchData);


        try {
            RequestParams requestParams = new RequestParams(HttpParamUtil.getBaseUrl2("doctor/healthservice/executelist"));
            requestParams.addHeader("sign", DigestUtils.getSignature(params, "YOUR_APP_SECRET"));
            requestParams.addHeader("token", PreferencesLocalUtils.getLoginToken(mActivity));
            //facilityInfo
            FacilityInfoParam bean = Header.getHeaderParam(BaseApplication.getAppContext());
            requestParams.addHeader("facilityInfo", Header.getFacilityInfo(bean));
            requestParams.addHeader("facilityInfoSign", Header.getFacilityInfoSign(bean));
            Gson gson;
            // serializeNulls keeps null fields in the JSON, so a missing metMemberid is sent as
            // null rather than left out.
            gson = new GsonBuilder().serializeNulls().create();
            // The request body is the JSON of requestBean.
            requestParams.setAsJsonContent(true);
            requestParams.setBodyContent(gson.toJson(requestBean));
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    //打印输出
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getSuccessResult("doctor/healthservice/executelist", result));
                    }
                    // Hidden before parsing so every path below leaves the dialog closed;
                    // onFinished hides it again.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    if (StringUtils.isNotEmpty(result)) {
                        try {
                            Gson gson;
                            gson = new GsonBuilder().serializeNulls().create();
                            ResDetailServiceData responseInfo = gson.fromJson(result, ResDetailServiceData.class);
                            // A null parse result changes nothing else: no toast and no view
                            // update.
                            if (responseInfo != null) {
                                String code = responseInfo.getCode();
                                String message = responseInfo.getMessage();
                                if (StringUtils.isNotEmpty(code) && code.equals(ResponseCons.SUCCESS_CODE)) {
                                    ResDetailServiceData.DetailServiceData value = responseInfo.getValue();
                                    if (value != null) {
                                        ResDetailServiceData.GroupMemberData data = value.getHealthGroupMemberModel();
                                        if (data != null) {
                                            // Stored before setData so a click on lin_detail acts
                                            // on the member now shown.
                                            mGroupMemberData = data;
                                            setData(data);
                                        }
                                        List<ResDetailServiceData.ServiceData> todayList = value.getExcutesToday();
                                        List<ResDetailServiceData.ServiceData> historyList = value.getExcutesHis();
                                        // A null or empty list clears the old items and sets
                                        // the empty view, and each list is judged on its
                                        // own.
                                        if (todayList != null && todayList.size() > 0) {
                                            // Example: a todayList with 3 items and an empty
                                            // historyList give 3 today rows and the history empty
                                            // view.
                                            mAdapterToday.setNewData(todayList);
                                        } else {
                                            mAdapterToday.setNewData(new ArrayList<ResDetailServiceData.ServiceData>());
                                            mAdapterToday.setEmptyView(notDataView);
                                        }
                                        if (historyList != null && historyList.size() > 0) {
                                            mAdapterHistory.setNewData(historyList);
                                        } else {
                                            mAdapterHistory.setNewData(new ArrayList<ResDetailServiceData.ServiceData>());
                                            mAdapterHistory.setEmptyView(historyNotDataView);
                                        }
                                    } else {
                                        // Success without a value keeps whatever rows are already
                                        // shown and only swaps in the error views.
                                        mAdapterToday.setEmptyView(errorDataView);
                                        mAdapterHistory.setEmptyView(historyErrorDataView);
                                    }
                                } else {
                                    // A non-success code shows only the server message; the
                                    // header, lists and empty views stay as they were.
                                    ToastUtils.showShort(mActivity, message);
                                }
                            }
                        } catch (Exception e) {
                            if (LogUtils.isErrorDebug) {
                                LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/executelist") + e.toString());
                            }
                            // A parse failure is handled like a missing value: rows stay, error
                            // views are set.
                            mAdapterToday.setEmptyView(errorDataView);
                            mAdapterHistory.setEmptyView(historyErrorDataView);
                        }
                    } else {
                        ToastUtils.showShort(mActivity, HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                        mAdapterToday.setEmptyView(errorDataView);
                        mAdapterHistory.setEmptyView(historyErrorDataView);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (LogUtils.isErrorDebug) {
                        LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/executelist") + ex.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    // Network and other errors differ only in toast text; both set the error views
                    // on both lists.
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        ToastUtils.showShort(mActivity, "网络错误");
                    } else {
                        ToastUtils.showShort(mActivity, "其他错误");
                    }
                    mAdapterToday.setEmptyView(errorDataView);
                    mAdapterHistory.setEmptyView(historyErrorDataView);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    // Cancellation only closes the dialog; the header and lists are left as they
                    // were.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }

                @Override
                public void onFinished() {
                    //打印输出
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getRequestParam("doctor/healthservice/executelist") + params.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the header from the member data. The photo loads through GlideUtils with
     * ic_my_head_default passed along. Name, age and phone each go through
     * StringUtils.setStringAll before display, and an age of 35 is shown as (35岁).
     */
    private void setData(ResDetailServiceData.GroupMemberData bean) {
        GlideUtils.loadPicture(mActivity, R.mipmap.ic_my_head_default, bean.getGmePhotohead(), iv_left_head);
        tv_name.setText("" + StringUtils.setStringAll(bean.getGmeName()));
        tv_age.setText("(" + StringUtils.setStringAll(bean.getGmeAge()) + "岁)");
        tv_phone.setText("" + StringUtils.setStringAll(bean.getGmeTelphone()));
        // Only a value of 0 changes anything here: ivRight is set to GONE, and a later member with
        // another value leaves it hidden.
        if (bean.getIsFriend() == 0) {
            ivRight.setVisibility(View.GONE);
        }
    }


    @Event({R.id.lin_detail})
    private void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.lin_detail:
                // The checks run in this order: a member whose isFriend is 0 gets a non-friend
                // toast, then a member with an empty MacHxCode gets a no-chat-id toast, and only
                // then is a null member dropped silently. Example: isFriend 1 with an empty
                // MacHxCode stops at the second toast.
                if (mGroupMemberData != null && mGroupMemberData.getIsFriend() == 0) {
                    ToastUtils.showLongToast("非好友关系,无法聊天");
                    return;
                }
                if (mGroupMemberData != null && TextUtil.isEmpty(mGroupMemberData.getMacHxCode())) {
                    ToastUtils.showLongToast("无法获取聊天id");
                    return;
                }
                // member data not loaded yet
                if (mGroupMemberData == null) {
                    return;
                }
                // Opens the chat screen with MacHxCode passed as the userId extra.
                Intent intent = new Intent(getActivity(), PatientChatActivity.class);
                intent.putExtra("userId", mGroupMemberData.getMacHxCode());
                startActivity(intent);
                break;
        }
    }

}

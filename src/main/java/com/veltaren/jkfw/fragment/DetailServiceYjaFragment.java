/*
 * Shows one health-service group member's header and execution history, loaded from the
 * doctor/healthservice/executelist endpoint using the group and member ids from the fragment
 * arguments. onAttach stores those ids, onActivityCreated builds the history list and its two
 * placeholder views, and every onResume posts a fresh signed JSON request through xUtils. The
 * success callback keeps the member record in mGroupMemberData, fills the header views from it and
 * hands the history rows to the adapter. The click handler on the header row reads that stored
 * record, so tapping it does nothing until a successful response has arrived.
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
import com.veltaren.jkfw.data.ReqJkfwDetail;
import com.veltaren.jkfw.data.ResDetailServiceData;

import java.io.IOException;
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

@ContentView(R.layout.fragment_list_detail_yja)
public class DetailServiceYjaFragment extends BaseFragment {

    /**
     * Group and member ids read from the arguments in onAttach. They go into both the signed
     * parameter map and the JSON body of each request, and stay null when no arguments were
     * supplied.
     */
    private String metGroupid;
    private String metMemberid;

    @ViewInject(R.id.recyclerViewHistory)
    private RecyclerView recyclerViewHistory;
    /**
     * Created in initView; the success and error callbacks below either fill it with history rows
     * or switch it to one of the two placeholder views.
     */
    private JkfwDetailHistoryAdapter mAdapterHistory;
    /**
     * notDataView is shown when the call succeeds but returns no history rows. errorDataView
     * covers an empty body, a parse failure, a missing value object and transport errors.
     */
    private View notDataView;
    private View errorDataView;

    @ViewInject(R.id.iv_left_head)
    private RoundImageView iv_left_head;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_age)
    private TextView tv_age;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.lin_detail)
    private LinearLayout lin_detail;
    @ViewInject(R.id.ivRight)
    private ImageView ivRight;
    /**
     * Member record from the last successful response. It is null until then, and onClickListener
     * returns early while it is null.
     */
    private ResDetailServiceData.GroupMemberData mGroupMemberData;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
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
        // Inflation and field injection happen in this one call, driven by the @ContentView and
        // @ViewInject annotations.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here because it needs the injected RecyclerView and its parent, which
        // exist only after onCreateView.
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Both placeholders are inflated against the list's parent without being attached, so the
        // adapter can show either one later through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_view, (ViewGroup) recyclerViewHistory.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        errorDataView = getLayoutInflater().inflate(R.layout.list_error_view, (ViewGroup) recyclerViewHistory.getParent(), false);
        errorDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mAdapterHistory = new JkfwDetailHistoryAdapter(getActivity());
        mAdapterHistory.openLoadAnimation(4);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(recyclerViewHistory.getContext()));
        recyclerViewHistory.setAdapter(mAdapterHistory);
        recyclerViewHistory.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume reloads the header and history every time the fragment becomes
        // visible again, for example after returning from the chat screen.
        getDataFromServer();
    }

    /**
     * 获取执行历史数据
     */
    private void getDataFromServer() {
        // The dialog shown here is hidden in the success, error and cancel callbacks, and again in
        // onFinished.
        LoadingDialogManager.showLoadingDialog(mActivity);
        // This map is used only for the sign header and the debug log in onFinished. The body is
        // built separately from requestBean and carries the same two ids.
        final Map<String, Object> params = new HashMap<String, Object>() {{
            put("metGroupid", metGroupid);
            put("metMemberid", metMemberid);
        }};
        ReqJkfwDetail.JkfwDetail searchData = new ReqJkfwDetail.JkfwDetail();
        searchData.setMetGroupid(metGroupid);
        searchData.setMetMemberid(metMemberid);
        ReqJkfwDetail requestBean = new ReqJkfwDetail();
        requestBean.setValue(searchData);

        try {
            RequestParams ps = new RequestParams(HttpParamUtil.getBaseUrl2("doctor/healthservice/executelist"));
            // Four headers go with the body: a signature computed over params, the stored login
            // token, and the device facility info together with its own signature from Header.
            ps.addHeader("sign", DigestUtils.getSignature(params, "YOUR_SIGN_SECRET"));
            ps.addHeader("token", PreferencesLocalUtils.getLoginToken(mActivity));
            FacilityInfoParam bean = Header.getHeaderParam(BaseApplication.getAppContext());
            ps.addHeader("facilityInfo", Header.getFacilityInfo(bean));
            ps.addHeader("facilityInfoSign", Header.getFacilityInfoSign(bean));
            //以JSON形式提交请求体
            ps.setAsJsonContent(true);
            // serializeNulls writes null fields as explicit JSON nulls, so a missing id still
            // appears in the body instead of being left out.
            Gson gs = new GsonBuilder().serializeNulls().create();
            ps.setBodyContent(gs.toJson(requestBean));
            x.http().post(ps, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getSuccessResult("doctor/healthservice/executelist", result));
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    // Outcomes of the success callback: an empty body gives a toast and the error
                    // view. A parse exception gives the error view. A non-success code gives only
                    // a toast and leaves the list as it was. A success code with a null value
                    // gives the error view.
                    if (StringUtils.isNotEmpty(result)) {
                        try {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ResDetailServiceData responseInfo = gson.fromJson(result, ResDetailServiceData.class);
                            if (responseInfo != null) {
                                String code = responseInfo.getCode();
                                String message = responseInfo.getMessage();
                                if (StringUtils.isNotEmpty(code) && ResponseCons.SUCCESS_CODE.equals(code)) {
                                    ResDetailServiceData.DetailServiceData value = responseInfo.getValue();
                                    if (value != null) {
                                        ResDetailServiceData.GroupMemberData data = value.getHealthGroupMemberModel();
                                        // If the member record is missing, the previous
                                        // mGroupMemberData and header stay unchanged, but the
                                        // history part of the response is still applied.
                                        if (data != null) {
                                            mGroupMemberData = data;
                                            setData(data);
                                        }
                                        List<ResDetailServiceData.ServiceData> historyList = value.getExcutesHis();
                                        if (historyList != null && historyList.size() > 0) {
                                            mAdapterHistory.setNewData(historyList);
                                        } else {
                                            // Clearing with null before setting the empty view
                                            // removes rows from an earlier load, so the
                                            // placeholder appears instead of stale history.
                                            mAdapterHistory.setNewData(null);
                                            mAdapterHistory.setEmptyView(notDataView);
                                        }
                                    } else {
                                        mAdapterHistory.setEmptyView(errorDataView);
                                    }
                                } else {
                                    ToastUtils.showShort(mActivity, message);
                                }
                            }
                        } catch (Exception e) {
                            if (LogUtils.isErrorDebug) {
                                LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/executelist") + e.toString());
                            }
                            mAdapterHistory.setEmptyView(errorDataView);
                        }
                    } else {
                        ToastUtils.showShort(mActivity, HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                        mAdapterHistory.setEmptyView(errorDataView);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (LogUtils.isErrorDebug) {
                        LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/executelist") + ex.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    // 判断网络异常类型
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        ToastUtils.showShort(mActivity, "网络错误");
                    } else { // 其他错误
                        ToastUtils.showShort(mActivity, "其他错误");
                    }
                    mAdapterHistory.setEmptyView(errorDataView);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    // A cancelled request only closes the dialog; the list and header keep
                    // whatever they showed before.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }

                @Override
                public void onFinished() {
                    // onFinished follows whichever of the other callbacks ran. It logs the signed
                    // parameters in debug builds and hides the dialog once more.
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getRequestParam("doctor/healthservice/executelist") + params.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }
            });
        } catch (IOException e) {
            // An IOException while building the request ends the method after the stack trace is
            // printed, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from the member record. For an age of "35" the age view reads "(35岁)".
     * GlideUtils receives the default head image together with the photo url.
     */
    private void setData(ResDetailServiceData.GroupMemberData bean) {
        GlideUtils.loadPicture(mActivity, R.mipmap.ic_my_head_default, bean.getGmePhotohead(), iv_left_head);
        tv_name.setText(StringUtils.setStringAll(bean.getGmeName()));
        tv_age.setText("(" + StringUtils.setStringAll(bean.getGmeAge()) + "岁)");
        tv_phone.setText(StringUtils.setStringAll(bean.getGmeTelphone()));
        // A value of 0 hides the right-hand arrow. Any other value leaves the arrow as the layout
        // defines it.
        if (bean.getIsFriend() == 0) {//1 好友
            ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * 点击事件
     */
    @Event(value = {R.id.lin_detail})
    private void onClickListener(View view) {
        // Checks run in a fixed order: no data yet returns silently, a non-friend gets a toast, an
        // empty chat code gets a toast, and only then does the chat screen open with that code as
        // userId.
        int id = view.getId();
        if (id == R.id.lin_detail) {
            // 数据尚未加载
            if (mGroupMemberData == null) {
                return;
            }
            if (mGroupMemberData != null && mGroupMemberData.getIsFriend() == 0) {
                ToastUtils.showLongToast("非好友关系,无法聊天");
                return;
            }
            if (mGroupMemberData != null && TextUtil.isEmpty(mGroupMemberData.getMacHxCode())) {
                ToastUtils.showLongToast("无法获取聊天id");
                return;
            }
            Intent intent = new Intent(getActivity(), PatientChatActivity.class);
            intent.putExtra("userId", mGroupMemberData.getMacHxCode());//环信id
            startActivity(intent);
        }
    }
}

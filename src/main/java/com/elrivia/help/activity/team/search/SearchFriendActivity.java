/*
 * Finds another user either by a phone number typed into etPhone or by scanning a QR code, then
 * routes to the matching screen. Both paths send a DocDetailRequest with the session user ID plus
 * either friendInfo (the phone) or qrcode to selectDocFriendDetail. A null result opens
 * SearchFriendNoDataActivity. A found user who is missing from the local friend store or marked
 * deleted opens SearchFriendResultActivity, and an existing friend goes straight to ChatActivity.
 * The QR path starts CaptureActivity with request code 105 and continues in onActivityResult.
 */
package com.elrivia.help.activity.team.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.blankj.utilcode.util.RegexUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.team.chat.ChatActivity;
import com.elrivia.help.bean.doctor.DocDetailRequest;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.db.Friend;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.zxing.activity.CaptureActivity;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 查找好友
 */
public class SearchFriendActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivMyQRCode)
    ImageView ivMyQRCode;
    @BindView(R.id.tvQRCode)
    TextView tvQRCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_firend_search;
    }

    public void init() {
        // Only the keyboard's search action triggers a lookup; any other action returns false so
        // the default editor handling applies.
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isEnter = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etPhone);
                    // The trimmed text must pass RegexUtils.isMobileExact. If it fails, the
                    // keyboard is already hidden, a toast is shown, and false is returned, so no
                    // request is made.
                    if (!RegexUtils.isMobileExact(etPhone.getText().toString().trim())) {
                        showToast("请输入正确的手机号");
                        return false;
                    }
                    // Returning true marks the search action as consumed once a request has been
                    // started.
                    isEnter = true;
                    searchFriend(etPhone.getText().toString().trim());
                }
                return isEnter;
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivMyQRCode, R.id.tvQRCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMyQRCode:
                // Started without the "qrcode" extra, so MyQRCodeActivity shows its default card,
                // not the main-screen variant.
                startActivity(new Intent(context, MyQRCodeActivity.class));
                break;
            case R.id.tvQRCode:
                //查找二维码
                if (needPermissions.size() == 0) {
                    // needPermissions is filled only while empty, so repeated taps do not add
                    // CAMERA again.
                    needPermissions.add(Manifest.permission.CAMERA);
                }
                // The scanner opens only when the permission checker accepts the listed
                // permissions; otherwise the tap ends here.
                if (getMntPermissionChecker().isPermissionOK(
                        needPermissions.toArray(new String[needPermissions.size()])))
                    startActivityForResult(new Intent(context, CaptureActivity.class), 105);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code 105 used above and CaptureActivity.RESULT_CODE must match. The
        // scanned text comes back under the "result" extra.
        if (requestCode == 105 && resultCode == CaptureActivity.RESULT_CODE) {
            String QRCode = data.getStringExtra("result");
            searchFriendByCode(QRCode);
            ALog.d("二维码:" + QRCode);
        }
    }

    /**
     * Uses a plain Callback rather than RetrofitCallback, so the body, code and value are checked
     * by hand below.
     */
    public void searchFriendByCode(String code) {
        showLoading("加载中...");
        DocDetailRequest doctor = new DocDetailRequest();
        doctor.setLoginDoctorId(manager.getSession().getUserId());
        doctor.setQrcode(code);
        Call<BaseBean<SearchDoctorBean>> call = server.getService().selectDocFriendDetail(doctor);
        mRetrofitManager.call(call, new Callback<BaseBean<SearchDoctorBean>>() {
            @Override
            public void onResponse(Call<BaseBean<SearchDoctorBean>> call, Response<BaseBean<SearchDoctorBean>> response) {
                hideLoading();
                BaseBean<SearchDoctorBean> base = response.body();
                // A null body shows a generic server error toast and stops.
                if (base == null) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }
                if (StringUtils.isNotEmpty(base.getCode()) && ResponseCons.SUCCESS_CODE.equals(base.getCode())) {
                    SearchDoctorBean bean = base.getValue();
                    // A success code with no value means no matching user was found.
                    if (bean == null) {
                        startActivity(new Intent(context, SearchFriendNoDataActivity.class));
                        return;
                    }
                    // Looks the found user up in the local friend store by code; a null or deleted
                    // entry means they are not a current friend, so the profile screen opens
                    // instead of the chat.
                    Friend friend = manager.getFriend(bean.getUserHxCode());
                    if (friend == null || friend.getIsDel()) {
                        SearchFriendResultActivity.launch(activity, base.getValue());
                    } else {
                        ChatActivity.launch(activity, friend.getUserHxCode());
                    }
                } else {
                    ToastUtil.showMessage(base.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<SearchDoctorBean>> call, Throwable t) {
                // A cancelled call returns early, without a toast or hideLoading.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtil.showMessage(parseError(t));
                hideLoading();
            }
        });
    }

    /**
     * Sends the same request as searchFriendByCode but puts the phone in friendInfo.
     * RetrofitCallback hands over only the value on success, and any failure shows one fixed toast
     * instead of a server message.
     */
    public void searchFriend(String phone) {
        showLoading("加载中...");
        DocDetailRequest doctor = new DocDetailRequest();
        doctor.setLoginDoctorId(manager.getSession().getUserId());
        doctor.setFriendInfo(phone);
        Call<BaseBean<SearchDoctorBean>> call = server.getService().selectDocFriendDetail(doctor);
        mRetrofitManager.call(call, new RetrofitCallback<SearchDoctorBean>() {

            @Override
            public void success(SearchDoctorBean data) {
                hideLoading();
                if (data != null) {
                    Friend friend = manager.getFriend(data.getUserHxCode());
                    if (friend == null || friend.getIsDel()) {
                        SearchFriendResultActivity.launch(activity, data);
                    } else {
                        ChatActivity.launch(activity, friend.getUserHxCode());
                    }
                } else {
                    Intent intent = new Intent(context, SearchFriendNoDataActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast("数据请求失败");
            }
        });
    }

    /**
     * 隐藏键盘
     */
    @Override
    public void hideKeyboard(View view) {
        // Hides the soft keyboard through the window token of the given view, so it works for
        // whichever view currently owns the input.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

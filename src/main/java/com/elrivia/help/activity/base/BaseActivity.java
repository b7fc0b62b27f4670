package com.elrivia.help.activity.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.db.IMUser;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Error;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.LoadView;
import com.gallenix.common.AdvertisementActivity;
import com.gallenix.common.util.AppModuleUtil;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeui.utils.MntPermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Root of the app's screens: lays out contentLayout() and binds it, holds the shared services,
 * loading dialog, toasts and permission checks, and sends the doctor back to login when the server
 * token expires (909001) or no session is stored.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String ACTION_SERVER_LOGOUT = "com.elrivia.help.serverLogout";
    private static final String ACTION_SESSION_NULL_LOGOUT = "com.elrivia.help.SESSION_NULL_LOGOUT";

    protected Context context;
    protected Activity activity;
    protected Context mContext;
    protected DoctorManager manager;
    protected Server server;
    protected RetrofitManager mRetrofitManager;
    protected Gson gson = new Gson();
    protected LoadView loadView;

    //权限检查
    protected ArrayList<String> needPermissions = new ArrayList<>();
    protected MntPermissionChecker mntPermissionChecker;

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every open screen hears the broadcast; only the top one of these screens acts (a call
            // screen above it is ended by the sign-out), and never the login screen nor the ad
            // screen, whose presenter opens the login screen on any error itself.
            if (isTopScreen() && !isFinishing()
                    && !(BaseActivity.this instanceof LoginWithYzmActivity)
                    && !(BaseActivity.this instanceof AdvertisementActivity)) {
                logout();
            }
        }
    };

    private boolean isTopScreen() {
        for (Activity open : ActivityUtils.getActivityList()) {
            if (open instanceof BaseActivity && !open.isFinishing()) {
                return open == this;
            }
        }
        return false;
    }

    /**
     * Layout that onCreate sets and binds; 0 for screens that set their own.
     */
    public int contentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        mContext = this;
        manager = DoctorManager.getInstance();
        server = Server.getInstance();
        mRetrofitManager = new RetrofitManager();
        mntPermissionChecker = new MntPermissionChecker(this, false);

        IntentFilter filter = new IntentFilter(ACTION_SERVER_LOGOUT);
        filter.addAction(ACTION_SESSION_NULL_LOGOUT);
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);

        if (contentLayout() != 0) {
            setContentView(contentLayout());
            ButterKnife.bind(this);
        }
        initImmersionBar();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mntPermissionChecker.isNeedCheck() && needPermissions.size() > 0) {
            mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mntPermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        //页面销毁时取消还在进行中的请求
        mRetrofitManager.cancelAll();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
        hideLoading();
        super.onDestroy();
    }

    /**
     * The same sign-out as the settings screen's: IM code cleared, token dropped, all screens
     * closed, login opened.
     */
    private void logout() {
        IMUser imUser = manager.getImUser();
        if (imUser != null) {
            AppModuleUtil.logOutAfterDo(this);
        } else {
            ActivityUtils.finishAllActivities();
            startActivity(new Intent(this, LoginWithYzmActivity.class));
        }
    }

    public void showLoading() {
        LoadingDialogManager.showLoadingDialog(activity);
    }

    public void showLoading(String message) {
        LoadingDialogManager.showLoadingDialog(activity, message);
    }

    public void hideLoading() {
        LoadingDialogManager.hideLoadingDialog(activity);
    }

    /**
     * Safe from any thread; the loading dialog goes before the message shows.
     */
    public void showToast(final String message) {
        runOnUiThread(() -> {
            hideLoading();
            ToastUtil.showMessage(message);
        });
    }

    public String parseError(Throwable throwable) {
        return Error.parseError(throwable);
    }

    public Server getServer() {
        return server;
    }

    public RetrofitManager getRetrofitManager() {
        return mRetrofitManager;
    }

    public MntPermissionChecker getMntPermissionChecker() {
        return mntPermissionChecker;
    }

    /**
     * Token of the logged-in doctor, as sent to the server (used in logs).
     */
    public Map<String, Object> getHead() {
        Map<String, Object> head = new HashMap<>();
        IMUser imUser = manager.getImUser();
        head.put("token", imUser == null ? null : imUser.getToken());
        return head;
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

/*
 * Base activity for screens that host a GSY video player detail view with a presenter/view split.
 * In onCreate it locks portrait, styles the status bar, sets the subclass layout, binds views,
 * creates and attaches the presenter, then calls initialize. It implements the view contract that
 * presenters call: loading state goes to the shared loading dialog, errors go to toasts, and
 * subscriptions go to a lifecycle manager. It also calls cancelAll on its RetrofitManager when
 * destroyed, hides the keyboard on touch, offers a two-press exit and checks needPermissions on
 * resume.
 */
package com.elrivia.help.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.ParseException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.mvp.net.RxJavaLifecycleManager;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.LoadView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeui.utils.MntPermissionChecker;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.gallenix.widget.loading.LoadingDialogManager;

import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class VideoMvpActivity<P extends BasePresenter, T extends GSYBaseVideoPlayer>
        extends GSYBaseActivityDetail<T> implements IBaseView {

    protected Context context;
    protected Activity activity;
    protected InputMethodManager imm;
    protected LoadView loadView;

    protected Toast toast = null;
    /**
     * Time of the last back press that showed the exit toast; with the starting value 0 the first
     * press always shows the toast.
     */
    protected long exitTime = 0;
    protected Gson gson = new Gson();
    protected LayoutInflater inflater;
    protected P mPresenter;
    protected RxJavaLifecycleManager mRxJavaLifecycleManager;
    protected DoctorManager manager;
    protected Server server;

    @Override
    public void addSubscribe(Disposable disposable) {
        // Relies on mRxJavaLifecycleManager, which onCreate creates only when contentLayout()
        // returns a non-zero id.
        mRxJavaLifecycleManager.addDisposable(disposable);
    }

    @Override
    public void onError(String errMsg) {
        ToastUtil.showMessage(errMsg);
    }

    @Override
    public void showDialog() {
        // Maps the view-contract call onto showLoading, which uses the default loading string.
        showLoading();
    }

    @Override
    public void hideDialog() {
        hideLoading();
    }

    @Override
    public Context getActContext() {
        // Returns the activity stored in onCreate, so it is null before onCreate runs.
        return activity;
    }

    /***关闭输入法软键盘*/
    protected void closeSoftKeyInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            // The window token comes from the focused view, so nothing is hidden when no view has
            // focus.
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Layout resource id; returning 0 makes onCreate skip setContentView, binding, presenter
     * creation and initialize().
     */
    public abstract int contentLayout();

    /**
     * Called once at the end of onCreate, after views are bound and the presenter is attached, so
     * subclasses can use both.
     */
    public abstract void initialize();

    /**
     * May return null; onCreate then skips attachView and mPresenter stays null.
     */
    public abstract P initPresenter();

    public void alertDialog(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //竖屏
        activity = this;
        context = this;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager = DoctorManager.getInstance();
        server = Server.getInstance();
        inflater = LayoutInflater.from(context);
        // Created before the layout check, so onDestroy can call cancelAll even when
        // contentLayout() returns 0.
        mRetrofitManager = new RetrofitManager();

        initImmersionBar();
        if (contentLayout() != 0) {
            setContentView(contentLayout());
            // ButterKnife binds against the inflated view tree, so it must run after
            // setContentView.
            ButterKnife.bind(this);
            // The lifecycle manager exists before the presenter is created, so subscriptions the
            // presenter adds through addSubscribe have somewhere to go.
            mRxJavaLifecycleManager = new RxJavaLifecycleManager(this);
            mPresenter = initPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }

            initialize();
        }
    }

    public Map<String, Object> getHead() {
        // A new map on each call, holding only the token of the IM user from DoctorManager;
        // callers may add further entries.
        Map<String, Object> params = new HashMap<>();
        params.put("token", manager.getImUser().getToken());
        return params;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true) //状态栏深色字体
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While loadView is showing, back only dismisses it and returns false without calling
            // super, so the activity stays open; otherwise back gets the default handling.
            if (loadView == null || !loadView.isShowing()) {
                return super.onKeyDown(keyCode, event);
            } else {
                loadView.dismiss();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives touches that no view consumed, so tapping empty space hides the keyboard.
        hideKeyboard(event);
        return super.onTouchEvent(event);
    }

    protected void hideKeyboard(MotionEvent event) {
        // 点击空白区域隐藏键盘.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
    }

    protected void hideKeyboard(View v) {
        // 获取输入法管理器。
        InputMethodManager imm =
                (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Uses the given view's context and window token instead of the activity's focused view.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    protected void hideKeyboard() {
        // The token is null while the focused view is not attached to a window, and hiding then
        // has no target.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Two-press exit: with exitTime 10000, a press at 11500 (gap 1500) finishes, while a press at
     * 12500 (gap 2500) shows the toast again and resets exitTime. It returns true for any back
     * ACTION_DOWN so callers can return it from onKeyDown, and false for other keys.
     */
    protected Boolean doubleBackToExit(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast(getString(R.string.label_push_again_to_exit));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    public void showToast(int message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showToast(final String message) {
        // Posted to the UI thread so presenters may call it from background threads; hiding the
        // loading dialog first means any message also ends the loading state.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                hideLoading();
                ToastUtil.showMessage(message);
            }
        });
    }

    public void showLoading() {
        showLoading(R.string.label_loading);
    }

    public void showLoading(int message) {
        showLoading(getString(message));
    }

    public void showLoading(String message) {
        // Shows the loading dialog held by LoadingDialogManager for this activity; hideLoading
        // closes it through the same manager.
        LoadingDialogManager.showLoadingDialog(activity);
    }

    public void showLoading(String message, DialogInterface.OnCancelListener listener) {
        showLoading(message);
        // The listener is attached only when loadView has been set.
        if (loadView != null) {
            loadView.setOnCancelListener(listener);
        }
    }

    public void hideLoading() {
        LoadingDialogManager.hideLoadingDialog(activity);
    }

    /**
     * Maps a failure to a user-facing text. Specific HTTP, connection, parse and timeout types get
     * fixed texts; otherwise the exception's own message is used, or a fixed no-response text when
     * that message is null. For example, a SocketTimeoutException yields the timeout text whatever
     * its message says.
     */
    public String parseError(Throwable e) {
        String message = null;
        if (e != null && e.getMessage() != null) {
            ALog.e(e.getMessage());
        }
        if (e instanceof HttpException) {
            message = "网络已断开";
        } else if (e instanceof ConnectException) {
            message = "网络不给力";
        } else if (e instanceof JsonParseException) {
            message = "解析失败";
        } else if (e instanceof JSONException) {
            message = "解析失败";
        } else if (e instanceof ParseException) {
            message = "解析失败";
        } else if (e instanceof SocketTimeoutException) {
            message = "请求超时";
        } else if (e.getMessage() == null) {
            message = "服务端无返回信息";
        } else {
            message = e.getMessage();
        }
        return message;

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
        //页面销毁时取消还在进行中的请求
        mRetrofitManager.cancelAll();

        super.onDestroy();
    }

    public Server getServer() {
        return server;
    }

    public RetrofitManager getRetrofitManager() {
        return mRetrofitManager;
    }

    protected RetrofitManager mRetrofitManager;

    //权限检查
    protected ArrayList<String> needPermissions = new ArrayList<>();

    //当前检测的权限不通过直接退出应用
    protected boolean shouldFinishOnPermissionDenied = false;

    public MntPermissionChecker getMntPermissionChecker() {
        return mntPermissionChecker;
    }

    private MntPermissionChecker mntPermissionChecker;

    @Override protected void onResume() {
        super.onResume();
        // Built lazily on the first resume and reused on later resumes.
        if (mntPermissionChecker == null) {
            mntPermissionChecker = new MntPermissionChecker(this, shouldFinishOnPermissionDenied);
        }
        if (mntPermissionChecker.isNeedCheck() && needPermissions.size() > 0) {
            mntPermissionChecker.isPermissionOK(
                    needPermissions.toArray(new String[needPermissions.size()]));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the checker built in onResume.
        mntPermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

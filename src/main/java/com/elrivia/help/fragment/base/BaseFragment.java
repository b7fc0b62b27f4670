/*
 * Gives every fragment subclass the doctor-session and server singletons, its own RetrofitManager,
 * and helpers for the loading dialog and toasts. The activity and context are captured in
 * onAttach, so the loading helpers only work once the fragment is attached. Requests made through
 * mRetrofitManager are cancelled when the view is destroyed and again when the fragment is
 * destroyed, and the dialog is hidden on destroy.
 */
package com.elrivia.help.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

/**
 * Root of the app's fragments: the shared services, the loading dialog and toasts. Subclasses
 * inflate their own views.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected Context context;
    protected DoctorManager manager = DoctorManager.getInstance();
    protected Server server = Server.getInstance();
    /**
     * Created per fragment instance; cancelAll runs on it in onDestroyView and again in onDestroy.
     */
    protected RetrofitManager mRetrofitManager = new RetrofitManager();
    /**
     * Defaults to the runtime subclass name, so a WorkFragment logs under "WorkFragment" unless
     * setTAG replaces it.
     */
    private String TAG = getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        mRetrofitManager.cancelAll();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mRetrofitManager.cancelAll();
        // Hides the loading dialog in case a request was still showing it when the fragment went
        // away.
        hideLoading();
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onFragmentVisibleChange(isVisibleToUser);
    }

    /** Called when a ViewPager page shows or hides this fragment. */
    public void onFragmentVisibleChange(boolean isVisible) {
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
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

    public void showToast(String message) {
        // Hides the loading dialog before showing the message, so callers reporting a finished
        // request need not hide it themselves.
        hideLoading();
        ToastUtil.showMessage(message);
    }

    public RetrofitManager getRetrofitManager() {
        return mRetrofitManager;
    }
}

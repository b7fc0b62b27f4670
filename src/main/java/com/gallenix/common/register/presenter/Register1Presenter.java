/*
 * Drives the first registration step. checkPhoneForRegister shows a loading dialog and asks the
 * server whether the phone number can still be registered. On a true answer it opens
 * Register2Activity carrying the number; otherwise it toasts the refusal or the server error. The
 * dialog is hidden in both callbacks before anything else runs.
 */
package com.gallenix.common.register.presenter;

import android.os.Bundle;

import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.gallenix.common.data.BundleData;
import com.gallenix.common.register.Register1Activity;
import com.gallenix.common.register.Register2Activity;
import com.gallenix.util.IntentUtils;
import com.gallenix.widget.loading.LoadingDialogManager;

import retrofit2.Call;

public class Register1Presenter {

    /**
     * Screen this presenter reports to; it supplies the phone field value, the toast, and the
     * context for the dialog and the next screen.
     */
    private Register1Activity activity;

    public Register1Presenter(Register1Activity register1Activity) {
        activity = register1Activity;
    }


    /**
     * 检查手机号是否注册过
     *
     * @param server
     * @param retrofitManager
     * @param accountPhone
     */
    public void checkPhoneForRegister(Server server, RetrofitManager retrofitManager, String accountPhone) {
        LoadingDialogManager.showLoadingDialog(activity, "手机号验证中");
        Call call = server.getService().checkPhoneForRegister(accountPhone);
        retrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean isPhoneNumberCanRegister) {
                LoadingDialogManager.hideLoadingDialog(activity);
                if (isPhoneNumberCanRegister) {
                    Bundle mBundle = new Bundle();
                    // The number is read again from the activity's field, not taken from
                    // accountPhone, and wrapped under the key "bundle" for Register2Activity to
                    // read.
                    mBundle.putSerializable("bundle", new BundleData(activity.getEtPhoneNumberView()));
                    IntentUtils.startActivityParams(activity, Register2Activity.class, mBundle, false);
                } else {
                    activity.showToast("该手机号已注册");

                }
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(activity);
                // A cancelled call also ends in failure; it hides the dialog but shows no toast.
                if (!call.isCanceled()) {
                    activity.showToast(apiErrorBean.getErrorMsg());
                }
            }
        });
    }
}

/*
 * Drives the first step of a phone change: sending an SMS code and verifying it. sendVCode only
 * manages the loading dialog and error toasts. checkVCode opens UpdatePhone2Activity with the
 * verified number when the server confirms the code, so the second step is reached only after a
 * successful check.
 */
package com.elrivia.help.activity.mine.info.presenter;

import android.content.Context;
import android.os.Bundle;

import com.elrivia.help.activity.mine.info.UpdatePhone1Activity;
import com.elrivia.help.activity.mine.info.UpdatePhone2Activity;
import com.elrivia.help.bean.mine.phone.CheckCodeParam;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.data.BundleData;
import com.gallenix.util.IntentUtils;
import com.gallenix.widget.loading.LoadingDialogManager;

public class UpdatePhone1Presenter {

    private UpdatePhone1Activity activity;
    private Context context;

    public UpdatePhone1Presenter(UpdatePhone1Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    /**
     * 发送验证码
     *
     * @param phone
     */
    public void sendVCode(Server server, RetrofitManager mRetrofitManager, String phone) {
        LoadingDialogManager.showLoadingDialog(context, "验证码获取中");

        // A success result, true or false, only hides the dialog; the user is told nothing either
        // way.
        mRetrofitManager.call(server.getService().sendVCode(phone), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                LoadingDialogManager.hideLoadingDialog(context);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A failure whose message is exactly "正常" counts as no error and shows no toast;
                // any other message is shown.
                if (apiErrorBean.getErrorMsg().equals("正常")) return;
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    /**
     * 验证短信验证码
     *
     * @param phone
     * @param vcode
     */
    public void checkVCode(Server server, RetrofitManager mRetrofitManager, String phone, String vcode) {
        LoadingDialogManager.showLoadingDialog(context, "验证码获取中");
        CheckCodeParam checkCodeParam = new CheckCodeParam();
        // The phone and the typed code go to the server together in one CheckCodeParam; the code
        // is not checked locally.
        checkCodeParam.setUserPhone(phone);
        checkCodeParam.setVcode(vcode);

        mRetrofitManager.call(server.getService().checkVCode(checkCodeParam), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // False stays on this screen with no message. True opens UpdatePhone2Activity and
                // passes the phone, wrapped in BundleData, under the key "bundle".
                if (!aBoolean) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle", new BundleData(phone));
                IntentUtils.startActivityParams(activity, UpdatePhone2Activity.class, bundle, true);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }
}

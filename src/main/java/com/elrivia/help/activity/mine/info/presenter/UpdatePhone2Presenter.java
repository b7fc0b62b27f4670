/*
 * Drives the second step of a phone change: sending an SMS code, then submitting the old number,
 * new number and code together. sendVCode behaves like its first-step counterpart. On a true
 * answer, changeMobile signs the user out of analytics and runs AppModuleUtil.logOutAfterDo, the
 * same two steps the profile screen's logout dialog performs.
 */
package com.elrivia.help.activity.mine.info.presenter;

import android.content.Context;

import com.elrivia.help.activity.mine.info.UpdatePhone2Activity;
import com.elrivia.help.bean.mine.phone.ChangeParam;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.UMMobHelper;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.util.AppModuleUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

public class UpdatePhone2Presenter {

    private UpdatePhone2Activity activity;
    private Context context;

    public UpdatePhone2Presenter(UpdatePhone2Activity activity, Context context) {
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

        mRetrofitManager.call(server.getService().sendVCode(phone), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                LoadingDialogManager.hideLoadingDialog(context);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // As in the first step, the message "正常" is silenced and other failures are shown
                // as a toast.
                if (apiErrorBean.getErrorMsg().equals("正常")) return;
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }

        });
    }

    /**
     * @param oldPhone          旧手机号
     * @param newPhone          新手机号
     * @param vcode             短信验证码
     */
    public void changeMobile(Server server, RetrofitManager mRetrofitManager, String oldPhone, String newPhone, String vcode) {

        // All three values travel in one ChangeParam. The old number comes from the caller and is
        // not compared with the session here.
        ChangeParam changeParam = new ChangeParam();
        changeParam.setOldMobile(oldPhone);
        changeParam.setNewMobile(newPhone);
        changeParam.setVcode(vcode);
        LoadingDialogManager.showLoadingDialog(context, "手机号更新提交中");

        mRetrofitManager.call(server.getService().changeMobile(changeParam), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // After a successful change, the session is ended rather than updated: analytics
                // sign-off runs first, then logOutAfterDo with this activity. False stays on
                // screen with no message.
                if (!aBoolean) return;
                //友盟统计注销
                UMMobHelper.MobSignOff();
                AppModuleUtil.logOutAfterDo(activity);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }

        });
    }
}

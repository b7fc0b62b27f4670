/*
 * Saves a new email address for the signed-in user and closes the email editor when the server
 * accepts it. The request pairs the email with the phone number from the current DoctorManager
 * session, so a session must exist before updateDoctorMessage is called.
 */
package com.elrivia.help.activity.mine.info.presenter;

import android.content.Context;

import com.elrivia.help.activity.mine.info.EmailMainActivity;
import com.elrivia.help.bean.userinfo.doctor.InfoParam;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

public class EmailMainPresenter {

    private EmailMainActivity activity;
    private Context context;

    public EmailMainPresenter(EmailMainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * @param emailMessage  邮箱
     */
    public void updateDoctorMessage(Server server, RetrofitManager mRetrofitManager, String emailMessage) {
        LoadingDialogManager.showLoadingDialog(context, "邮箱信息提交中");
        InfoParam infoParam = new InfoParam();
        infoParam.setMobile(DoctorManager.getInstance().getSession().getUserPhone());
        infoParam.setUserEmail(emailMessage);

        mRetrofitManager.call(server.getService().updateDoctorMessage(infoParam), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A false answer hides the dialog and leaves the editor open without a message.
                // Only true closes it, and UserInfoMainActivity then refetches the profile in its
                // onResume.
                if (!data) {
                    return;
                }
                activity.finish();
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }
}

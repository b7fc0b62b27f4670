/*
 * Asks the server to open one health service for the signed-in doctor and shows a success dialog
 * on JkfwNotOpenDetailActivity when the server confirms. An OpenParam carries the doctor id from
 * the session and the given service id. A loading dialog with a message covers the request and is
 * closed in both callbacks, and a failure shows the API error text as a toast.
 */
package com.elrivia.help.activity.work.jkfw.presenter;

import android.content.Context;

import com.elrivia.help.activity.work.jkfw.JkfwNotOpenDetailActivity;
import com.elrivia.help.bean.doctor.service.OpenParam;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

public class JKFWNotOpenDetailPresenter {

    private JkfwNotOpenDetailActivity activity;
    private Context context;

    public JKFWNotOpenDetailPresenter(JkfwNotOpenDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    /**
     * 开通服务
     *
     * @param healthServerId 服务id
     */
    public void doctorOpenService(Server server, RetrofitManager retrofitManager, String healthServerId) {
        // The doctor id is taken from the current session when the call is made, not when the
        // presenter is built.
        OpenParam openParam = new OpenParam();
        openParam.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        openParam.setHealthServerId(healthServerId);
        LoadingDialogManager.showLoadingDialog(context, "服务开通申请中");
        retrofitManager.call(server.getService().doctorOpenService(openParam), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A false result closes the dialog and shows nothing else, so the user gets no
                // message in that case.
                if (!aBoolean) {
                    return;
                }
                activity.showOpenSuccessDialog();

            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                // The dialog is hidden before the toast so the two do not stay on screen together.
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }
}

/*
 * Uploads either a doctor's introduction or a patient review and closes the calling activity when
 * the server reports success. Each method shows a loading dialog and builds a request parameter
 * from its arguments plus the logged-in doctor's session in DoctorManager. It then sends the
 * request through RetrofitManager. Both callbacks hide the dialog; a true result finishes the
 * activity, and a failure shows the server's error message as a toast.
 */
package com.elrivia.help.activity.mine;

import android.content.Context;

import com.elrivia.help.bean.userinfo.doctor.InfoParam;
import com.elrivia.help.bean.userinfo.doctor.ReviewParam;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

class PersonIntroducePresenter {
    private Context context;
    /**
     * The activity to finish on success; context is used for the loading dialog and is the same
     * object when called from PersonIntroduceActivity.
     */
    private PersonIntroduceActivity activity;

    PersonIntroducePresenter(PersonIntroduceActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * The introduction is keyed by the doctor's phone number from the session rather than by user
     * id.
     */
    void updateDoctorMessage(Server server, RetrofitManager retrofitManager, final String info) {
        LoadingDialogManager.showLoadingDialog(context, "个人介绍信息提交中");
        InfoParam param = new InfoParam();
        param.setMobile(DoctorManager.getInstance().getSession().getUserPhone());
        param.setUserProfiles(info);
        retrofitManager.call(server.getService().updateDoctorMessage(param), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A false result only closes the dialog and leaves the screen open so the user can
                // submit again.
                if (!data)
                    return;
                activity.finish();
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    /**
     * Ties the review to the given patient id and date plus the doctor's id and name from the
     * session.
     */
    void updateReview(Server server, RetrofitManager retrofitManager, String content, String patientId, String date) {
        LoadingDialogManager.showLoadingDialog(context, "点评信息提交中");
        ReviewParam param = new ReviewParam();
        param.setCustId(patientId);
        param.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setDoctorName(DoctorManager.getInstance().getSession().getUserName());
        param.setDate(date);
        param.setContent(content);

        retrofitManager.call(server.getService().updateReview(param), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                LoadingDialogManager.hideLoadingDialog(context);
                if (!data)
                    return;
                activity.finish();
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                // The dialog is hidden before the toast so a failed request never leaves it
                // showing.
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

}

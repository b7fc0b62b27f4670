/*
 * Uploads the user's new avatar URL and reads the profile back to confirm it. updateDoctorMessage
 * sends the phone and avatar URL and, on a true answer, calls the activity's refreshHead.
 * selectByPhone fetches the profile, copies a non-empty avatar URL into the shared DoctorManager
 * session and pushes it to the activity's image view. Both calls show a loading dialog that every
 * callback hides.
 */
package com.elrivia.help.activity.mine.info.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.elrivia.help.activity.mine.info.ShowBigPicWithActivity;
import com.elrivia.help.bean.userinfo.doctor.InfoParam;
import com.elrivia.help.db.Session;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

public class ShowBigPicWithPresenter {

    private ShowBigPicWithActivity activity;
    private Context context;

    public ShowBigPicWithPresenter(ShowBigPicWithActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * @param phone             手机号
     * @param userHeadSculpture 头像地址
     */
    public void updateDoctorMessage(Server server, RetrofitManager mRetrofitManager, String phone, String userHeadSculpture) {
        InfoParam infoParam = new InfoParam();
        infoParam.setMobile(phone);
        infoParam.setUserHeadSculpture(userHeadSculpture);
        LoadingDialogManager.showLoadingDialog(context);

        mRetrofitManager.call(server.getService().updateDoctorMessage(infoParam), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // False leaves the screen as it is, with no message.
                if (!aBoolean) {
                    return;
                }
                activity.refreshHead();
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }

        });
    }

    public void selectByPhone(Server server, RetrofitManager mRetrofitManager) {
        LoadingDialogManager.showLoadingDialog(context);

        mRetrofitManager.call(server.getService().selectByPhone(DoctorManager.getInstance().getSession().getUserPhone()), new RetrofitCallback<Session>() {
            @Override
            public void success(Session data) {
                LoadingDialogManager.hideLoadingDialog(context);
                if (data == null) {
                    return;
                }
                // An empty avatar URL in the response changes nothing. Otherwise only the avatar
                // field of the stored session is replaced and written back through setSession, so
                // other screens that read DoctorManager see the new image.
                if (TextUtils.isEmpty(data.getUserHeadSculpture())) {
                } else {
                    Session session = DoctorManager.getInstance().getSession();
                    session.setUserHeadSculpture(data.getUserHeadSculpture());
                    DoctorManager.getInstance().setSession(session);
                    ToastUtil.showMessage("头像上传成功");
                    // The response can arrive after the user has left. These checks keep the view
                    // update off a finishing or destroyed activity, while the session update and
                    // toast above still happen.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.setHeadView(data.getUserHeadSculpture());
                    }
                }
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }

        });
    }

}

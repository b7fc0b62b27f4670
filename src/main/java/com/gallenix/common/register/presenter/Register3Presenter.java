/*
 * Runs the network work of the third registration screen. It checks whether an ID card number is
 * free, loads a staged registration, loads the department and position tree, saves a draft,
 * submits the registration and submits changes to it. Every method shows a loading dialog on the
 * stored context, sends one request through RetrofitManager with a RetrofitCallback, and hides the
 * dialog first in both callbacks. Failures toast the server's error message. Results go back to
 * Register3Activity through its setters, by starting RegisterSuccessActivity, or by finishing it.
 */
package com.gallenix.common.register.presenter;

import android.content.Context;

import com.elrivia.help.bean.userinfo.StagingUserInfoBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.data.ProfessionBean;
import com.gallenix.common.data.RegisterData;
import com.gallenix.common.register.Register3Activity;
import com.gallenix.common.register.RegisterSuccessActivity;
import com.gallenix.util.IntentUtils;
import com.gallenix.widget.loading.LoadingDialogManager;

import java.util.List;

public class Register3Presenter {

    private Register3Activity activity;
    /**
     * Context the loading dialog is shown and hidden on, separate from the activity field used for
     * setters and navigation.
     */
    private Context context;


    public Register3Presenter(Register3Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 重复注册验证
     *
     * @param server
     * @param retrofitManager
     * @param doctorIdentityCardImg
     */
    public void checkIdCardForRegister(Server server, RetrofitManager retrofitManager, String doctorIdentityCardImg) {
        LoadingDialogManager.showLoadingDialog(context, "身份证号验证中");
        // The argument is passed to the service unchanged. The answer is only reported as a toast;
        // nothing is stored or blocked here.
        retrofitManager.call(server.getService().checkIdCardForRegister(doctorIdentityCardImg), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean isCanBeRegister) {
                LoadingDialogManager.hideLoadingDialog(context);
                if (isCanBeRegister) {
                    ToastUtil.showMessage("身份证可以注册");
                } else {
                    ToastUtil.showMessage("此身份证号已被注册");
                }
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // No cancel check is made in this presenter, so every failure callback shows its
                // message.
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    /**
     * 获得暂存用户的信息
     *
     * @param server
     * @param retrofitManager
     * @param tempId
     */
    public void getStagingUserInfo(Server server, RetrofitManager retrofitManager, String tempId) {
        LoadingDialogManager.showLoadingDialog(context);
        retrofitManager.call(server.getService().getStagingUserInfo(tempId), new RetrofitCallback<StagingUserInfoBean>() {
            @Override
            public void success(StagingUserInfoBean stagingUserInfoBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A null body or a record not flagged as staging is dropped silently, so the form
                // keeps whatever it already shows. Only a staged record reaches the activity.
                if (stagingUserInfoBean == null || !stagingUserInfoBean.isStaging()) {
                    //不是暂存表中的信息
                    return;
                }
                activity.setStagingUserInfo(stagingUserInfoBean);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    /**
     * 查询所有科室职务列表树
     *
     * @param server
     * @param retrofitManager
     */
    public void selectPositionListTree(Server server, RetrofitManager retrofitManager) {
        LoadingDialogManager.showLoadingDialog(context);
        retrofitManager.call(server.getService().selectPositionListTree(), new RetrofitCallback<List<ProfessionBean>>() {
            @Override
            public void success(List<ProfessionBean> professionBeen) {
                LoadingDialogManager.hideLoadingDialog(context);
                // The list is handed on as received, with no null or empty check here.
                activity.setProfession(professionBeen);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    /**
     * 暂存保存
     *
     * @param server
     * @param retrofitManager
     * @param registerData
     */
    public void postStagingUserInfo(Server server, RetrofitManager retrofitManager, RegisterData registerData) {
        LoadingDialogManager.showLoadingDialog(context);
        retrofitManager.call(server.getService().postStagingUserInfo(registerData), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // Only a non-null true counts as saved; null and false both show the same failure
                // toast.
                if (aBoolean == null) {
                    ToastUtil.showLongMessage("暂存失败");
                } else if (aBoolean) {
                    ToastUtil.showLongMessage("暂存成功");
                } else {
                    ToastUtil.showLongMessage("暂存失败");
                }
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    /**
     * 注册调用
     */
    public void doctorRegister(Server server, RetrofitManager retrofitManager, RegisterData registerData) {
        LoadingDialogManager.showLoadingDialog(context);
        retrofitManager.call(server.getService().doctorRegister(registerData), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // Only an explicit false stops here; true and null both go on. Example: a success
                // body with a null result still opens RegisterSuccessActivity.
                if (Boolean.FALSE.equals(aBoolean)) {
                    ToastUtil.showLongMessage("注册失败");
                    return;
                }
                IntentUtils.startActivity(activity,RegisterSuccessActivity.class, true);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });

    }

    /**
     * 修改注册信息
     *
     * @param server
     * @param retrofitManager
     * @param registerData
     */
    public void modifyRegisterInfo(Server server, RetrofitManager retrofitManager, RegisterData registerData) {
        LoadingDialogManager.showLoadingDialog(context);
        retrofitManager.call(server.getService().modifyRegisterInfo(registerData), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // Same rule as doctorRegister: null is treated as success. Success closes this
                // screen instead of opening another.
                if (Boolean.FALSE.equals(aBoolean)) {
                    ToastUtil.showLongMessage("修改失败");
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

/*
 * Sends a doctor's updated specialty diseases to the server together with the logged-in user's
 * phone number, showing a loading dialog while the request runs. An accepted reply saves the ids
 * and names locally and closes the activity. A rejected reply shows the server's message in a
 * toast and keeps the activity open, while a network failure closes the activity after the error
 * toast.
 */
package com.elrivia.help.util;

import android.app.Activity;

import com.elrivia.help.bean.userinfo.doctor.DiseaseParam;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.util.AppModuleUtil;
import com.gallenix.common.util.HttpParamUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModuleHttpUtils {
    /**
     * 修改擅长疾病
     */
    public static void doPostGoodAtDisease(Activity mActivity, Server server, RetrofitManager manager, String disId, String disName) {
        LoadingDialogManager.showLoadingDialog(mActivity, "擅长疾病修改中");
        //参数
        DiseaseParam param = new DiseaseParam();
        param.setMobile(DoctorManager.getInstance().getSession().getUserPhone());
        param.setDisIds(disId);
        param.setDisNames(disName);
        manager.call(server.getService().updateDoctorDisease(param), new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                // The dialog is hidden first in both callbacks, so it is dismissed however the
                // call ends.
                LoadingDialogManager.hideLoadingDialog(mActivity);
                if (response.body() == null) {
                    ToastUtil.showMessage(HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                } else {
                    // Success needs both code "0" and a true value; otherwise the server's message
                    // is shown, or a generic error text when that message is null.
                    if (response.body().getCode().equals("0") && response.body().getValue()) {
                        //保存疾病信息
                        AppModuleUtil.saveLocalGoodDiseaseParam(mActivity, disId, disName);
                        mActivity.finish();
                    } else {
                        String msg = response.body().getMessage() == null ? HttpParamUtil.SERVER_RESPONSE_DATA_ERROR : response.body().getMessage();
                        ToastUtil.showMessage(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                LoadingDialogManager.hideLoadingDialog(mActivity);
                // A cancelled call shows no toast, but the activity is still finished.
                if (!call.isCanceled()) {
                    ToastUtil.showMessage(com.elrivia.help.single.Error.parseError(t));
                }
                mActivity.finish();
            }
        });
    }
}

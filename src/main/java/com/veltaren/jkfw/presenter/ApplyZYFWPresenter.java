/*
 * Sends a doctor's service application to the server and routes the outcome back to
 * ApplyZyfwActivity. insertDocServerApply fills an ApplyParam with the logged-in doctor's id and
 * the three caller strings, shows a loading dialog, and then issues the request through the given
 * RetrofitManager. Both callbacks close the dialog. A true result moves the activity to its next
 * page, and a failure shows the error message as a toast.
 */
package com.veltaren.jkfw.presenter;

import android.content.Context;

import com.elrivia.help.bean.doctor.service.ApplyParam;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.jkfw.ApplyZyfwActivity;

public class ApplyZYFWPresenter  {

    private ApplyZyfwActivity activity;
    private Context context;
    public ApplyZYFWPresenter(ApplyZyfwActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void insertDocServerApply(Server server, RetrofitManager mRetrofitManager, String serName, String tvServerPhotoPath, String tvServerDetils){
        ApplyParam param = new ApplyParam();
        // Reads the id from the current DoctorManager session, so a session must exist before this
        // is called.
        param.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setSerName(serName);
        param.setSerDetail(tvServerPhotoPath);
        param.setStartDate(tvServerDetils);

        LoadingDialogManager.showLoadingDialog(context, "服务申请中");
        mRetrofitManager.call(server.getService().insertDocServerApply(param), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A false result only closes the dialog; the activity stays on its page and no
                // message is shown.
                if(!data){
                    return;
                }
                activity.goNextPage();
            }
            @Override
            public void failure(ApiErrorBean errorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(errorBean.getErrorMsg());
            }
        });
    }
}

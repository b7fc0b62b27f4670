/*
 * Loads the health services open to the signed-in doctor and hands the list to JkfwMainNoActivity.
 * A loading dialog is shown on context before the request and hidden in both callbacks. A null
 * list ends quietly, and a failure shows the API error message as a toast. The caller passes in
 * Server and RetrofitManager for each call; the presenter does not hold them.
 */
package com.elrivia.help.activity.work.jkfw.presenter;

import android.content.Context;

import com.elrivia.help.activity.work.jkfw.JkfwMainNoActivity;
import com.elrivia.help.bean.doctor.service.HealthServiceListBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

import java.util.List;

public class JKFWMainNoPresenter {

    /**
     * activity receives the loaded list and context hosts the loading dialog; both are set once by
     * the constructor.
     */
    private JkfwMainNoActivity activity;
    private Context context;

    public JKFWMainNoPresenter(JkfwMainNoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    /**
     * 获取开放所有服务列表集合
     */
    public void getHealthServiceSquareListVo(Server server, RetrofitManager retrofitManager) {
        LoadingDialogManager.showLoadingDialog(context);
        // The user id is read from DoctorManager's session each time this runs, so the session
        // must already exist.
        retrofitManager.call(server.getService().getHealthServiceSquareListVo(DoctorManager.getInstance().getSession().getUserId()), new RetrofitCallback<List<HealthServiceListBean>>() {
            @Override
            public void success(List<HealthServiceListBean> healthServiceListBeans) {
                // Hidden before the null check so the dialog also closes when the body is null.
                LoadingDialogManager.hideLoadingDialog(context);
                // Only null is dropped; an empty list is still passed to setDataAdapter.
                if (healthServiceListBeans == null) {
                    return;
                }

                activity.setDataAdapter(healthServiceListBeans);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }
}

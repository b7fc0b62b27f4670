/*
 * Fetches the departments and their responsible people for one hospital and hands them to
 * SelectOfficeActivity. The hospital id is normalised first. A loading dialog then covers the
 * request and is hidden in both callbacks. Failures are shown as a toast of the server's message.
 */
package com.veltaren.select.presenter;

import android.content.Context;

import com.elrivia.help.bean.list.department.DepartmentBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.select.SelectOfficeActivity;

import java.util.List;

public class SelectOfficePresenter {
    private SelectOfficeActivity activity;
    private Context context;

    public SelectOfficePresenter(SelectOfficeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 查询科室和责任人
     */
    public void queryDeptAndDeptMen(Server server, RetrofitManager manager, String hosId) {
        // 空 id 以字符串 "null" 传给服务端
        if (hosId == null || hosId.length() == 0) {
            hosId = "null";
        }
        // Opened only after the id check, so both callbacks always have a dialog to hide.
        LoadingDialogManager.showLoadingDialog(context);
        // hosId may have been reassigned just above, so the service receives the normalised value
        // rather than the caller's original one.
        manager.call(server.getService().queryDeptAndDeptMen(hosId), new RetrofitCallback<List<DepartmentBean>>() {
            @Override
            public void success(List<DepartmentBean> data) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A null result leaves the list unchanged; an empty one clears it.
                if (data != null) {
                    activity.setNewDataList(data);
                }
            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
               // The toast shows the server's error text as it is, with no check for a cancelled
               // call.
               ToastUtil.showMessage(errorBean.getErrorMsg());
            }
        });
    }

}

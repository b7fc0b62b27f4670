/*
 * Runs the hospital search for SelectHospitalActivity. It wraps the region ids and the name in a
 * HospitalParam inside a PagingParam and sends it through the shared RetrofitManager, with a
 * loading dialog covering the request. Results go to setNewDataList. An empty result reaches
 * setNodata only when a name was searched. Errors are shown as toasts unless the call was
 * cancelled.
 */
package com.veltaren.select.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.list.hospital.HospitalBean;
import com.elrivia.help.bean.list.hospital.HospitalParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.select.SelectHospitalActivity;

import retrofit2.Call;

public class SelectHospitalPresenter {
    private SelectHospitalActivity activity;
    private Context context;

    public SelectHospitalPresenter(SelectHospitalActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 医院分页列表
     */
    public void selectHospitalListPage(Server server, RetrofitManager manager, String hosAddressIds, String hosName) {
        LoadingDialogManager.showLoadingDialog(context);
        HospitalParam hospitalParam = new HospitalParam();
        hospitalParam.setHosAddressIds(hosAddressIds);
        hospitalParam.setHosName(hosName);
        PagingParam<HospitalParam> param = new PagingParam<>();
        param.setPageNum(0);
        param.setPageSize(0);
        param.setValue(hospitalParam);
        // Kept in a local so that the failure callback can ask whether this exact call was
        // cancelled.
        Call call = server.getService().selectHospitalListPage(param);
        manager.call(call, new RetrofitCallback<PagerBean<HospitalBean>>() {
            @Override
            public void success(PagerBean<HospitalBean> data) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A null page, a null list and an empty list are all treated alike as no results.
                if ((data == null || data.getList() == null || data.getList().size() == 0 )
                ) {
                    // TextUtils.isEmpty is true for a null or empty hosName, so only a named
                    // search that finds nothing shows the no-data state; an empty result for the
                    // region alone leaves the screen as it was.
                    if (!TextUtils.isEmpty(hosName)){
                        activity.setNodata();
                    }
                } else {
                    activity.setNewDataList(data.getList());
                }
            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A cancelled call still ends up in failure; skipping the toast then keeps a
                // stopped request from showing an error message.
                if (!call.isCanceled()) {
                    ToastUtil.showMessage(errorBean.getErrorMsg());
                }
            }
        });
    }

}

/*
 * Loads the province and city tree for SelectCityActivity. It shows a loading dialog, calls the
 * service with the argument "0", and hides the dialog on both success and failure. A non-empty
 * result goes to the activity's setNewDataList. A null or empty result changes nothing, and a
 * failure shows the server's error message as a toast.
 */
package com.veltaren.select.presenter;

import android.content.Context;

import com.elrivia.help.bean.list.district.DistrictBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.select.SelectCityActivity;

import java.util.List;

public class SelectCityPresenter {

    private SelectCityActivity activity;
    private Context context;

    public SelectCityPresenter(SelectCityActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void getMasChinaInfoTreeVo(Server server, RetrofitManager manager) {
        // Shown before the call so that each callback can pair it with a hide.
        LoadingDialogManager.showLoadingDialog(context);
        manager.call(server.getService().getMasChinaInfoTreeVo("0"), new RetrofitCallback<List<DistrictBean>>() {
            @Override
            public void success(List<DistrictBean> data) {
                LoadingDialogManager.hideLoadingDialog(context);
                // Null and empty results are both ignored, so the activity keeps whatever list it
                // already shows.
                if (!(data == null || data.size() == 0)) {
                    activity.setNewDataList(data);
                }
            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(errorBean.getErrorMsg());
            }
        });
    }

}

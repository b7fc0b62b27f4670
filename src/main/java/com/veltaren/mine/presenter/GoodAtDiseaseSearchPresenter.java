/*
 * Runs a disease search for GoodAtDiseaseSearchActivity. selectDiseaseListPage shows a loading
 * dialog and sends the typed disease name together with the current doctor's user id, taken from
 * the DoctorManager session. It passes the returned list to refreshView. The dialog is hidden on
 * success and on failure. A failure shows the server's message, while a reply without a list shows
 * a fixed error toast.
 */
package com.veltaren.mine.presenter;

import android.content.Context;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.list.disease.DiseaseBean;
import com.elrivia.help.bean.list.disease.DiseaseParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.mine.GoodAtDiseaseSearchActivity;

public class GoodAtDiseaseSearchPresenter {
    private GoodAtDiseaseSearchActivity activity;
    private Context context;

    public GoodAtDiseaseSearchPresenter(GoodAtDiseaseSearchActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    public void selectDiseaseListPage(Server server, RetrofitManager retrofitManager, String diseaseName) {
        LoadingDialogManager.showLoadingDialog(context);

        DiseaseParam diseaseParam = new DiseaseParam();
        diseaseParam.setDiseaseName(diseaseName);
        // The session is read when the search starts, so a session must already exist before this
        // method is called.
        diseaseParam.setDoctorId(DoctorManager.getInstance().getSession().getUserId());

        PagingParam<DiseaseParam> pagingParam = new PagingParam<DiseaseParam>();
        pagingParam.setPageNum(0);
        // Page 0 is sent with a page size of 0, unlike the size of 10 used by
        // GoodAtDiseasePresenter.
        pagingParam.setPageSize(0);
        pagingParam.setValue(diseaseParam);

        retrofitManager.call(server.getService().selectDiseaseListPage(pagingParam), new RetrofitCallback<PagerBean<DiseaseBean>>() {
            @Override
            public void success(PagerBean<DiseaseBean> response) {

                LoadingDialogManager.hideLoadingDialog(context);

                // A search with no matches refreshes the view with the empty list, so the
                // previous results are cleared.
                if (response != null && response.getList() != null) {

                    activity.refreshView(response.getList());

                } else {

                    ToastUtil.showMessage("服务器异常");

                }
            }

            @Override
            public void failure(ApiErrorBean error) {

                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(error.getErrorMsg());

            }
        });

    }
}

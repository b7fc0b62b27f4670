/*
 * Loads one page of diseases for the good-at-disease screen and passes it to
 * GoodAtDiseaseActivity. selectDiseaseListPage first shows a loading dialog. It then sends a paged
 * request with an empty disease name through the given RetrofitManager. The dialog is hidden in
 * both the success and the failure callback.
 */
package com.veltaren.mine.presenter;

import android.content.Context;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.list.disease.DiseaseBean;
import com.elrivia.help.bean.list.disease.DiseaseParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.mine.GoodAtDiseaseActivity;

public class GoodAtDiseasePresenter {
    private GoodAtDiseaseActivity activity;
    private Context context;

    public GoodAtDiseasePresenter(GoodAtDiseaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    public void selectDiseaseListPage(Server server, RetrofitManager retrofitManager) {
        LoadingDialogManager.showLoadingDialog(context);

        DiseaseParam diseaseParam = new DiseaseParam();
        // An empty name is sent instead of a search term, and no doctor id is set here, unlike in
        // the search presenter.
        diseaseParam.setDiseaseName("");

        PagingParam<DiseaseParam> pagingParam = new PagingParam<DiseaseParam>();
        // Page 0 with size 10 asks for one fixed page of up to ten items; no later page is
        // requested here.
        pagingParam.setPageNum(0);
        pagingParam.setPageSize(10);
        pagingParam.setValue(diseaseParam);

        retrofitManager.call(server.getService().selectDiseaseListPage(pagingParam), new RetrofitCallback<PagerBean<DiseaseBean>>() {
            @Override
            public void success(PagerBean<DiseaseBean> response) {

                LoadingDialogManager.hideLoadingDialog(context);

                // A null response, a null list or an empty list leaves the activity untouched and
                // shows no message, so the screen keeps whatever it already shows.
                if (response != null && response.getList() != null && response.getList().size() != 0) {

                    activity.setCommonDisease(response.getList());

                }
            }

            @Override
            public void failure(ApiErrorBean error) {

                LoadingDialogManager.hideLoadingDialog(context);
                // The server's error message is shown as a toast after the dialog has closed.
                ToastUtil.showMessage(error.getErrorMsg());

            }
        });

    }


}

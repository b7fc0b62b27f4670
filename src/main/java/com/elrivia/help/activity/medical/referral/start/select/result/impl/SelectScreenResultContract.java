/*
 * Pairs the one presenter call that loads a page of diagnoses with the three view callbacks it
 * answers through: a page of data, no data, and whether the load succeeded.
 */
package com.elrivia.help.activity.medical.referral.start.select.result.impl;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class SelectScreenResultContract {
    public interface Presenter extends IBasePresenter<View> {
        void getTransferDiagnosisPage(PagingParam<DiseaseRequest> pagingParam);

    }

    public interface View extends IBaseView {
        void refreshView(PagerBean<DiseaseResponse> diseaseResponsePagerBean);

        void refreshViewNoData();

        void finishSmartRefresh(boolean success);
    }
}

/*
 * Pairs the view and presenter interfaces for the screened-patient list: the presenter takes a
 * paged request, and the view receives the resulting page and a finished-loading flag.
 */
package com.elrivia.help.activity.medical.referral.screened.impl;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class ScreenedContract {


    public interface View extends IBaseView {

        void onRequestSuccess(PagerBean<ScreeningResponse> pagerBean);

        void onFinishLoading(boolean isSuccess);
    }

    public interface Presenter extends IBasePresenter<View> {

        void gteMedScreeningPatientList(PagingParam<ScreeningRequest> pagingParam);
    }
}

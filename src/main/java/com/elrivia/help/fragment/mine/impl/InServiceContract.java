/*
 * MVP contract pairing a paging-capable View with a Presenter that runs two paged order queries,
 * one by doctor and order state, one by patient. InServicePresenterImpl implements it.
 */
package com.elrivia.help.fragment.mine.impl;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public class InServiceContract {
    public interface View extends IBaseView, IPagerView {
    }

    public interface Presenter extends IBasePresenter<View> {
        void selectDoctorOrder(PagingParam<DoctorOrderRequest> page);
        /**
         * 我的问诊--获取患者咨询列表
         */
        void selectPageAdvisoryByPatientId(PagingParam<AdvisoryPatientRequest> page);
    }
}

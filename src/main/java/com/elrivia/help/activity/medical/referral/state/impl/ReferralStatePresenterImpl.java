/*
 * Loads one page of referral patients for a doctor, a medical id and a state. It builds a
 * ReferralPatientRequest, wraps it in a PagingParam with the page number and a fixed size, and
 * calls the server. The reply comes back to the view on the schedulers set by RxSchedulersUtils.
 * On success the view learns whether paging is done and receives the list; on error its page count
 * is lowered and the message is shown.
 */
package com.elrivia.help.activity.medical.referral.state.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class ReferralStatePresenterImpl extends BasePresenter<ReferralStateContract.View> implements ReferralStateContract.Presenter {
    /**
     * Every page asks for 10 rows.
     */
    private static final int PAGE_SIZE = 10;

    public ReferralStatePresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void load(int pageNum, String doctorId, String medicalId, String transferState) {
        ReferralPatientRequest request = new ReferralPatientRequest();
        request.setDoctorId(doctorId);
        request.setMedicalId(medicalId);
        request.setTransferState(transferState);
        PagingParam<ReferralPatientRequest> param = new PagingParam<>();
        param.setPageNum(pageNum);
        param.setPageSize(PAGE_SIZE);
        param.setValue(request);
        Server.getInstance().getService().getReferralPatientList(param)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<ReferralPatient>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<ReferralPatient> bean) {
                        // The argument is true only when the server reports no next page. For
                        // example, hasNextPage false on the last page tells the view that loading
                        // is finished for good.
                        mView.finishLoading(!bean.isHasNextPage());
                        mView.onPatientListSuccess(bean.getList());
                    }

                    @Override
                    protected void onErr(String msg) {
                        // A failed page does not mean the list is exhausted, so
                        // finishLoading(false) leaves further loading possible after the page
                        // count is lowered.
                        mView.minusPageCount();
                        mView.finishLoading(false);
                        mView.showToast(msg);
                    }
                });
    }
}

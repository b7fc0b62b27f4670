/*
 * Loads the two data sets of the referral management screen: the home summary for a doctor and the
 * list of referral hospitals. Both calls get an observable from the shared Server service, apply
 * the RxSchedulersUtils scheduler helper and subscribe with a RetrofitSubscriber on mView.
 * Non-null results go to showMainResult or showSearchResult, and null results end the call
 * silently. Errors are logged and shown as a toast.
 */
package com.elrivia.help.activity.medical.referral.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

/**
 * 转诊管理Presenter实现类
 */
public class ReferralManagementPresenterImpl extends BasePresenter<ReferralManagementContract.ReferralManagementView> implements ReferralManagementContract.ReferralManagementPresenter {
    /**
     * 构造方法
     *
     * @param owner LifecycleOwner
     */
    public ReferralManagementPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 获取数据
     *
     * @param doctorId  接诊医生ID
     * @param medicalId 医院ID 选填
     */
    @Override
    public void getReferralManageData(String doctorId, String medicalId) {
        // Both ids are passed through as given. The contract marks medicalId as optional.
        Server.getInstance()
                .getService()
                .getReferralManageData(doctorId, medicalId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<ReferralManageBean>(mView) {
                    @Override
                    protected void onSuccess(ReferralManageBean bean) {
                        // A null summary skips showMainResult, and the view is told nothing.
                        if (bean == null) {
                            return;
                        }
                        mView.showMainResult(bean);
                    }

                    @Override
                    protected void onErr(String err) {
                        Log.e("onErr", err);
                        mView.showToast(err);
                    }
                });
    }

    /**
     * 获取转诊医院
     *
     * @param doctorId  接诊医生ID
     * @param medicalId 医院ID 选填
     */
    @Override
    public void getRestMedHospitalPage(String doctorId, String medicalId) {
        // The paging wrapper is sent with page number 0 and page size 0. The doctor and hospital
        // ids travel inside it as its value object.
        PagingParam<ReferralHospitalRequest> request = new PagingParam<>();
        request.setPageNum(0);
        request.setPageSize(0);

        ReferralHospitalRequest model = new ReferralHospitalRequest();
        model.setDoctorId(doctorId);
        model.setMedicalId(medicalId);

        request.setValue(model);

        Server.getInstance()
                .getService()
                .getRestMedHospitalPage(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<ReferralHospitalBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<ReferralHospitalBean> bean) {
                        // A null page skips showSearchResult, and the view is told nothing.
                        if (bean == null) {
                            return;
                        }

                        mView.showSearchResult(bean);
                    }

                    @Override
                    protected void onErr(String err) {
                        // The error is logged under the tag onErr and shown through the view's
                        // toast.
                        Log.e("onErr", err);
                        mView.showToast(err);
                    }
                });
    }
}

/*
 * Fetches the referral hospital page for the selection screen and hands it to the view.
 * getRestMedHospitalPage wraps both ids in a ReferralHospitalRequest inside a PagingParam and
 * sends it through the shared Server service on the schedulers from RxSchedulersUtils. It answers
 * through mView: showHospitals on data, or a toast on error.
 */
package com.elrivia.help.activity.medical.referral.start.select.hospital.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalBean;
import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class SelectRefHosPresenterImpl extends BasePresenter<SelectRefHosContract.View> implements SelectRefHosContract.Presenter {
    public SelectRefHosPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getRestMedHospitalPage(String doctorId, String medicalId) {
        PagingParam<ReferralHospitalRequest> paging = new PagingParam<>();
        // Both paging fields are fixed at 0 here rather than taken from the caller.
        paging.setPageNum(0);
        paging.setPageSize(0);
        ReferralHospitalRequest vo = new ReferralHospitalRequest();
        vo.setDoctorId(doctorId);
        vo.setMedicalId(medicalId);
        paging.setValue(vo);
        Server.getInstance().getService().getRestMedHospitalPage(paging).compose(RxSchedulersUtils.rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<PagerBean<ReferralHospitalBean>>(mView) {
            @Override
            protected void onSuccess(PagerBean<ReferralHospitalBean> data) {
                // A null page is dropped, so the view keeps whatever list it already shows, which
                // is empty on the first load.
                if (data == null) {
                    return;
                }
                mView.showHospitals(data);
            }

            @Override
            protected void onErr(String message) {
                // The error text is logged and also shown to the user, and the displayed list is
                // left untouched.
                Log.e("onErr", message);
                mView.showToast(message);
            }
        });
    }
}

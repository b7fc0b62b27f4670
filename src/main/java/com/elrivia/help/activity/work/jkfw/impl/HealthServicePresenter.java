/*
 * Fetches one page of patients for the signed-in doctor and a health service, and hands it to the
 * view. getData builds a PatientRequest from the session user id, the service id, a state code
 * chosen by isFinish, the service type and an optional name. It wraps the request in a page
 * request of ten rows, shows the dialog and makes the call. Both callbacks hide the dialog.
 * Success passes a page to the view, an empty one if the body was null. Failure sends the message
 * to the view and shows it as a toast.
 */
package com.elrivia.help.activity.work.jkfw.impl;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.jkfw.JkfwPatientBean;
import com.elrivia.help.bean.jkfw.PatientRequest;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.bean.sys.PagerRequestBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;

import com.elrivia.help.util.retrofit2.BaseBean;
import retrofit2.Call;

/**
 * 健康服务
 */
public class HealthServicePresenter extends BasePresenter<HealthServiceContract.View> implements HealthServiceContract.Presenter {


    public HealthServicePresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void getData(String name,boolean isFinish,String serviceId,int serviceType, int pageNo) {

        PagerRequestBean<PatientRequest> requestPagerRequestBean = new PagerRequestBean<>();
        PatientRequest patientRequest = new PatientRequest();
        patientRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        patientRequest.setServiceId(serviceId);

        //是否是完结的服务
        if(isFinish){
            patientRequest.setServiceState(6);
        }else{
            patientRequest.setServiceState(4);
        }

        patientRequest.setServiceType(serviceType);

        // A null or empty name leaves patientName unset, so no name filter is sent.
        if(!TextUtils.isEmpty(name)){
            patientRequest.setPatientName(name);
        }

        // pageNo is passed through unchanged and the page size is fixed at 10; the caller keeps
        // track of which page it wants.
        requestPagerRequestBean.setPageNum(pageNo);
        requestPagerRequestBean.setPageSize(10);
        requestPagerRequestBean.setValue(patientRequest);
        mView.showDialog();
        Call<BaseBean<PagerBean<JkfwPatientBean>>> call = Server.getInstance().getService().getServicePatient(requestPagerRequestBean);
        // A new RetrofitManager is created for each call instead of being shared.
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.call(call, new RetrofitCallback<PagerBean<JkfwPatientBean>>() {
            @Override
            public void success(PagerBean<JkfwPatientBean> pagerBean) {
                mView.hideDialog();
                if(pagerBean == null){
                    // The null body is replaced with an empty page, so onPagerLoadResult never
                    // receives null.
                    pagerBean = PagerBean.emptyPagerBeanInstance();
                }
                mView.onPagerLoadResult(pagerBean);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                mView.hideDialog();
                mView.onPagerLoadError(apiErrorBean.getErrorMsg());
                mView.showToast(apiErrorBean.getErrorMsg());

            }
        });
    }
}

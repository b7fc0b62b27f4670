/*
 * Fetches waistline data from the shared service and hands the results to the bound view. Both
 * methods send the customer id and month, apply the shared scheduler helper, and subscribe with a
 * RetrofitSubscriber built on mView, so both success and error end in view callbacks. Month data
 * goes to onMonthResult, while a record goes through the paging callbacks.
 */
package com.elrivia.help.activity.external.hospital.function.waistline.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.ArrayList;
import java.util.List;

/**
 * 腰围
 */
public class WaistlinePresenterImpl extends BasePresenter<WaistlineContract.View> implements WaistlineContract.Presenter {
    public WaistlinePresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void getWaistlineByMonth(String custId, String selectMonth) {
        Server.getInstance().getService()
                .findDiaryWaistlineByMonth(custId, selectMonth)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView){
                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> data) {
                        // A null month list is dropped silently, and the view gets neither a
                        // result nor an error.
                        if(data==null){
                            return;
                        }
                        mView.onMonthResult(data);
                    }

                    @Override
                    protected void onErr(String s) {
                        mView.showToast(s);
                        Log.e("onErr", s);
                    }
                });
    }

    @Override
    public void getWaistlineRecord(String custId, String selectMonth) {
        Server.getInstance().getService()
                .getWaistlineRecord(custId, selectMonth)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<WaistlineRecordBean>(mView){
                    @Override
                    protected void onSuccess(WaistlineRecordBean data) {
                        // Starting from an empty pager bean means onPagerLoadResult is called on
                        // every success, even when the server returns no record.
                        PagerBean pagerBean = PagerBean.emptyPagerBeanInstance();
                        if (data!=null){
                            // The endpoint yields a single record, so it is wrapped in a
                            // one-element list to fit the pager's list.
                            List<WaistlineRecordBean> list  =new ArrayList<>();
                            list.add(data);
                            pagerBean.setList(list);
                        }

                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String s) {
                        // Errors reach the view twice, through the paging error callback and as a
                        // toast.
                        mView.onPagerLoadError(s);
                        Log.e("onErr", s);
                        mView.showToast(s);
                    }
                });

    }
}

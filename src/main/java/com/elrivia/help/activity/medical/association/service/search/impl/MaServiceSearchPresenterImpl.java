/*
 * Loads one page of medical communities from the server and passes the outcome to the view. The
 * isHotData flag decides whether the response feeds the hot list or the search result, and which
 * rollback runs on failure. The request runs on the schedulers from RxSchedulersUtils and is
 * handled by a RetrofitSubscriber bound to the view.
 */
package com.elrivia.help.activity.medical.association.service.search.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunityListParam;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

/**
 * 搜索医学会
 */
public class MaServiceSearchPresenterImpl extends BasePresenter<MaServiceSearchContract.MaServiceSearchView> implements MaServiceSearchContract.MaServiceSearchPresenter {
    public MaServiceSearchPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void loadMaData(PagingParam<MedicalCommunityListParam> param, boolean isHotData) {
        // The flag is never sent to the server: both modes use the same endpoint and param, so the
        // flag only chooses the view callback.
        Server.getInstance().getService().getMedicalCommunityList(param)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<MedicalCommunity>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<MedicalCommunity> result) {
                        // Loading is finished before the result is shown, with true here and false
                        // on error, so the view's paging state ends on both paths.
                        mView.finishLoading(true);
                        if (isHotData) {
                            mView.showHotMa(result);
                        } else {
                            mView.showSearchResult(result);
                        }
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.finishLoading(false);
                        // A failure rolls back only the mode that was requested, then shows the
                        // message as a toast and logs it.
                        if (isHotData) {
                            mView.rollbackHot();
                        } else {
                            mView.rollbackSearch();
                        }
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }
}

/*
 * Turns the two presenter calls into server requests and sends each reply to the attached view.
 * Both requests go through the shared Server service and are composed with the same
 * RxSchedulersUtils scheduler helper. Each is subscribed with a RetrofitSubscriber built around
 * mView, so a view must be attached before either call is made.
 */
package com.elrivia.help.activity.medical.association.service.fragment.impl;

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

import java.util.HashMap;
import java.util.Map;

public class MaServiceZonePresenterImpl extends BasePresenter<MaServiceZoneContract.View> implements MaServiceZoneContract.Presenter {
    /**
     * @param lifecycleOwner 管理声明周期的接口
     */
    public MaServiceZonePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getMedicalCommunityList(PagingParam<MedicalCommunityListParam> param) {
        // A successful page goes straight to the view's pager handler. On error the message goes
        // both to the pager error callback and to a toast.
        Server.getInstance().getService().getMedicalCommunityList(param)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<MedicalCommunity>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<MedicalCommunity> pagerBean) {
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String err) {
                        mView.onPagerLoadError(err);
                        mView.showToast(err);
                    }
                });
    }

    @Override
    public void requestJoinMedicalCommunity(MedicalCommunity community, String doctorId) {
        // The request body carries the community's id and the given doctorId, which the server
        // receives under the key memberId.
        Map<String, Object> param = new HashMap<>();
        param.put("communityId", community.getCommunityId());
        param.put("memberId", doctorId);
        Server.getInstance().getService().requestJoinMedicalCommunity(param)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(Integer message) {
                        // A null code means applyResult is not called, and errors only log and
                        // toast. So the view learns of a join only when the server returns a
                        // number, and the captured community tells it which item that number
                        // belongs to.
                        if (message == null) {
                            return;
                        }
                        mView.applyResult(community, message);
                    }

                    @Override
                    protected void onErr(String err) {
                        Log.e("onErr", err);
                        mView.showToast(err);
                    }
                });
    }
}

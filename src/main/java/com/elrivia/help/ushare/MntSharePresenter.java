/*
 * Requests share details for the given ids by building a Retrofit call from the Server singleton's
 * service. The activity's retrofit manager then runs that call and delivers the result to the
 * callback.
 */
package com.elrivia.help.ushare;

import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import retrofit2.Call;

public class MntSharePresenter {
    private static final String TAG = MntSharePresenter.class.getSimpleName();
    private BaseActivity baseActivity;

    public MntSharePresenter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * 【邀请有奖-获取分享信息】
     */
    public void getShareInvitationDetail(String carId, String carType, RetrofitCallback<DoctorShareBean> callback) {
        Call call = Server.getInstance().getService().getShareInvitationDetail(carId, carType);
        baseActivity.getRetrofitManager().call(call, callback);
    }
}

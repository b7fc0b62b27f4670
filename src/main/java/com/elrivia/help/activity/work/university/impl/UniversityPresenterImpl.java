/*
 * Loads one page of articles, ten per page, and reports it to the attached UniversityView.
 * Meanwhile the given activity shows its loading indicator. The request runs through that
 * activity's retrofit manager. On success a null page becomes an empty one, and on failure the
 * error message goes to the view and to a toast.
 */
package com.elrivia.help.activity.work.university.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.work.university.MaltListBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;

import retrofit2.Call;

public class UniversityPresenterImpl extends BasePresenter<UniversityView> {

    public UniversityPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void getUniversityData(BaseActivity baseActivity, int pageNum) {
        baseActivity.showLoading();
        // Page and size are sent as strings, with size fixed at "10", so pageNum 3 sends "3" and
        // "10".
        Call<BaseBean<PagerBean<MaltListBean>>> pagerBeanCall = Server.getInstance().getService().maltUniversityPage(pageNum + "", "10");
        baseActivity.getRetrofitManager().call(pagerBeanCall, new RetrofitCallback<PagerBean<MaltListBean>>() {
            @Override
            public void success(PagerBean<MaltListBean> data) {
                // Swapping null for an empty page means the view always receives a PagerBean.
                if (data == null) data = PagerBean.emptyPagerBeanInstance();
                mView.onPagerLoadResult(data);
                baseActivity.hideLoading();
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                baseActivity.hideLoading();
                // A null error gives the view an empty message and shows no toast.
                mView.onPagerLoadError(apiErrorBean == null ? "" : apiErrorBean.getErrorMsg());
                if (apiErrorBean != null) {
                    ToastUtil.showMessage(apiErrorBean.getErrorMsg());
                }
            }
        });
    }
}

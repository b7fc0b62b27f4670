/*
 * Fetches one page of a community's pinned posts for the current doctor and reports the outcome to
 * the attached MoreStickyView. Each call builds a fresh request and runs it through the shared
 * scheduler helper. On success the whole PagerBean goes to onPagerLoadResult; on failure the
 * message is logged, shown as a toast and then passed to onPagerLoadError.
 */
package com.elrivia.help.activity.patient.community.sticky.more.presenter;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.patient.community.sticky.more.MoreTopPostsBean;
import com.elrivia.help.bean.patient.community.sticky.more.MoreTopPostsParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;

public class MoreStickyPresenter extends BasePresenter<MoreStickyView> {

    public MoreStickyPresenter(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
    }

    /**
     * 置顶列表
     */
    public void getTopInvitationList(int page, String communityId) {

        MoreTopPostsParam topPostsParam = new MoreTopPostsParam();
        // The doctor ID is taken from the current session on each call, not from the caller.
        topPostsParam.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        topPostsParam.setCommunityId(communityId);

        PagingParam<MoreTopPostsParam> postsParam = new PagingParam<>();
        // Page size is fixed at 10; only the page number comes from the caller.
        postsParam.setPageSize(10);
        postsParam.setPageNum(page);
        postsParam.setValue(topPostsParam);

        Server.getInstance().getService()
                .getTopInvitationList(postsParam)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<MoreTopPostsBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<MoreTopPostsBean> response) {
                        mView.onPagerLoadResult(response);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // The message is shown to the user before the view is told the page
                        // failed, so a failed load gives both a toast and the pager error
                        // callback.
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                        mView.onPagerLoadError(msg);
                    }
                });
    }
}

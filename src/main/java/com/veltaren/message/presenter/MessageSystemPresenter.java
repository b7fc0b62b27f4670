/*
 * Requests one page of system notices for the signed-in doctor and reports it to a
 * MessageSystemView. The session user id is wrapped in a DoctorIdParam inside a PagingParam. The
 * request runs through RxSchedulersUtils and is handled by a RetrofitSubscriber bound to the view.
 * On success the page goes straight to onPagerLoadResult. On error the message is logged, toasted
 * and sent to onPagerLoadError.
 */
package com.veltaren.message.presenter;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.doctor.DoctorIdParam;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.list.message.SystemBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.veltaren.message.view.MessageSystemView;

/**
 * 系统消息
 */
public class MessageSystemPresenter extends BasePresenter<MessageSystemView> {

    public MessageSystemPresenter(LifecycleOwner lifeOwner) {
        super(lifeOwner);
    }

    /**
     * page is passed through unchanged as pageNum, so the caller decides whether numbering starts
     * at 0 or 1.
     */
    public void selectSystemNoticeList(int page) {
        DoctorIdParam docIdParam = new DoctorIdParam();
        docIdParam.setDoctorId(DoctorManager.getInstance().getSession().getUserId());

        PagingParam<DoctorIdParam> pagingParam = new PagingParam<>();
        pagingParam.setPageNum(page);
        // The order list takes its paging from the caller's OrdersParam, but here the size is
        // fixed at 10 for every request.
        pagingParam.setPageSize(10);
        pagingParam.setValue(docIdParam);

        Server.getInstance().getService().selectSystemNoticeList(pagingParam)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<SystemBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<SystemBean> bean) {
                        // The bean is passed on unchecked, whereas the order presenter replaces a
                        // null page with an empty pager.
                        mView.onPagerLoadResult(bean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                        mView.onPagerLoadError(msg);
                    }
                });
    }
}

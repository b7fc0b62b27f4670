/*
 * Loads committee pages from the server, joins and leaves committees, and shows the leave
 * confirmation. Page results collect in one list owned by the presenter: a first page replaces its
 * contents, later pages append, and the whole list goes to the view each time. Join and quit build
 * the same two-key argument map and report only successful outcomes to the view; errors become
 * toasts.
 */
package com.elrivia.help.activity.medical.association.committee.impl;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunityListParam;
import com.elrivia.help.activity.medical.association.service.myma.impl.CusAlertDialog;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommitteePresenterImpl extends BasePresenter<CommitteeContract.View> implements CommitteeContract.Presenter {
    /**
     * Holds the rows accumulated across pages. The view receives this same instance each time, so
     * later pages change the list it already holds.
     */
    private final List<MedicalCommunity> committees = new ArrayList<>();

    public CommitteePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getMedicalCommunityList(PagingParam<MedicalCommunityListParam> param) {
        // Any page number of 1 or below counts as a fresh load, so both 0 and 1 reset the list.
        final boolean firstPage = param.getPageNum() <= 1;
        Server.getInstance().getService().getMedicalCommunityList(param)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<MedicalCommunity>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<MedicalCommunity> pagerBean) {
                        // Clearing waits for the reply, so a failed refresh leaves the old rows in
                        // place. Example: page 1 with 10 rows gives 10, page 2 with 10 more gives
                        // 20, and a new page 1 with 5 rows gives 5.
                        if (firstPage) {
                            committees.clear();
                        }
                        if (pagerBean != null && pagerBean.getList() != null) {
                            committees.addAll(pagerBean.getList());
                        }
                        mView.onMedicalCommunitySuccess(committees);
                        // A null page is treated as the last page.
                        mView.setNoMoreData(pagerBean == null || !pagerBean.isHasNextPage());
                        mView.completeRefresh();
                    }

                    @Override
                    protected void onErr(String msg) {
                        // The refresh is completed on failure too, so the view's refresh state is
                        // closed either way.
                        mView.completeRefresh();
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void requestJoinMedicalCommunity(MedicalCommunity committee, String doctorId) {
        Server.getInstance().getService().requestJoinMedicalCommunity(memberArgs(committee, doctorId))
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(Integer status) {
                        // A null status is dropped without telling the view.
                        if (status != null) {
                            mView.onApplySuccess(status);
                        }
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void requestQuitMedicalCommunity(MedicalCommunity committee, String doctorId) {
        Server.getInstance().getService().requestQuitMedicalCommunity(memberArgs(committee, doctorId))
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean quit) {
                        // Only an explicit true counts; false or null leave the view untouched. On
                        // success the view receives 1, the state the adapter labels as apply.
                        if (Boolean.TRUE.equals(quit)) {
                            mView.onQuitSuccess(1);
                        }
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void showExitDialog(MedicalCommunity committee) {
        // Built on the view's own activity context with R.style.DialogStyle; only a confirm action
        // is attached here.
        CusAlertDialog dialog = new CusAlertDialog(mView.getActContext(), R.style.DialogStyle);
        dialog.setTitleGone();
        dialog.setInfo("确认退出" + committee.getCommunityName() + "吗？");
        dialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
            @Override
            public void onClick(CusAlertDialog d, View view) {
                // The dialog is dismissed before the callback, so it is already closed whatever
                // the view does next.
                d.dismiss();
                mView.exitDialogClick(committee);
            }
        });
        dialog.show();
    }

    /**
     * Shared by join and quit: communityId comes from the committee and memberId is set to
     * doctorId.
     */
    private Map<String, Object> memberArgs(MedicalCommunity committee, String doctorId) {
        Map<String, Object> args = new HashMap<>();
        args.put("communityId", committee.getCommunityId());
        args.put("memberId", doctorId);
        return args;
    }
}

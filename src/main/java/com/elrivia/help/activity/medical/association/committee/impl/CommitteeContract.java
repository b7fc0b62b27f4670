package com.elrivia.help.activity.medical.association.committee.impl;

import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunityListParam;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 专委会列表：分页加载、申请加入、退出
 */
public class CommitteeContract {

    public interface Presenter extends IBasePresenter<View> {
        /**
         * Page 1 starts the list again; later pages are added to it.
         */
        void getMedicalCommunityList(PagingParam<MedicalCommunityListParam> param);

        void requestJoinMedicalCommunity(MedicalCommunity committee, String doctorId);

        void requestQuitMedicalCommunity(MedicalCommunity committee, String doctorId);

        /**
         * Asks before leaving; the confirm button calls View.exitDialogClick.
         */
        void showExitDialog(MedicalCommunity committee);
    }

    public interface View extends IBaseView, OnRefreshLoadMoreListener {
        /**
         * Every committee loaded so far, in page order.
         */
        void onMedicalCommunitySuccess(List<MedicalCommunity> medicalCommunities);

        void setNoMoreData(boolean isNoMoreData);

        void completeRefresh();

        /**
         * status is the join state the server answers: 2 joined, 3 under review.
         */
        void onApplySuccess(int status);

        /**
         * status is 1, not joined.
         */
        void onQuitSuccess(int status);

        void exitDialogClick(MedicalCommunity committee);
    }
}

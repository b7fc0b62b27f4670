/*
 * Pairs the community home screen's presenter requests with the view callbacks that report their
 * results. The view asks for community data, join, quit, share details or the publish menu, and
 * the presenter answers through View's methods.
 */
package com.elrivia.help.activity.medical.association.home.impl;

import com.elrivia.help.activity.medical.association.service.impl.MAShareBean;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.bean.post.RestCommunityInitialVoBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class HomeContract {


    public interface Presenter extends IBasePresenter<View> {

        /**
         * 获取社群初始化信息
         */
        void getRestCommunityInitialVo(String communityId, String memberInfoId);
        
        /**
         * 发送加入医学社群申请
         */
        void requestJoinMedicalCommunity(MedicalCommunity item, String medicalId);
        
        /**
         * 退出医学社群
         */
        void requestQuitMedicalCommunity(MedicalCommunity item, String medicalId);

        /**
         * 获取分享数据
         */
        void getShareCommunityDetail(String medicalId);
        
        /**
         * 发布按钮点击弹出菜单
         */
        void onShowPopwin(android.view.View view);
    }

    public interface View extends IBaseView {
        /**
         * The presenter calls these as the publish menu opens and when it is dismissed, to switch
         * the publish button's look.
         */
        void setPublishBtnShow();
        void setPublishBtnNormal();
        
        void onRestCommunityInitialVoSuccess(RestCommunityInitialVoBean  restCommunityInitialVoBean);

        /**
         * memberLimit carries the integer the join request returned; HomePresenterImpl passes the
         * constant 1 to onQuitSuccess.
         */
        void onApplySuccess(int memberLimit);

        void onQuitSuccess(int memberLimit);
        
        void onShareDetail(MAShareBean shareInfo);

        /**
         * Fired from the publish menu's two items after the menu has been dismissed.
         */
        void onPostClick();

        void onCaseClick();
    }
}

/*
 * Pairs the presenter and view interfaces for the member detail screen. The presenter is asked to
 * fetch a community's members for an operator, and the view receives the resulting bean.
 */
package com.elrivia.help.activity.medical.association.service.detail.impl;

import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class MaDetailContract {

    public interface Presenter extends IBasePresenter<MaDetailContract.View> {
        void getMedicalCommunityMember(String communityId, String operatorId);
    }

    public interface View extends IBaseView {

        void showMembers(CommunityMemberBean memberBean);
        
    }
    
}

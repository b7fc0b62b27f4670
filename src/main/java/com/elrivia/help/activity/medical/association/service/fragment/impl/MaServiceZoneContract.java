/*
 * Pairs the view and presenter interfaces for a paged list of medical communities with a join
 * request. The presenter loads pages and sends join requests. The view receives pages through its
 * pager methods and learns the outcome of a join through applyResult, which carries the community
 * and an integer code.
 */
package com.elrivia.help.activity.medical.association.service.fragment.impl;

import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunityListParam;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public class MaServiceZoneContract {
    public interface View extends IBaseView, IPagerView {

        void applyResult(MedicalCommunity community, int code);
    }

    public interface Presenter extends IBasePresenter<View> {
        void getMedicalCommunityList(PagingParam<MedicalCommunityListParam> param);

        void requestJoinMedicalCommunity(MedicalCommunity community, String userId);
    }
}

/*
 * Declares the MVP pair for the case preview screen: the presenter asks for an upload token and
 * publishes a ComposeCaseRequest. The view receives the token or the string returned by
 * publishing.
 */
package com.elrivia.help.activity.medical.association.publish.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class CasePreviewContract {

    public interface View extends IBaseView{

        /**
         *  获取七牛token成功
         * @param token
         */
        void onQnSuccess(String token);

        /**
         * 发布
         */
        void publishSuccess(String tId);

    }

    public interface Presenter extends IBasePresenter<View>{

        /**
         * 获取七牛上传token
         */
        void getQnToken();

        void publishMedCaseInvitation(ComposeCaseRequest composeCaseRequest);
    }
}

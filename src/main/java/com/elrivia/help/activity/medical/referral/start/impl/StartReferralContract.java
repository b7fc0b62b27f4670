/*
 * Contract pairing the start-referral screen with its presenter. The presenter submits the
 * referral or fetches a Qiniu upload token, and the view receives each outcome.
 */
package com.elrivia.help.activity.medical.referral.start.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class StartReferralContract {

    public interface View extends IBaseView {

        void setQiNiuToken(String result);

        void onSetQiNiuTokenFailed(String extra);

        void initiateResult(boolean defaultState);
    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * 医疗转诊发起申请
         */
        void createMedTransferInitiate(MedTransferInitiateRequest param);

        /**
         * 获取七牛token
         */
        void getQnToken();

        /**
         * In the shown presenter this reports through initiateResult, exactly like
         * createMedTransferInitiate, so the view cannot tell which call produced a result.
         */
        void referralRotary(MedTransferInitiateRequest param);
    }
}

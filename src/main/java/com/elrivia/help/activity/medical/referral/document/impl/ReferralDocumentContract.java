package com.elrivia.help.activity.medical.referral.document.impl;

import com.elrivia.help.activity.medical.referral.state.impl.TransferInfo;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

/**
 * 转诊文书MVP契约类
 */
public class ReferralDocumentContract {
    /**
     * Each result method is called only with a non-null value from the server; false is still
     * passed on.
     */
    public interface View extends IBaseView {

        /**
         * 处理完毕
         */
        void dispositionResult(boolean result);

        /**
         * 显示转诊信息
         *
         * @param bean 转诊信息
         */
        void showTransferInfo(TransferInfo bean);

        /**
         * 保存成功
         *
         * @param result 结果
         */
        void onSaveDisposal(boolean result);
    }

    /**
     * Each method starts one asynchronous request. Results come back through View, and errors come
     * back as a toast.
     */
    public interface Presenter extends IBasePresenter<View> {
        /**
         * 获取转诊信息
         *
         * @param transferId 转诊Id
         */
        void getRestMedTransferInfo(String transferId);

        /**
         * 处置转诊
         *
         * @param request 处置转诊入参
         */
        void dispositionMedTransfer(DispositionMedTransferRequest request);

        /**
         * 保存
         *
         * @param request 保存意见的实体
         */
        void saveDisposal(SaveDisposalRequest request);
    }
}

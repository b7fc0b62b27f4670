/*
 * Pairs the presenter and view interfaces for sending an urge. The presenter offers two ways to
 * send a DingzhuRequest, and the view receives a Boolean result.
 */
package com.elrivia.help.activity.work.jkfw.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

/**
 * 发送叮嘱
 */
public class DingzhuContract {

    public interface Presenter extends IBasePresenter<View> {
        /**
         * 发送叮嘱
         */
        void sendExhortation(DingzhuRequest request);

        /**
         * 健康服务
         * 发送叮嘱
         */
        void sendHealthExhortation(DingzhuRequest request);

    }

    public interface View extends IBaseView {

        void sendDingzhuResult(Boolean result);

    }
}

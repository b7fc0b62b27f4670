/*
 * Pairs a presenter that asks to leave a group chat, given chat and doctor ids, with a view that
 * receives the boolean outcome.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class MaGroupDetailContract {

    public interface Presenter extends IBasePresenter<View> {

        void quitChatNoOwner(String chatId, String doctorId);
    }

    public interface View extends IBaseView {

        void quitResult(boolean isQuit);
    }
}

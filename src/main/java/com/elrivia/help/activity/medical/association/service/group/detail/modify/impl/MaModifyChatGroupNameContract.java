/*
 * Pairs the rename screen's view callback, which receives a success flag, with the presenter call
 * that sends the rename request.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.modify.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class MaModifyChatGroupNameContract {

  public interface View extends IBaseView {
    void modifyResult(boolean isSuccess);
  }

  public interface Presenter extends IBasePresenter<View> {
    void modifyGroupName(String chatId, String doctorId, String name);
  }
}

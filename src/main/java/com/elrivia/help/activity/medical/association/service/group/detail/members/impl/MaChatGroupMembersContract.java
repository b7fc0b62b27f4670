/*
 * Declares an empty presenter and view pair for the member list screen, adding nothing to the base
 * MVP interfaces.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.members.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class MaChatGroupMembersContract {
    public interface Presenter extends IBasePresenter<View> {}

    public interface View extends IBaseView {}
}

/*
 * Declares the empty presenter and view interfaces that link the members screen to the base MVP
 * types.
 */
package com.elrivia.help.activity.medical.association.service.detail.members.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class MaGroupMembersContract {
    public interface Presenter extends IBasePresenter<View> {
    }

    public interface View extends IBaseView {
    }
}

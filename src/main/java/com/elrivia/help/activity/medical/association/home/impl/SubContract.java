/*
 * Empty MVP contract: Presenter and View only inherit IBasePresenter and IBaseView, with Presenter
 * typed to this View.
 */
package com.elrivia.help.activity.medical.association.home.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class SubContract {


    public interface Presenter extends IBasePresenter<View> {

    }

    public interface View extends IBaseView {

    }
}

/*
 * Empty view and presenter contracts that only inherit the base MVP interfaces, adding no methods.
 */
package com.elrivia.help.activity.medical.association.publish.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class PublishCaseContract {

    public interface View extends IBaseView{

    }

    public interface Presenter extends IBasePresenter<View>{

    }
}

/*
 * Empty view and presenter interfaces that tie the health guide page to the shared MVP base types.
 */
package com.elrivia.help.activity.patient.mall.health.guide.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class HealthGuideContract {
    public interface View extends IBaseView {
    }

    public interface Presenter extends IBasePresenter<View> {
    }
}

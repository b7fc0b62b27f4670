/*
 * Declares an empty presenter and view contract for the water screen, adding nothing to the base
 * interfaces.
 */
package com.elrivia.help.activity.external.hospital.function.water.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

/**
 * 饮水
 */
public class WaterContract {
    public interface Presenter extends IBasePresenter<View> {

    }

    public interface View extends IBaseView {

    }
}

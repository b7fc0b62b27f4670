/*
 * Pairs an empty presenter and view interface for the log-off screen, adding nothing beyond the
 * base MVP contracts.
 */
package com.elrivia.help.activity.mine.logoff;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class LogOffContract {
    public interface Presenter extends IBasePresenter<View> {

    }

    public interface View extends IBaseView {

    }
}

/*
 * Presenter for the log-off agreement screen; it only passes the lifecycle owner to BasePresenter
 * and adds no requests.
 */
package com.elrivia.help.activity.mine.logoff;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;

public class LogOffPresenter extends BasePresenter<LogOffContract.View> implements LogOffContract.Presenter {

    public LogOffPresenter(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
    }
}

/*
 * Defines the view and presenter pair for a paged list: the presenter loads a page by number and
 * the view receives the paged result.
 */
package com.elrivia.help.fragment.jkfw.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public class SecondContract {
    public interface View extends IBaseView, IPagerView {

    }

    public interface Presenter extends IBasePresenter<View> {
        void getNewMyService(int pageNo);
    }
}

/*
 * Presenter contract: bind a view with attachView, release it with detachView.
 */
package com.elrivia.help.mvp;

public interface IBasePresenter<V extends IBaseView> {
    /**
     * 关联
     */
    void attachView(V attachView);

    /**
     * 解除关联
     */
    void detachView();
}

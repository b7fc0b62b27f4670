/*
 * View contract for the order notice list: the base view and pager callbacks, plus a refresh hook
 * called after mark-all-read.
 */
package com.veltaren.message.view;

import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

/**
 * 订单列表
 */
public interface MessageDdView extends IBaseView, IPagerView {
    void refreshLayoutView();
}

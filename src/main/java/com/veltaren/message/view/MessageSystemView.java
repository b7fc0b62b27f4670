package com.veltaren.message.view;

import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

/**
 * 系统消息
 */
public interface MessageSystemView  extends IBaseView, IPagerView {

}

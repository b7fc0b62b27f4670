/*
 * Live meeting screen contract, combining base view and paging callbacks.
 */
package com.elrivia.help.activity.work.live;

import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public interface LiveMeetingView extends IBaseView, IPagerView {
}

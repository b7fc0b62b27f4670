/*
 * Combines the base and paging view callbacks that MoreStickyPresenter reports to.
 */
package com.elrivia.help.activity.patient.community.sticky.more.presenter;

import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public interface MoreStickyView extends IBaseView, IPagerView {
}

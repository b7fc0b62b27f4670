/*
 * Empty-view contract plus callbacks for a loaded page or a paging error.
 */
package com.elrivia.help.mvp;

import com.elrivia.help.activity.medical.association.service.impl.IEmptyView;
import com.elrivia.help.bean.sys.PagerBean;

public interface IPagerView extends IEmptyView {
    void onPagerLoadResult(PagerBean pagerBean);
    void onPagerLoadError(String err);

}

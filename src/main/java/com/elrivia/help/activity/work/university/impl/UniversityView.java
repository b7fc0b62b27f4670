/*
 * Pager contract for the presenter's page results, implemented by UniversityActivity.
 */
package com.elrivia.help.activity.work.university.impl;

import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public interface UniversityView extends IBaseView, IPagerView {
}

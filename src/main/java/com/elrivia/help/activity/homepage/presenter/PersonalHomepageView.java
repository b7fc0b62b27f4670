/*
 * Callback contract the homepage presenter drives: on top of the base and paging views, it
 * receives the header data and a redraw request for one list item.
 */
package com.elrivia.help.activity.homepage.presenter;

import com.elrivia.help.bean.homepage.GetRestCommunityMemberBean;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public interface PersonalHomepageView extends IBaseView, IPagerView {

    void setPageTopParam(GetRestCommunityMemberBean data);
    void adapterNotifyItemChanged(int postion);

}

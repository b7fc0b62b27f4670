/*
 * Paged view contract: supply RecyclerView, adapter and refresh layout, run the page request and
 * close the refresh state.
 */
package com.elrivia.help.mvp;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface MntPagerView extends IPagerView{

    void doPagerNetWork();

    RecyclerView initRv();

    BaseQuickAdapter initAdapter();

    SmartRefreshLayout initSmartRefresh();

    void finishSmartRefresh(boolean isSuccess);

}

/*
 * Refresh and load-more listener that can also roll back the page count and end loading.
 */
package com.elrivia.help.mvp;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface IPagerActions extends OnRefreshListener,OnLoadMoreListener {
	//设置未请求到数据，减页码

	public void minusPageCount();

	public void finishLoading(boolean isSuccess);
}

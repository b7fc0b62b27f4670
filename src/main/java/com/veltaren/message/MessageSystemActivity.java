/*
 * Shows a paged, pull-to-refresh list of system notices. MvpPagerActivity calls the init hooks to
 * get the presenter, refresh layout, adapter and RecyclerView, then calls doPagerNetWork whenever
 * a page is needed. The presenter fetches that page, and the base class fills the shared list.
 * Tapping a row opens the detail screen with that notice's id and content.
 */
package com.veltaren.message;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.bean.list.message.SystemBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veltaren.message.adapter.MessageAdapter;
import com.veltaren.message.presenter.MessageSystemPresenter;
import com.veltaren.message.view.MessageSystemView;

public class MessageSystemActivity extends MvpPagerActivity<MessageSystemPresenter, SystemBean>
        implements MessageSystemView {

    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Calls load(true) on every resume, including the first one. Coming back from a detail screen
     * therefore requests the list again.
     */
    @Override
    public void onResume() {
        super.onResume();
        load(true);
    }

    /**
     * Sets up the back toolbar with the "system messages" title. If no action bar can be obtained,
     * the navigation setup is skipped.
     */
    @Override
    public void initialize() {
        toolbar.setTitle("");
        back_toolbar_title.setText("系统消息");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public MessageSystemPresenter initPresenter() {
        return new MessageSystemPresenter(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return refresh;
    }

    /**
     * The click handler reads the same list the adapter shows, so a position maps directly to its
     * notice. The notice content goes in the detail screen's "path" argument, which that screen
     * loads as HTML.
     */
    @Override
    public BaseQuickAdapter initAdapter() {
        //设置适配器
        MessageAdapter _adapter = new MessageAdapter(this, list);

        //设置事件监听
        _adapter.setOnItemClickListener((adapter, view, position) ->
                MessageSystemDetailActivity.actionStart(context,list.get(position).getNoticeId(), list.get(position).getNoticeContent()));
        return _adapter;

    }


    /**
     * This uses the adapter field, so the base class must already have stored initAdapter's result
     * there before calling this method.
     */
    @Override
    public RecyclerView initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return recyclerView;
    }


    /**
     * page is kept by the base class and tells the presenter which page of notices to request.
     */
    @Override
    public void doPagerNetWork() {
        mPresenter.selectSystemNoticeList(page);
    }

    /**
     * The flag makes sure the empty view is attached only once, however often this runs. The
     * RecyclerView's parent is passed as the container for the inflated layout.
     */
    @Override
    public void setupEmptyView() {
        if (!isEmptyViewSet) {
            isEmptyViewSet = true;
            RvHelper.setEmptyView(adapter, R.layout.list_empty_msg, (ViewGroup) recyclerView.getParent());
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_message;
    }
}

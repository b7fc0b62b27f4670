/*
 * Shows a paged, pull-to-refresh list of articles and opens the tapped one in WebActivity.
 * MvpPagerActivity drives the paging through the hooks here: they supply the refresh layout, an
 * adapter built over the base class's list, and the RecyclerView. doPagerNetWork asks
 * UniversityPresenterImpl for the current page. The presenter answers through the UniversityView
 * interface this activity implements, and the adapter reports taps back through its item listener.
 */
package com.elrivia.help.activity.work.university;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.university.impl.UniversityPresenterImpl;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 科普教学
 */
public class UniversityActivity extends MvpPagerActivity<UniversityPresenterImpl, MaltListBean>
        implements com.elrivia.help.activity.work.university.impl.UniversityView,
        UniversityAdapter.OnUnversityItemClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rv_university)
    RecyclerView rvUniversity;

    @BindView(R.id.view_srf)
    SmartRefreshLayout smartRefresh;

    public static void action(Context context) {
        context.startActivity(new Intent(context, UniversityActivity.class));
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_university;
    }

    @Override
    public void initialize() {
        tvTitle.setText("科普教学");
        // Starts the first load through the base class after the bound views exist.
        load(true);
    }

    @Override
    public UniversityPresenterImpl initPresenter() {
        return new UniversityPresenterImpl(this);
    }

    @OnClick({R.id.ib_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onUniversityItemClick(MaltListBean bean) {
        // The extras are keyed "title" and "url", the same keys UniversityView uses, so both
        // places must change together.
        String url = bean.getUrl();
        String title = bean.getTitle();
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return this.smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // list is the base class's data list, so the adapter shows whatever the base class adds to
        // it.
        UniversityAdapter adapter = new UniversityAdapter(list);
        adapter.setItemClickListener(this);
        return adapter;
    }

    @Override
    public void setupEmptyView() {
        // The flag keeps the empty layout from being attached more than once across repeated
        // calls.
        if (isEmptyViewSet) return;
        isEmptyViewSet = true;
        RvHelper.setEmptyView(adapter, R.layout.activity_university_no_data, (ViewGroup) rvUniversity.getParent());
    }

    @Override
    public RecyclerView initRv() {
        // Relies on the inherited adapter field already being set, or the RecyclerView gets a null
        // adapter.
        rvUniversity.setLayoutManager(new LinearLayoutManager(this));
        rvUniversity.setAdapter(adapter);
        return rvUniversity;
    }

    @Override
    public void doPagerNetWork() {
        // page is the base class's current page counter. This activity is passed so the presenter
        // can show loading and run the request.
        mPresenter.getUniversityData(this, page);
    }
}

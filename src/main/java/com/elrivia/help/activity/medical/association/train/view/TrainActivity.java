/*
 * Shows a paged, refreshable list of training courses for one community. launch passes the
 * community id, and initialize reads it and calls load(true). The pager base class works with the
 * SmartRefreshLayout, adapter and RecyclerView returned here, and doPagerNetWork asks the
 * presenter for one page. Tapping a course opens its class list for the same community, and the
 * comment action opens that course's comments.
 */
package com.elrivia.help.activity.medical.association.train.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.train.adapter.TrainAdapter;
import com.elrivia.help.activity.medical.association.train.impl.TrainContract;
import com.elrivia.help.activity.medical.association.train.impl.TrainPresenterImpl;
import com.elrivia.help.activity.medical.course.CommunityCourse;
import com.elrivia.help.activity.medical.course.CommunityCourseRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public class TrainActivity
        extends MvpPagerActivity<TrainPresenterImpl, CommunityCourse>
        implements TrainContract.View, TrainAdapter.OnTrainItemClickListener {

    @BindView(R.id.rv_train)
    RecyclerView rvTrain;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String communityId;


    public static void launch(FragmentActivity activity, String communityId) {
        Intent intent = new Intent(activity, TrainActivity.class);
        intent.putExtra("communityId", communityId);
        activity.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("培训");
        // communityId is read before load(true), so any page request built after it carries the
        // id.
        communityId = getIntent().getStringExtra("communityId");
        load(true);
    }

    @Override
    public TrainPresenterImpl initPresenter() {
        return new TrainPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_association_train;
    }

    @OnClick({R.id.ivBack, R.id.tvTitle})
    public void onViewClicked(View view) {
        // Only ivBack has a case; a title click reaches this method but changes nothing.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onTrainItemClick(CommunityCourse entity) {
        // The community id is passed on so the class list stays scoped to the same community.
        ClassListActivity.launch(this, entity, communityId);
    }

    @Override
    public void onCommentClick(CommunityCourse entity) {
        CommentActivity.launch(this, entity);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter is built on the inherited list field, so whatever that list holds is what it
        // shows.
        TrainAdapter adapter = new TrainAdapter(list);
        adapter.setOnTrainItemClickListener(this);
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        rvTrain.setLayoutManager(new LinearLayoutManager(this));
        // adapter here is the inherited field, not the local from initAdapter; if it is still
        // null, the RecyclerView shows no rows.
        rvTrain.setAdapter(adapter);
        return rvTrain;
    }

    @Override
    public void doPagerNetWork() {
        PagingParam<CommunityCourseRequest> paramPagingParam = new PagingParam<>();
        // Pages hold 10 courses; page is the inherited current page number, so the base class
        // decides which page is fetched.
        paramPagingParam.setPageSize(10);
        paramPagingParam.setPageNum(page);
        CommunityCourseRequest request = new CommunityCourseRequest();
        request.setCommunityId(communityId);
        paramPagingParam.setValue(request);
        mPresenter.getCommunityCourseList(paramPagingParam);
    }

}

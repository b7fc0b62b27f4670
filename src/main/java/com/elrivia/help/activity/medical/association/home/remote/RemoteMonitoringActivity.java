/*
 * Shows a paged, pull-to-refresh list of remote monitoring projects for the signed-in doctor, and
 * opens a project's web page when a row is tapped. The screen is started through launch,
 * optionally with a community id that initialize reads and doPagerNetWork adds to each page
 * request. doPagerNetWork asks the presenter for the current page with a fixed size of 10. Results
 * come back through the pager view callbacks into the inherited list that the adapter renders. A
 * reload is requested on every resume, so the list also refreshes on return from the web page.
 */
package com.elrivia.help.activity.medical.association.home.remote;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.home.remote.impl.RemoteMonitoringContract;
import com.elrivia.help.activity.medical.association.home.remote.impl.RemoteMonitoringPresenterImpl;
import com.elrivia.help.activity.medical.association.home.remote.impl.RemoteMonitoringRequest;
import com.elrivia.help.activity.medical.association.home.remote.impl.RemoteMonitoringResponse;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.bean.sys.PagerRequestBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 描述：远程监测
 */
public class RemoteMonitoringActivity extends MvpPagerActivity<RemoteMonitoringPresenterImpl, RemoteMonitoringResponse> implements RemoteMonitoringContract.View {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Read from the launch intent; when it is empty or null, the request carries no community
     * filter.
     */
    private String communityId;

    /**
     * Passes an empty id, so doPagerNetWork leaves communityId unset and the list is not limited
     * to a community.
     */
    public static void launch(Activity from) {
        launch(from, "");
    }

    public static void launch(Activity from, String communityId) {
        Intent intent = new Intent(from, RemoteMonitoringActivity.class);
        intent.putExtra("communityId", communityId);
        from.startActivity(intent);
    }


    /**
     * Runs on every resume, not only the first, so the list reloads after the user comes back from
     * WebActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
//        初始化数据
        load(true);
    }

    @Override
    public void initialize() {
        tvTitle.setText("远程监测");
        // Null when the activity was started without the extra; both null and empty skip the
        // filter in doPagerNetWork.
        communityId = getIntent().getStringExtra("communityId");

//        初始化智能刷新控件
        initSmartRefresh();
//        初始化内容列表控件
        initRv();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_remote_monitoring;
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<RemoteMonitoringResponse, BaseViewHolder>(R.layout.item_remote_monitoring, list) {
            @Override
            protected void convert(BaseViewHolder holder, RemoteMonitoringResponse item) {
//                点击事件
                ClickUtils.applyPressedViewScale(holder.itemView);

                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, item.getProjectCover(), holder.getView(R.id.ivPic));

                holder.setText(R.id.tvTitle, item.getProjectName());

                StringBuffer applyTimeStringBffer = new StringBuffer();
                // Only the value 1 builds the date range, as "报名时间：" + start + " ~ " + end. The
                // value 0 shows 不限 below, and any other value leaves the text empty because the
                // buffer is never filled.
                if (item.getIsLimitTime() == 1) {
                    applyTimeStringBffer.append("报名时间：");
                    applyTimeStringBffer.append(item.getStartDate());
                    applyTimeStringBffer.append(" ~ ");
                    applyTimeStringBffer.append(item.getEndDate());
                }

//                是否是期限报名  0否  1是
                holder.setText(R.id.tvApplyTime, item.getIsLimitTime() == 0 ? "报名时间：不限" : applyTimeStringBffer.toString());
//                   项目状态  0未开始  1进行中 2已结束
                holder.setGone(R.id.ivSign, item.getProjectState() == 1);
                // With this adapter library's setGone, true shows the view. So the sign above
                // appears only for state 1 and the mask only for state 0, while state 2 shows
                // neither.
                holder.setGone(R.id.rlMask, item.getProjectState() == 0);


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap that PreventClicksUtil reports as a repeat for this view id is
                        // dropped before any navigation.
                        if (PreventClicksUtil.check(v.getId())) return;

                        StringBuffer url = new StringBuffer();
//                        跳转H5页面
                        url.append(Constants.H5.REMOTE_MONITORING);
                        // The parameters follow Constants.H5.REMOTE_MONITORING directly, so that
                        // constant must end where a query parameter may begin. The result reads
                        // like …doctorId=<user id>&medRemoteMonitoringId=<item id>.
                        url.append("doctorId=");
                        url.append(DoctorManager.getInstance().getSession().getUserId());
                        url.append("&medRemoteMonitoringId=");
                        url.append(item.getId());


                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", url.toString());
                        startActivity(intent);
                    }
                });

            }
        };
    }

    /**
     * Adds 8dp spacing, converted to pixels for the screen density, plus a divider and a vertical
     * layout. It then attaches the inherited adapter field and returns the list.
     */
    @Override
    public RecyclerView initRv() {
        /* item上下左右边距 */
        rv.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(8)));
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecycleViewDivider(activity, 0, R.drawable.custom_divider));
        rv.setAdapter(adapter);

        return rv;
    }

    @Override
    public void doPagerNetWork() {
        // Rebuilt for each page load: doctorId is read from the current session every time, page
        // comes from the pager base class, and the size stays at 10.
        PagerRequestBean<RemoteMonitoringRequest> pagerRequestBean = new PagerRequestBean<>();

        RemoteMonitoringRequest request = new RemoteMonitoringRequest();
        // An empty or null id leaves communityId null rather than sending an empty string.
        if (!TextUtils.isEmpty(communityId)) request.setCommunityId(communityId);
        request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        pagerRequestBean.setPageNum(page);
        pagerRequestBean.setPageSize(10);
        pagerRequestBean.setValue(request);

        // The outcome arrives later through the presenter's calls to onPagerLoadResult or
        // onPagerLoadError.
        mPresenter.getMedRemoteMonitoringPage(pagerRequestBean);
    }

    @Override
    public RemoteMonitoringPresenterImpl initPresenter() {
        return new RemoteMonitoringPresenterImpl(this);
    }


    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // Repeated taps on the same view id are ignored.
        if (PreventClicksUtil.check(view.getId())) return;

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

}

/*
 * Shows a paged list of urge (叮嘱) records for one patient, fetched for the signed-in doctor, with
 * pull-to-refresh and load-more. action() starts it with patient id and name extras, and init()
 * puts those ids into a page request shared by every fetch. onResume, refresh and load-more each
 * set the page and call getUrgeList. Its callback appends rows to the list the adapter shows and
 * closes the refresh or load-more indicator. The title button opens the screen for a new urge, and
 * tapping a row opens that urge's detail.
 */
package com.elrivia.help.activity.work.jkfw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.jkfw.UrgeAdapter;
import com.elrivia.help.bean.jkfw.UrgeBean;
import com.elrivia.help.bean.jkfw.UrgeRequest;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.bean.sys.PagerRequestBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UrgeListActivity extends BaseActivity implements UrgeAdapter.onUrgeItemClickListener {

    @BindView(R.id.rv_urge)
    RecyclerView rvUrge;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBtn)
    TextView tvBtn;

    /**
     * The one request object reused by every fetch; its pageNum must be set from page before each
     * getUrgeList call, because the call sends this object as it stands.
     */
    PagerRequestBean<UrgeRequest> requestBean = new PagerRequestBean<>();
    /**
     * One-based page counter; it moves up on load-more and back down on a failed load-more.
     */
    private int page = 1;
    private int pageSize = 10;

    private String patientId, patientName;
    private UrgeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Static launcher; the extra keys here must match the ones init() reads.
     */
    public static void action(Context ctx, String patientId, String patientName) {
        Intent intent = new Intent(ctx, UrgeListActivity.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("patientName", patientName);
        ctx.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_urge;
    }

    private void init() {
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setText("新建叮嘱");
        tvTitle.setText("叮嘱");
        rvUrge.setLayoutManager(new LinearLayoutManager(UrgeListActivity.this));

        requestBean.setPageNum(page);
        requestBean.setPageSize(pageSize);

        // Either extra is null if the activity was started without it.
        patientId = getIntent().getStringExtra("patientId");
        patientName = getIntent().getStringExtra("patientName");

        UrgeRequest request = new UrgeRequest();
        request.setDoctorId(manager.getSession().getUserId());
        request.setPatientId(patientId);
        requestBean.setValue(request);

        // datas is declared further down, but field initializers run before onCreate, so the
        // adapter gets the same non-null list that the callbacks fill.
        adapter = new UrgeAdapter(datas);
        // The empty view is attached to the RecyclerView's parent and shows while datas holds no
        // rows.
        adapter.setEmptyView(R.layout.view_recyclerview_empty, (ViewGroup) rvUrge.getParent());
        adapter.setItemClickListenner(this);
        rvUrge.setAdapter(adapter);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves up before the call; the failure callback steps it back so a retry
                // asks for the same page.
                page++;
                requestBean.setPageNum(page);
                getUrgeList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                datas.clear();
                page = 1;
                requestBean.setPageNum(page);
                // Turns load-more back on after an earlier page reported no next page.
                smartRefresh.setNoMoreData(false);
                getUrgeList();
            }
        });
    }

    /**
     * onResume also runs right after onCreate, so the first load happens here. Returning from
     * another screen reloads from page 1 instead of appending duplicates.
     */
    @Override
    protected void onResume() {
        super.onResume();
        datas.clear();
        page = 1;
        requestBean.setPageNum(page);
        getUrgeList();
    }

    private List<UrgeBean> datas = new ArrayList<>();
    private void getUrgeList() {

        mRetrofitManager.call(server.getService().getRestEnjoinMessageVoList(requestBean), new RetrofitCallback<PagerBean<UrgeBean>>() {
            @Override
            public void success(PagerBean<UrgeBean> pagerBean) {
                hideLoading();
                if (pagerBean != null) {
                    if(pagerBean.getList() != null){
                        datas.addAll(pagerBean.getList());
                        adapter.notifyDataSetChanged();
                    }
                    // The third argument marks the end of the data, e.g. hasNextPage false turns
                    // off further load-more.
                    smartRefresh.finishLoadMore(0, true, !pagerBean.isHasNextPage());
                } else {
                    // A null body is treated as no data: the list is emptied rather than kept.
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    smartRefresh.finishLoadMore();
                }
                ALog.e("叮嘱列表");
                // finishRefresh runs on every success because the same fetch serves refresh,
                // load-more and onResume.
                smartRefresh.finishRefresh();
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                hideLoading();
                showToast(apiErrorBean.getErrorMsg());
                // On a first-page failure the list is emptied; a failed load-more steps the page
                // back and keeps its rows. finishRefresh(false) marks the refresh as failed.
                if (page > 1) {
                    // E.g. if loading page 3 fails, page returns to 2 and the next load-more asks
                    // for page 3 again.
                    page--;
                    requestBean.setPageNum(page);
                    smartRefresh.finishLoadMore(false);
                } else {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                ALog.e("已上架服务刷新失败");
                smartRefresh.finishRefresh(false);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvBtn:
                // Only the patient id is passed on; the patient name is not used here.
                SendDingzhuActivity.launch(UrgeListActivity.this, patientId);
                break;
        }
    }

    @Override
    public void onItemclick(UrgeBean bean) {
        UrgeDetailActivity.action(UrgeListActivity.this, bean);
    }
}

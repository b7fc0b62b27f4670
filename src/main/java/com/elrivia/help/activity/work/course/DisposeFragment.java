/*
 * Shows a paged list of live courses fetched for the session user, with pull-to-refresh and
 * load-more through SmartRefreshLayout. initView binds the adapter to the shared data list and
 * sends the first request. A refresh resets pageNum to 1 and clears the list; a load-more raises
 * pageNum. getInServiceList then replaces or appends the returned page and toggles the empty
 * placeholder. It also ends both indicators and enables or disables load-more from hasNextPage.
 * Tapping an item opens the live webcast for that row's channel id.
 */
package com.elrivia.help.activity.work.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrivia.help.R;
import com.elrivia.help.adapter.live.LiveStreamingAdapter;
import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.fragment.base.BaseFragment;
import com.elrivia.help.util.h5.H5Util;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 直播中
 */
public class DisposeFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView and released through unbinder in onDestroyView, so it
     * is only usable while the view exists.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    LiveStreamingAdapter adapter;
    /**
     * Backs the adapter. It is mutated in place by refresh and by the success handler, and each
     * change is followed by notifyDataSetChanged.
     */
    List<WorkStudioBean.PlatformLiveCurriculumVosBean> data = new ArrayList<>();
    private int pageSize = 10;
    /**
     * Page index starting at 1. Refresh sets it back to 1, load-more increments it, and a failed
     * load-more steps it back.
     */
    private int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_dispose, container, false);
        // Binding must run before initView, which uses recycler and smartRefresh.
        unbinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LiveStreamingAdapter(data);
        adapter.setClickListener((v, position, bean) -> {
            // Reads the channel id from data at the clicked position, so data must still match
            // what the adapter shows.
            H5Util.openLiveWebCast(context, data.get(position).getChannelId());
        });
        recycler.setAdapter(adapter);
        // First load, with pageNum still 1.
        getInServiceList();
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            // Clearing before the request means a stale list is not shown while page 1 reloads.
            data.clear();
            adapter.notifyDataSetChanged();
            // Re-enables load-more that an earlier last page may have switched off.
            smartRefresh.setNoMoreData(false);
            getInServiceList();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The next page is requested with the same pageSize. The success handler appends
            // whatever page comes back to data.
            pageNum = pageNum + 1;
            getInServiceList();
        });
    }
    /**
     * Requests page pageNum of size pageSize for the session user and updates the list,
     * placeholder and refresh indicators from the result.
     */
    public void getInServiceList() {
        showLoading("加载中...");
        // Page numbers are sent as strings; for example, the second load-more sends "3" and "10".
        Call<BaseBean<PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean>>> call = server.getService().getRestDoctorTaskLiveCurriculumVo(pageNum + "", pageSize + "", manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean>>() {
            @Override
            public void success(PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean> response) {
                hideLoading();
                if (response != null) {
                    if (response.getList() == null || response.getList().size() == 0) {
                        clNoData.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);
                    } else {
                        clNoData.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list, which covers both the first load and a
                        // refresh; later pages are appended.
                        if (pageNum == 1) data.clear();
                        data.addAll(response.getList());
                        adapter.notifyDataSetChanged();
                    }
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    // For example, a response with hasNextPage false stops further load-more until
                    // a refresh re-enables it.
                    smartRefresh.setNoMoreData(!response.isHasNextPage());
                }else {
                    // A null body is treated like an empty list, but load-more stays enabled.
                    smartRefresh.setNoMoreData(false);
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    clNoData.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                // On failure the placeholder is shown and both indicators stop. A failed load-more
                // steps pageNum back so the same page is requested again.
                hideLoading();
                // The floor keeps pageNum at 1 or above. For example, a failed page 3 leaves 2, so
                // the next load-more sends 3 again.
                if (pageNum > 1) pageNum = pageNum - 1;
                clNoData.setVisibility(View.VISIBLE);
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                recycler.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, because the fragment can outlive its view.
        unbinder.unbind();
    }

}

/*
 * Fills the workbench tab from one selectHomePage response for the signed-in doctor: header,
 * banners, count grid, task tiles, communities, live courses and a pager of services. The adapters
 * are created once over list fields that show refills in place, so a reload replaces contents and
 * notifies rather than building new adapters. load runs on resume while visible, when the tab is
 * shown again and on the local workrefresh broadcast. A response that arrives after the view is
 * gone is dropped. Taps open the matching screens using ids from the last response.
 */
package com.elrivia.help.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.home.AssociationHomeActivity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.myma.MaServiceManagementActivity;
import com.elrivia.help.activity.remote.consultation.RemoteConsultationActivity;
import com.elrivia.help.activity.remote.consultation.service.ConsultationServiceActivity;
import com.elrivia.help.activity.work.BannerInfoActivity;
import com.elrivia.help.activity.work.course.task.PendingTaskActivity;
import com.elrivia.help.activity.work.famous.FamousDoctorTeacherActivity;
import com.elrivia.help.activity.work.jkfw.HealthServiceActivity;
import com.elrivia.help.activity.work.jkfw.JkfwOpenDetailActivity;
import com.elrivia.help.activity.work.task.main.ReplyActivity;
import com.elrivia.help.activity.work.task.main.TaskListActivity;
import com.elrivia.help.activity.work.university.LiveUnitView;
import com.elrivia.help.adapter.studio.StudioCountAdapter;
import com.elrivia.help.adapter.studio.WorkPagerAdapter;
import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.elrivia.help.fragment.base.BaseFragment;
import com.elrivia.help.util.GlideImageLoaderNoCorner;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.WorkTitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltaren.message.MessageMainActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Workbench tab: the doctor's card, banners, counts, to-do tasks, my communities, live courses and
 * the consultation services, all from selectHomePage; each entry opens its screen.
 */
public class WorkFragment extends BaseFragment {
    /**
     * Pending task count of the last load, read by the to-do screens.
     */
    public static int unTaskNum = 0;

    @BindView(R.id.workTitle)
    WorkTitleView workTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_count)
    RecyclerView rvCount;
    @BindView(R.id.tv_task_all)
    TextView tvTaskAll;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.rv_community)
    RecyclerView rvCommunity;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.liveUnit)
    LiveUnitView liveUnit;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.vp_service)
    ViewPager vpService;
    @BindView(R.id.tv_consultation)
    TextView tvConsultation;
    @BindView(R.id.tv_consultation_orders)
    TextView tvConsultationOrders;

    private Unbinder unbinder;
    /**
     * The last response shown; banner clicks and the all-tasks button read it later, and the
     * button falls back to 0 before the first load.
     */
    private WorkStudioBean studio;
    /**
     * These lists are handed to their adapters once and refilled in place by show, so they are
     * never reassigned.
     */
    private final List<WorkStudioBean.NumberListBean> counts = new ArrayList<>();
    private final List<WorkStudioBean.MyTaskVoListEntity> tasks = new ArrayList<>();
    private final List<WorkStudioBean.MyMedCommunityListEntity> communities = new ArrayList<>();
    private final List<WorkStudioBean.ServiceListBean> services = new ArrayList<>();
    private BaseQuickAdapter<WorkStudioBean.MyTaskVoListEntity, BaseViewHolder> taskAdapter;
    private BaseQuickAdapter<WorkStudioBean.MyMedCommunityListEntity, BaseViewHolder> communityAdapter;
    private StudioCountAdapter countAdapter;

    /**
     * Reloads when the local broadcast with action com.elrivia.help.notice.workrefresh arrives; it
     * is registered only while the view exists.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            load();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        // Sets every BindView field, so no line below may touch those views before this call.
        unbinder = ButterKnife.bind(this, view);
        workTitle.setOnMessageOnclickListener(() -> startActivity(new Intent(activity, MessageMainActivity.class)));
        banner.setImageLoader(new GlideImageLoaderNoCorner());
        countAdapter = new StudioCountAdapter(counts);
        // Counts go in a three-column grid, tasks in a two-column grid and communities in a
        // vertical list.
        rvCount.setLayoutManager(new GridLayoutManager(activity, 3));
        rvCount.setAdapter(countAdapter);
        taskAdapter = new BaseQuickAdapter<WorkStudioBean.MyTaskVoListEntity, BaseViewHolder>(R.layout.item_work_task, tasks) {
            @Override
            protected void convert(BaseViewHolder helper, WorkStudioBean.MyTaskVoListEntity item) {
                helper.setText(R.id.tv_task_name, item.getTaskTypeName());
                // Shows the remaining tasks as total minus finished; 5 total with 2 finished shows
                // "3".
                helper.setText(R.id.tv_task_count, (item.getTotalCount() - item.getFnishCount()) + "");
            }
        };
        // The position indexes tasks directly because the adapter was built over this same list.
        taskAdapter.setOnItemClickListener((adapter, v, position) -> openTask(tasks.get(position)));
        rvTask.setLayoutManager(new GridLayoutManager(activity, 2));
        rvTask.setAdapter(taskAdapter);
        communityAdapter = new BaseQuickAdapter<WorkStudioBean.MyMedCommunityListEntity, BaseViewHolder>(R.layout.item_work_community, communities) {
            @Override
            protected void convert(BaseViewHolder helper, WorkStudioBean.MyMedCommunityListEntity item) {
                helper.setText(R.id.tv_community_name, item.getCommunityName());
                helper.setText(R.id.tv_member_count, item.getMemberCount() + "人");
            }
        };
        communityAdapter.setOnItemClickListener((adapter, v, position) ->
                AssociationHomeActivity.launchWithId(activity, communities.get(position).getCommunityId()));
        rvCommunity.setLayoutManager(new LinearLayoutManager(activity));
        rvCommunity.setAdapter(communityAdapter);
        // Built over services once; show refills that list and notifies this adapter through
        // vpService.getAdapter().
        WorkPagerAdapter pagerAdapter = new WorkPagerAdapter(activity, services);
        pagerAdapter.setOnServiceStateClick(new WorkPagerAdapter.OnServiceStateClick() {
            @Override
            public void onDetailClick(WorkStudioBean.ServiceListBean bean) {
                // The third argument is 0 when the service state is 1 and 1 for any other state.
                JkfwOpenDetailActivity.launch(activity, bean.getServiceId(), bean.getServiceState() == 1 ? 0 : 1);
            }

            @Override
            public void onInClick(WorkStudioBean.ServiceListBean bean) {
                // onInClick passes false and onFinishClick passes true, each with the same service
                // id and type.
                HealthServiceActivity.launch(activity, false, bean.getServiceId(), bean.getServiceType());
            }

            @Override
            public void onFinishClick(WorkStudioBean.ServiceListBean bean) {
                HealthServiceActivity.launch(activity, true, bean.getServiceId(), bean.getServiceType());
            }
        });
        vpService.setAdapter(pagerAdapter);
        // Paired with unregisterReceiver in onDestroyView; each new view registers the receiver
        // again.
        LocalBroadcastManager.getInstance(activity).registerReceiver(refreshReceiver,
                new IntentFilter("com.elrivia.help.notice.workrefresh"));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab skips the load here; onHiddenChanged loads it once it is shown.
        if (!isHidden()) {
            load();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            load();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering and unbinding come before super, whose onDestroyView cancels any request
        // load still has pending.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
        unbinder.unbind();
        super.onDestroyView();
    }

    private void load() {
        // Without a user id in the session no request is made, and the page keeps its last
        // contents.
        String doctorId = manager.getSession().getUserId();
        if (doctorId == null) {
            return;
        }
        mRetrofitManager.call(server.getService().selectHomePage(doctorId), new RetrofitCallback<WorkStudioBean>() {
            @Override
            public void success(WorkStudioBean value) {
                // getView is null once the view is destroyed, so a late response is ignored
                // instead of being written into views that are no longer bound.
                if (value != null && unbinder != null && getView() != null) {
                    show(value);
                }
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                // A failure only shows a toast; the data already on screen stays as it is.
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    private void show(WorkStudioBean bean) {
        studio = bean;
        // Overwritten on every successful load, for the to-do screens to read.
        unTaskNum = bean.getWaitingTaskNum();
        workTitle.setRedVisiable(bean.getUnreadMessage() > 0);
        // The second argument is false only when the sex code is "2"; any other value, including
        // null, gives true.
        HeadUtil.loadDoctor(activity, !"2".equals(bean.getUserSex()), bean.getUserHeadSculpture(), ivHead);
        tvName.setText(bean.getUserName());
        tvPosition.setText(bean.getDoctorPositionName());
        // A null department list adds nothing after the space, so the result ends in a trailing
        // space.
        tvHospital.setText(bean.getDoctorHospitalName() + " " + (bean.getDeptSubNames() == null ? "" : bean.getDeptSubNames()));

        // Covers are collected in response order, so a banner position maps straight back into
        // getAdvertImgLists in the click handler.
        List<String> images = new ArrayList<>();
        if (bean.getAdvertImgLists() != null) {
            for (WorkStudioBean.AdvertImgListsBean ad : bean.getAdvertImgLists()) {
                images.add(ad.getAdvCover());
            }
        }
        banner.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        banner.setImages(images).setOnBannerListener(position -> {
            // Reads studio at click time, which holds the same response that supplied these images
            // until a newer load replaces both.
            WorkStudioBean.AdvertImgListsBean ad = studio.getAdvertImgLists().get(position);
            Intent intent = new Intent(activity, BannerInfoActivity.class);
            intent.putExtra("bannerID", ad.getAdvId());
            intent.putExtra("title", ad.getAdvName());
            intent.putExtra("url", ad.getAdvUrl());
            startActivity(intent);
        }).start();

        // refill keeps the list object each adapter holds; a section that is null in the response
        // empties its list.
        refill(counts, bean.getNumberList());
        countAdapter.notifyDataSetChanged();
        refill(tasks, bean.getMyTaskVoList());
        taskAdapter.notifyDataSetChanged();
        // Shows the same number stored in unTaskNum; 7 waiting tasks shows 全部待办(7).
        tvTaskAll.setText("全部待办(" + bean.getWaitingTaskNum() + ")");
        refill(communities, bean.getMyMedCommunityList());
        communityAdapter.notifyDataSetChanged();
        // Sections are hidden when empty, and a missing list counts as empty.
        llCommunity.setVisibility(communities.isEmpty() ? View.GONE : View.VISIBLE);
        liveUnit.setVisibility(bean.getPlatformLiveCurriculumVos() == null || bean.getPlatformLiveCurriculumVos().isEmpty() ? View.GONE : View.VISIBLE);
        if (bean.getPlatformLiveCurriculumVos() != null) {
            liveUnit.setData(bean.getPlatformLiveCurriculumVos());
        }
        refill(services, bean.getServiceList());
        // This is the WorkPagerAdapter set in onCreateView, which reads the services list just
        // refilled.
        vpService.getAdapter().notifyDataSetChanged();
        llService.setVisibility(services.isEmpty() ? View.GONE : View.VISIBLE);
        tvConsultation.setVisibility(bean.isShowAdvisoryButton() ? View.VISIBLE : View.GONE);
        // The orders button copies the consultation button's visibility, so both show only when
        // isShowAdvisoryButton is true.
        tvConsultationOrders.setVisibility(tvConsultation.getVisibility());
    }

    /**
     * Copies source into target in order; a null source just clears target.
     */
    private static <T> void refill(List<T> target, List<T> source) {
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }

    /**
     * Task types as the task lists number them: 4 portrait, 2 health-plan review, 1 re-examination.
     */
    private void openTask(WorkStudioBean.MyTaskVoListEntity task) {
        // Task types other than 4, 2 and 1 do nothing when tapped.
        switch (task.getTaskType()) {
            case 4:
                TaskListActivity.launchProfiling(activity);
                break;
            case 2:
                TaskListActivity.launchMethod(activity);
                break;
            case 1:
                TaskListActivity.launchReExamination(activity);
                break;
        }
    }

    @OnClick({R.id.tv_task_all, R.id.tv_reply, R.id.tv_community_all, R.id.tv_famous, R.id.tv_consultation, R.id.tv_consultation_orders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_task_all:
                // Passes getWaitingLiveNum from the last response, or 0 before the first load.
                PendingTaskActivity.actionStart(activity, studio == null ? 0 : studio.getWaitingLiveNum());
                break;
            case R.id.tv_reply:
                ReplyActivity.launch(getActivity());
                break;
            case R.id.tv_community_all:
                // Round-trips through JSON so that each MedicalCommunity is filled from fields
                // whose serialized names match; fields with no match stay unset.
                List<MedicalCommunity> list = new Gson().fromJson(new Gson().toJson(communities),
                        new TypeToken<ArrayList<MedicalCommunity>>() {
                        }.getType());
                MaServiceManagementActivity.launch(activity, list);
                break;
            case R.id.tv_famous:
                FamousDoctorTeacherActivity.launch(activity);
                break;
            case R.id.tv_consultation:
                RemoteConsultationActivity.launch(activity);
                break;
            case R.id.tv_consultation_orders:
                ConsultationServiceActivity.launch(activity);
                break;
        }
    }
}

package com.elrivia.help.activity.medical.association.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.committee.ApplySuccessActivity;
import com.elrivia.help.activity.medical.association.committee.CommitteeActivity;
import com.elrivia.help.activity.medical.association.evnet.view.EvntActivity;
import com.elrivia.help.activity.medical.association.home.doctor.tool.DoctorToolActivity;
import com.elrivia.help.activity.medical.association.home.impl.HomeContract;
import com.elrivia.help.activity.medical.association.home.impl.HomePresenterImpl;
import com.elrivia.help.activity.medical.association.home.remote.RemoteMonitoringActivity;
import com.elrivia.help.activity.medical.association.home.view.FunctionViewNew;
import com.elrivia.help.activity.medical.association.publish.view.PublishCaseActivity;
import com.elrivia.help.activity.medical.association.service.detail.MedicalAssociationDetailActivity;
import com.elrivia.help.activity.medical.association.service.impl.MAShareBean;
import com.elrivia.help.activity.medical.association.train.view.TrainActivity;
import com.elrivia.help.activity.medical.referral.ReferralManagementActivity;
import com.elrivia.help.activity.patient.community.sticky.more.MoreStickyActivity;
import com.elrivia.help.activity.patient.publish.PublishActivity;
import com.elrivia.help.activity.team.groupchat.GroupChatNewActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.jkfw.JkfwForMTCActivity;
import com.elrivia.help.adapter.community.CommunityPostAdapter;
import com.elrivia.help.bean.post.ChatInfoListBean;
import com.elrivia.help.bean.post.CommunityAdverListBean;
import com.elrivia.help.bean.post.MedCommunityCarTagListBean;
import com.elrivia.help.bean.post.RestCommunityInitialVoBean;
import com.elrivia.help.bean.post.TopInvitationListBean;
import com.elrivia.help.fragment.main.community.AppBarStateChangeListener;
import com.elrivia.help.fragment.main.community.PostsFragment;
import com.elrivia.help.mvp.MvpFragment;
import com.elrivia.help.util.DisturbUtil;
import com.elrivia.help.util.GlideImageLoader;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.CommentTabLayout;
import com.elrivia.help.view.OvalImageView;
import com.elrivia.help.view.dialog.HintDialog;
import com.elrivia.help.view.dialog.MedicalShareBottomDialog;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.HxMessageCountHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.NoticeHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The medical-association home as the main screen's association tab: the doctor's recommended
 * association (Session.recommendedCommunityId) unless the arguments name one under "communityId".
 * The same page as AssociationHomeActivity, on the same presenter, layout ids and function grid;
 * the share action is the iv_share button instead of a toolbar menu, and there is no back.
 */
public class AssociationHomeFragment extends MvpFragment<HomeContract.Presenter> implements HomeContract.View,
        FunctionViewNew.onFunctionItemClickListener {

    public static AssociationHomeFragment newInstance(String communityId) {
        AssociationHomeFragment fragment = new AssociationHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("communityId", communityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    Toolbar toolbar;
    ConstraintLayout clView;
    ImageView ivBackground;
    OvalImageView ivHead;
    TextView tvName;
    TextView tvInfo;
    ConstraintLayout llGroup;
    ImageView ivGroup;
    TextView tvGroupNum;
    ConstraintLayout llPost;
    ImageView ivPost;
    TextView tvPostNum;
    SmartRefreshLayout smartRefresh;
    ImageView ivPostUser;
    OvalImageView oivHead;
    TextView tvTitleUser;
    ConstraintLayout llPostUser;
    ConstraintLayout llGroupUser;
    ImageView ivGroupUser;
    TextView tvGroupNumUser;
    TextView tvPostNumUser;
    ConstraintLayout clMaHeader;
    AppBarLayout appBarLayout;
    ConstraintLayout clInfo;
    ImageView viewPublish;
    TextView tvTitle;
    TextView tvMore;
    RecyclerView rvTop;
    FunctionViewNew viewFunction;
    Banner viewBanner;
    FrameLayout flContainer;
    TextView tvStatus;
    View viewStatus;
    CommentTabLayout ctlTab;
    LinearLayout llLoadmore;

    private String communityId;
    private String jionState;
    private CommunityPostAdapter communityPostAdapter;
    private RestCommunityInitialVoBean cacheBean;
    private ChatInfoListBean chatInfoListBean;
    private final Map<String, String> tabMap = new HashMap<String, String>() {{
        put("med_new", "1");
        put("med_case", "9");
        put("med_me", "userid");
    }};
    private final Map<Integer, Boolean> refreshMap = new HashMap<>();
    private final List<PostsFragment> mFragments = new ArrayList<>();
    private PostsFragment currentFragment;
    private int currentPosition = 0;

    @Override
    public int contentLayout() {
        return R.layout.activity_association_home;
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresenterImpl(this);
    }

    @Override
    public void initialize() {
        communityId = getArguments() == null ? null : getArguments().getString("communityId");
        if (TextUtils.isEmpty(communityId)) {
            communityId = manager.getSession().getRecommendedCommunityId();
        }
        toolbar.setNavigationIcon(null);
        mView.findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
        viewFunction.setOnFunctionItemClickListener(this);
        rvTop.setLayoutManager(new LinearLayoutManager(activity));
        rvTop.setAdapter(communityPostAdapter = new CommunityPostAdapter(new ArrayList<>()));
        communityPostAdapter.setClickListener(new CommunityPostAdapter.onPostClickListener() {
            @Override
            public void onPostClick(TopInvitationListBean bean) {
                if (!isShow())
                    WebActivity.launchPostDetail(activity, "1", bean.getTopCarId(), communityId, cacheBean.getCommunityOrigin());
            }
        });
        viewBanner.setImageLoader(new GlideImageLoader());
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(int i, State state) {
                clInfo.setVisibility(state == State.COLLAPSED ? View.VISIBLE : View.GONE);
            }
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (currentFragment != null) currentFragment.loadMore();
            else smartRefresh.finishLoadMore();
        });
        smartRefresh.setOnRefreshListener(refreshLayout -> refreshPage());
        clMaHeader.setOnClickListener(v -> MedicalAssociationDetailActivity.launch(activity, cacheBean));
        refreshPage();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivia.help.MA_CHANGE_GROUP_NAME");
        intentFilter.addAction("com.elrivia.help.notice");
        intentFilter.addAction("com.elrivia.help.newMessage");
        intentFilter.addAction("com.elrivia.help.notice.workrefresh");
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    private void refreshPage() {
        mPresenter.getRestCommunityInitialVo(communityId, manager.getSession().getUserId());
    }

    @Override
    public void onRestCommunityInitialVoSuccess(RestCommunityInitialVoBean bean) {
        cacheBean = bean;
        viewPublish.setVisibility(bean.getPostTypeList() == null || bean.getPostTypeList().isEmpty() ? View.GONE : View.VISIBLE);
        GlideUtil.loadBlur(activity, R.mipmap.icon_home_adapter_default, bean.getCommunityLogo(), ivBackground);
        GlideUtils.loadPicture(activity, R.mipmap.ic_loading_err, bean.getCommunityLogo(), ivHead);
        GlideUtils.loadPicture(activity, R.mipmap.ic_loading_err, bean.getCommunityLogo(), oivHead);
        tvName.setText(bean.getCommunityName());
        tvTitleUser.setText(bean.getCommunityName());
        tvInfo.setText(bean.getCommunityIntroduce());
        tvGroupNum.setText("成员 " + bean.getMembers());
        tvGroupNumUser.setText("成员 " + bean.getMembers());
        tvPostNum.setText("帖子 " + bean.getCars());
        tvPostNumUser.setText("帖子 " + bean.getCars());
        setJionState(bean.getJoinState());
        viewFunction.setData(bean.getMedToolBox());
        refresh();
        chatInfoListBean = bean.getChatInfoList() == null || bean.getChatInfoList().isEmpty() ? null : bean.getChatInfoList().get(0);
        setTopCard();
        setAdverList();
        if (mFragments.isEmpty() || ctlTab.getTabCount() != tagCount()) {
            initFragmentAndTabs();
        } else {
            ctlTab.setLables(tabTitles(), currentPosition);
            if (currentFragment.getView() != null) {
                currentFragment.setChildrenList(bean.getMedCommunityCarTagList().get(currentPosition).getChildrenList());
                currentFragment.refresh();
            }
        }
    }

    private int tagCount() {
        return cacheBean.getMedCommunityCarTagList() == null ? 0 : cacheBean.getMedCommunityCarTagList().size();
    }

    private ArrayList<String> tabTitles() {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < tagCount(); i++) {
            titles.add(cacheBean.getMedCommunityCarTagList().get(i).getTagName());
        }
        return titles;
    }

    /**
     * One PostsFragment per tag, with the same arguments the activity gives them; a rebuild keeps
     * the tab the doctor was on when it still exists.
     */
    private void initFragmentAndTabs() {
        FragmentTransaction remove = getChildFragmentManager().beginTransaction();
        for (PostsFragment fragment : mFragments) {
            remove.remove(fragment);
        }
        remove.commitNowAllowingStateLoss();
        mFragments.clear();
        currentFragment = null;
        for (int i = 0; i < tagCount(); i++) {
            MedCommunityCarTagListBean item = cacheBean.getMedCommunityCarTagList().get(i);
            PostsFragment fragment = new PostsFragment();
            fragment.setLoadMoreFinishListener((tagId, isNoMoreData) -> {
                refreshMap.put(currentPosition, isNoMoreData);
                smartRefresh.setNoMoreData(isNoMoreData);
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
            });
            fragment.setOnInterreptListener(this::isShow);
            Bundle bundle = new Bundle();
            String mapped = tabMap.get(item.getTagId());
            if (TextUtils.equals("userid", mapped)) {
                bundle.putString("userId", manager.getSession().getUserId());
            } else if (!TextUtils.isEmpty(mapped)) {
                bundle.putString("carType", mapped);
            } else {
                bundle.putString("medTopTag", item.getTagId());
            }
            bundle.putSerializable("childList", (Serializable) item.getChildrenList());
            bundle.putString("state", jionState);
            bundle.putString("communityId", cacheBean.getCommunityId());
            bundle.putString("communityType", cacheBean.getCommunityOrigin());
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        if (mFragments.isEmpty()) {
            return;
        }
        if (currentPosition >= mFragments.size()) {
            currentPosition = 0;
        }
        ctlTab.setLables(tabTitles(), currentPosition);
        ctlTab.setTabSelectedListener(position -> {
            currentPosition = position;
            smartRefresh.setNoMoreData(Boolean.TRUE.equals(refreshMap.get(position)));
            switchFragment(position);
        });
        switchFragment(currentPosition);
    }

    private void switchFragment(int position) {
        PostsFragment to = mFragments.get(position);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (currentFragment != null && currentFragment != to) {
            ft.hide(currentFragment);
        }
        if (to.isAdded()) {
            to.setChildrenList(cacheBean.getMedCommunityCarTagList().get(position).getChildrenList());
            ft.show(to);
        } else {
            ft.add(R.id.fl_container, to);
        }
        ft.commitAllowingStateLoss();
        currentFragment = to;
    }

    private void setTopCard() {
        List<TopInvitationListBean> top = cacheBean.getTopInvitationList();
        if (top != null && top.size() > 0) {
            communityPostAdapter.setNewData(top.size() > 3 ? top.subList(0, 3) : top);
            rvTop.setVisibility(View.VISIBLE);
        } else {
            rvTop.setVisibility(View.GONE);
        }
        llLoadmore.setVisibility(top != null && top.size() >= 4 ? View.VISIBLE : View.GONE);
    }

    private void setAdverList() {
        List<CommunityAdverListBean> adverts = cacheBean.getCommunityAdverList();
        if (adverts == null || adverts.isEmpty()) {
            viewBanner.setVisibility(View.GONE);
            return;
        }
        viewBanner.setVisibility(View.VISIBLE);
        List<String> images = new ArrayList<>();
        for (CommunityAdverListBean itemBean : adverts) {
            images.add(itemBean.getAdvertThumb());
        }
        viewBanner.setImages(images);
        viewBanner.setDelayTime(3200);
        viewBanner.start();
        viewBanner.setOnBannerListener(position -> WebActivity.actionStart(activity, "", adverts.get(position).getAdvertUrl()));
    }

    /**
     * Unread count of the association's group, the "new" marks of events and training, the
     * committee entry and the reception count.
     */
    public void refresh() {
        if (viewFunction == null || cacheBean == null) {
            return;
        }
        String userId = manager.getSession().getUserId();
        if (cacheBean.getClusterHxCodeList() != null && cacheBean.getClusterHxCodeList().size() > 0) {
            int count = HxMessageCountHelper.getSingleConversationUnreadNum(EMConversation.EMConversationType.GroupChat,
                    cacheBean.getClusterHxCodeList().get(0));
            viewFunction.setCommunityUreadNum(count, DisturbUtil.isMedDisturb(cacheBean.getChatInfoList()));
        }
        try {
            if (!TextUtils.isEmpty(cacheBean.getCourseTime())) {
                viewFunction.showEvent(Long.parseLong(cacheBean.getCourseTime())
                        > NoticeHelper.getCommunityEventTime(activity, userId, cacheBean.getCommunityId()));
            }
            if (!TextUtils.isEmpty(cacheBean.getCarPublishTime())) {
                viewFunction.showTrain(Long.parseLong(cacheBean.getCarPublishTime())
                        > NoticeHelper.getCommunityTrainTime(activity, userId, cacheBean.getCommunityId()));
            }
        } catch (NumberFormatException ignored) {
        }
        viewFunction.showCommittee(cacheBean.isIsShowCommittee());
        viewFunction.setReceptionCount(cacheBean.getReceptionCount());
        viewFunction.refresh();
    }

    private void setJionState(String state) {
        jionState = state;
        viewFunction.setState(state);
        for (PostsFragment fragment : mFragments) {
            fragment.getArguments().putString("state", state);
            fragment.setState(state);
        }
        if ("1".equals(state)) {
            viewStatus.setBackgroundResource(R.mipmap.ic_apply);
        } else if ("2".equals(state)) {
            viewStatus.setBackgroundResource(R.mipmap.ic_applyed);
        } else if ("3".equals(state)) {
            viewStatus.setBackgroundResource(R.mipmap.ic_applying);
        }
        tvStatus.setTag(state);
    }

    /**
     * True when the action is blocked: "1" (not joined) offers to join, "3" says the application
     * is under review.
     */
    private boolean isShow() {
        if (TextUtils.equals(jionState, "1")) {
            new HintDialog(activity, null, "您未加入该医联/专委会，不能享受该服务，请先申请加入", "申请加入", "取消",
                    new HintDialog.OnButtonClickListener() {
                        @Override
                        public void onYesClick() {
                            mPresenter.requestJoinMedicalCommunity(cacheBean.fetchMedicalCommunity(), manager.getSession().getUserId());
                        }

                        @Override
                        public void onNoClick() {
                        }
                    }).show();
            return true;
        }
        if (TextUtils.equals(jionState, "3")) {
            new HintDialog(activity, null, "您的申请正在审核中，请审核通过后在进行操作！", "随便看看", null,
                    new HintDialog.OnButtonClickListener() {
                        @Override
                        public void onYesClick() {
                        }

                        @Override
                        public void onNoClick() {
                        }
                    }).show();
            return true;
        }
        return false;
    }

    public void onViewClicked() {
        isShow();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (cacheBean == null) {
            return;
        }
        if (id == R.id.view_publish) {
            List<String> types = cacheBean.getPostTypeList();
            if (types != null && types.size() == 1) {
                if ("9".equals(types.get(0))) onCaseClick();
                else if ("11".equals(types.get(0))) onPostClick();
            } else if (types != null && types.size() == 2) {
                mPresenter.onShowPopwin(viewPublish);
            }
        } else if (id == R.id.tv_status) {
            if (TextUtils.equals(cacheBean.getJoinState(), "1")) {
                mPresenter.requestJoinMedicalCommunity(cacheBean.fetchMedicalCommunity(), manager.getSession().getUserId());
            } else if (TextUtils.equals(cacheBean.getJoinState(), "2")) {
                mPresenter.requestQuitMedicalCommunity(cacheBean.fetchMedicalCommunity(), manager.getSession().getUserId());
            }
        } else if (id == R.id.iv_share && !PreventClicksUtil.check(id)) {
            mPresenter.getShareCommunityDetail(communityId);
        }
    }

    public void onMorePostClick() {
        if (!isShow())
            MoreStickyActivity.actionStart(activity, communityId, cacheBean == null ? null : cacheBean.getCommunityOrigin());
    }

    @Override
    public void onApplySuccess(int num) {
        ApplySuccessActivity.launch(getActivity());
        refreshPage();
    }

    @Override
    public void onQuitSuccess(int num) {
        cacheBean.setJoinState(num + "");
        setJionState(cacheBean.getJoinState());
    }

    @Override
    public void onShareDetail(MAShareBean shareBean) {
        MedicalShareBottomDialog shareBottomDialog = new MedicalShareBottomDialog();
        shareBottomDialog.setShareBean(shareBean);
        shareBottomDialog.setCarId(shareBean.getCommunityId());
        shareBottomDialog.show(getChildFragmentManager());
    }

    @Override
    public void setPublishBtnShow() {
        viewPublish.setImageResource(R.mipmap.ic_publish_show);
    }

    @Override
    public void setPublishBtnNormal() {
        viewPublish.setImageResource(R.mipmap.ic_publish);
    }

    @Override
    public void onPostClick() {
        if (!isShow())
            PublishActivity.launch(getActivity(), communityId);
    }

    @Override
    public void onCaseClick() {
        if (!isShow())
            PublishCaseActivity.launch(activity, communityId, cacheBean == null ? null : cacheBean.getCommunityOrigin());
    }

    @Override
    public void onConmmunityClick(String data) {
        if (chatInfoListBean != null) {
            GroupChatNewActivity.launch(activity, chatInfoListBean.getClusterHxCode(), chatInfoListBean.getClusterHeadPortrait(),
                    chatInfoListBean.getClusterName(), chatInfoListBean.getClusterType() + "", "(" + chatInfoListBean.getClusterMemberNum() + ")");
        }
    }

    @Override
    public void onReferralClick(String data) {
        ReferralManagementActivity.launch(activity, communityId);
    }

    @Override
    public void onCommitteeClick(String data) {
        CommitteeActivity.launch(getActivity(), manager.getSession().getUserId(), communityId);
    }

    @Override
    public void onTrainClick(String data) {
        NoticeHelper.cacheTrain(activity, manager.getSession().getUserId(), cacheBean.getCommunityId(), System.currentTimeMillis());
        TrainActivity.launch(getActivity(), communityId);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.elrivia.help.notice"));
    }

    @Override
    public void onActivityClick(String data) {
        NoticeHelper.cacheEvetn(activity, manager.getSession().getUserId(), cacheBean.getCommunityId(), System.currentTimeMillis());
        EvntActivity.launch(activity, cacheBean.getCommunityId(), cacheBean.getCommunityOrigin());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.elrivia.help.notice"));
    }

    @Override
    public void onInterreptClick() {
        isShow();
    }

    @Override
    public void onRemoteMonitoringClick() {
        RemoteMonitoringActivity.launch(activity, communityId);
    }

    @Override
    public void onHealthManagementClick() {
        JkfwForMTCActivity.launch(activity, communityId);
    }

    @Override
    public void onDoctorToolsClick() {
        DoctorToolActivity.launch(activity);
    }

    @Override
    public void onWebUrlClick(String url) {
        WebActivity.actionStart(activity, "", url);
    }

    @Override
    public void onRemoteConsulClick() {
        WebActivity.actionStart(activity, "远程咨询", Constants.H5.MED_REMOTE_CONSUL + "doctorId=" + manager.getSession().getUserId());
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivia.help.newMessage":
                case "com.elrivia.help.notice":
                    refresh();
                    break;
                case "com.elrivia.help.MA_CHANGE_GROUP_NAME":
                    if (chatInfoListBean != null) {
                        chatInfoListBean.setClusterName(intent.getStringExtra("KEY_CLUSTER_NAME"));
                    }
                    break;
                case "com.elrivia.help.notice.workrefresh":
                    refreshPage();
                    break;
            }
        }
    };
}

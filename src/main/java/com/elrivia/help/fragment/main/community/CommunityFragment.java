package com.elrivia.help.fragment.main.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.ALog;
import com.blankj.utilcode.util.ClickUtils;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.detail.DetailCommunityActivity;
import com.elrivia.help.activity.patient.community.sticky.more.MoreStickyActivity;
import com.elrivia.help.activity.patient.publish.PublishActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.adapter.community.ChatGroupAdapter;
import com.elrivia.help.adapter.community.CommunityPostAdapter;
import com.elrivia.help.bean.post.ChatInfoListBean;
import com.elrivia.help.bean.post.CommunityAdverListBean;
import com.elrivia.help.bean.post.CommunityBean;
import com.elrivia.help.bean.post.RestCommunityInitialVoBean;
import com.elrivia.help.bean.post.TopInvitationListBean;
import com.elrivia.help.fragment.base.BaseFragment;
import com.elrivia.help.util.GlideImageLoaderNoCorner;
import com.elrivia.help.util.RedDotUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.CommentTabLayout;
import com.elrivia.help.view.OvalImageView;
import com.elrivia.help.view.UnCancelDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.HxMessageCountHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 社区首页碎片
 */
public class CommunityFragment extends BaseFragment {
    private static final String TAG = CommunityFragment.class.getSimpleName();

    @BindView(R.id.view_banner)
    Banner viewBanner;
    @BindView(R.id.iv_community)
    OvalImageView ivCommunity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_post_num)
    TextView tvPostNum;
    @BindView(R.id.ctl_tab)
    CommentTabLayout ctlTab;
    @BindView(R.id.ctl_subtab)
    CommentTabLayout ctlSubtab;
    @BindView(R.id.view_publish)
    View viewPublish;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.rv_chatgroup)
    RecyclerView rvChatGroup;
    @BindView(R.id.ll_loadmore)
    LinearLayout llLoadmore;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rv_post)
    RecyclerView rvPost;
    @BindView(R.id.view_divider_chat)
    View viewDividerChat;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;

    private List<CommunityBean> communityRespons;
    private String tempCommunityId = null;
    private Map<String, Map<String, Boolean>> refreshMap = new HashMap<>();

    int topSelectedPosition = 0;
    List<ChatInfoListBean> chatInfoListBeans = new ArrayList<>();
    List<TopInvitationListBean> topInvitationListBeans = new ArrayList<>();
    CommunityPostAdapter communityPostAdapter = null;
    Map<String, RestCommunityInitialVoBean> restCommunityInitialVoBeanMap = new HashMap<>();

    Map<String, ArrayList<Fragment>> fragmentMap = new HashMap<>();

    Map<String, Integer> positionMap = new HashMap<>();

    Map<String, Fragment> currentFragments = new HashMap<>();

    MessageReceiver receiver;
    ChatGroupAdapter chatGroupAdapter;
    private OnToolbarChangeListener changeListener;
    private AppbarScroollListener appbarScroollListener;
    String docId = null;
    private String currentCommunityId = null;
    private List<String> bottomTabs =
            Arrays.asList(
                    "最新", "精华", "患者故事", "提问", "我的"
            );
    private List<String> carTypeList =
            Arrays.asList(
                    "1", "7", "6", "5", "user"
            );

    RestCommunityInitialVoBean currentBean;
    int titleHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTAG(TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comminity, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            tempCommunityId = getArguments().getString("communityId");
        }
        init();

        //优化点击效果
        ClickUtils.applyPressedViewScale(viewPublish);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatGroupAdapter.getData() != null && chatGroupAdapter.getData().size() > 0) {
            chatGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 自定义设置最新的社区ID
     */
    public void setTempCommunityId(String tempCommunityId) {
        this.tempCommunityId = tempCommunityId;
        List<String> titles = new ArrayList<>();
        if (communityRespons == null) {
            mRetrofitManager.cancelAll();
            getCommunityList(docId, true);
        } else {
            for (int i = 0; i < communityRespons.size(); i++) {
                titles.add(communityRespons.get(i).getCommunityName());
                if (TextUtils.equals(tempCommunityId, communityRespons.get(i).getCommunityId())) {
                    topSelectedPosition = i;
                }
            }
            ctlTab.setSelectedPosition(topSelectedPosition);
            RestCommunityInitialVoBean currentBean = restCommunityInitialVoBeanMap.get(communityRespons.get(topSelectedPosition).getCommunityId());
            if (currentBean != null) {
                setRestCommunityInitialVo(tempCommunityId, currentBean);
            } else {
                positionMap.put(communityRespons.get(topSelectedPosition).getCommunityId(), 0);
                getRestCommunityInitialVo(tempCommunityId, docId);
            }
        }
    }

    public void setChangeListener(OnToolbarChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setAppbarScroollListener(AppbarScroollListener appbarScroollListener) {
        this.appbarScroollListener = appbarScroollListener;
    }

    private void init() {
        docId = manager.getSession().getUserId();
        ctlSubtab.setLables(bottomTabs, 0);
        clTitle.post(() -> {
            titleHeight = clTitle.getHeight();
        });
        rvChatGroup.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChatGroup.setAdapter(chatGroupAdapter = new ChatGroupAdapter(chatInfoListBeans));
        rvPost.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPost.setAdapter(communityPostAdapter = new CommunityPostAdapter(topInvitationListBeans));
        communityPostAdapter.setClickListener(new CommunityPostAdapter.onPostClickListener() {
            @Override
            public void onPostClick(TopInvitationListBean topInvitationListBean) {
                WebActivity.launchPostDetail(activity, "1", topInvitationListBean.getTopCarId(), currentCommunityId, currentBean == null ? "" : currentBean.getCommunityOrigin());
            }
        });
        viewBanner.setImageLoader(new GlideImageLoaderNoCorner());
        onSetAppBar();
        // 选项卡点击事件
        onTabSelected();
        getCommunityList(docId, true);
        onSmartRefreshListener();

        // 注册接收新消息的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivia.help.newMessage");
        filter.addAction("com.elrivia.help.friendChange");
        filter.addAction("com.elrivia.help.groupChange");
        filter.addAction("com.elrivia.help.notice.postfresh");
        receiver = new MessageReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    private void onSetAppBar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(int offset, State state) {
                if (appbarScroollListener != null) {
                    appbarScroollListener.onScrollY(state, offset);
                }
            }
        });
    }

    /**
     * 下拉刷新监听
     */
    private void onSmartRefreshListener() {
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            try {
                getBottomCurrentPostsFragment().refresh();
                getRestCommunityInitialVo(communityRespons.get(topSelectedPosition).getCommunityId(), docId);
            } catch (Exception e) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            try {
                getBottomCurrentPostsFragment().loadMore();
            } catch (Exception e) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * 获取底部当前的帖子碎片
     */
    private PostsFragment getBottomCurrentPostsFragment() {
        int bottomPosition = positionMap.get(communityRespons.get(topSelectedPosition).getCommunityId());
        return ((PostsFragment) getCurrentFragments().get(bottomPosition));
    }

    /**
     * 选项卡点击事件
     */
    private void onTabSelected() {
        ctlTab.setTabSelectedListener(position -> {
            topSelectedPosition = position;
            String communityId = communityRespons.get(position).getCommunityId();
            RestCommunityInitialVoBean currentBean = restCommunityInitialVoBeanMap.get(communityRespons.get(topSelectedPosition).getCommunityId());
            if (currentBean != null) {
                setRestCommunityInitialVo(communityId, currentBean);
            } else {
                positionMap.put(communityRespons.get(topSelectedPosition).getCommunityId(), 0);
                getRestCommunityInitialVo(communityId, docId);
            }
        });

        ctlSubtab.setTabSelectedListener(position -> {
            positionMap.put(communityRespons.get(topSelectedPosition).getCommunityId(), position);
            Map<String, Boolean> map = refreshMap.get(currentCommunityId);
            if (map != null && map.get(carTypeList.get(position)) != null) {
                smartRefresh.setNoMoreData(map.get(carTypeList.get(position)));
            }
            switchFragment(position);
        });
    }

    /**
     * 更新群组
     */
    private void updateGroup() {
        new Thread() {
            @Override
            public void run() {
                try {
                    //强制从服务器获取最新的群组数据
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    ALog.d("群组信息同步成功");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    ALog.d("群组信息同步失败！" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 获取当前碎片集合
     */
    public ArrayList<Fragment> getCurrentFragments() {
        return fragmentMap.get(communityRespons.get(topSelectedPosition).getCommunityId());
    }

    /**
     * 数据变化时，更新顶部TAB状态
     */
    public void upDataTopTabs() {
        if (communityRespons != null) {
            for (int i = 0; i < communityRespons.size(); i++) {
                View customView = ctlTab.getTabAt(i).getCustomView();
                TextView tvNotice = customView.findViewById(R.id.tv_notice);
                TextView tvNoticeSmall = customView.findViewById(R.id.tv_notice_small);

                CommunityBean communityBean = communityRespons.get(i);
                if (communityBean.getClusterHxCodeList() != null
                        && communityBean.getClusterHxCodeList().size() > 0
                        && communityBean.getChatInfoList() != null
                        && communityBean.getChatInfoList().size() != 0) {
                    String conversationId = communityRespons.get(i).getClusterHxCodeList().get(0);
                    for (ChatInfoListBean bean : communityBean.getChatInfoList()) {
                        if (TextUtils.equals(conversationId, bean.getClusterHxCode())) {
                            int ct = HxMessageCountHelper
                                    .getSingleConversationUnreadNum(EMConversation
                                                    .EMConversationType.GroupChat,
                                            conversationId);
                            if (ct == 0) {
                                tvNotice.setVisibility(View.GONE);
                                tvNoticeSmall.setVisibility(View.GONE);
                            } else {
                                if (bean.getCurrentMemberChatIsDisturb() == 2) {
                                    tvNotice.setVisibility(View.GONE);
                                    tvNoticeSmall.setVisibility(View.VISIBLE);
                                } else {
                                    tvNotice.setVisibility(View.VISIBLE);
                                    tvNoticeSmall.setVisibility(View.GONE);
                                    tvNotice.setText(RedDotUtil.reformText(ct));
                                    Log.e("devuser", "count = " + ct);
                                }
                            }
                        }
                    }
                } else {
                    tvNotice.setVisibility(View.GONE);
                    tvNoticeSmall.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 获取社区列表
     */
    public void getCommunityList(String memberId, boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        Call<BaseBean<List<CommunityBean>>> communityList = server.getService().getCommunityList(memberId);
        mRetrofitManager.call(communityList, new RetrofitCallback<List<CommunityBean>>() {
            @Override
            public void success(List<CommunityBean> response) {
                if (isShowLoading) {
                    hideLoading();
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (response != null && response.size() > 0) {
                    communityRespons = response;

                    // 添加选项卡
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < communityRespons.size(); i++) {
                        list.add(communityRespons.get(i).getCommunityName());
                        if (TextUtils.equals(tempCommunityId, communityRespons.get(i).getCommunityId())) {
                            topSelectedPosition = i;
                        }
                    }

                    ctlTab.setCount(5);
                    ctlTab.setLables(list, topSelectedPosition);
                    // 默认选中第一个底部选项卡
                    positionMap.put(communityRespons.get(topSelectedPosition).getCommunityId(), 0);
                    // 更新顶部TAB状态
                    upDataTopTabs();
                    // 设置社区顶部信息和帖子内容
                    getRestCommunityInitialVo(communityRespons.get(topSelectedPosition).getCommunityId(), docId);
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                if (isShowLoading) {
                    hideLoading();
                }
                showToast(error.getErrorMsg());
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
    }


    /**
     * 获取社区首页-头部信息
     */
    private void getRestCommunityInitialVo(String communityId, String memberId) {
        final UnCancelDialog dialog = UnCancelDialog.getInstance(getActivity(), false);
        dialog.show();

        Call<BaseBean<RestCommunityInitialVoBean>> restCommunityInitialVo =
                server.getService().getRestCommunityInitialVo(communityId, memberId);
        mRetrofitManager.call(restCommunityInitialVo, new RetrofitCallback<RestCommunityInitialVoBean>() {
            @Override
            public void success(RestCommunityInitialVoBean response) {
                dialog.dismiss();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (response == null) {
                    llInfo.setVisibility(View.GONE);
                    viewBanner.setVisibility(View.GONE);
                } else {
                    llInfo.setVisibility(View.VISIBLE);
                    viewBanner.setVisibility(View.VISIBLE);
                    setRestCommunityInitialVo(communityId, response);
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                dialog.dismiss();
                showToast(error.getErrorMsg());
                llInfo.setVisibility(View.GONE);
                viewBanner.setVisibility(View.GONE);
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
        int bottomPosition = positionMap.get(communityRespons.get(topSelectedPosition).getCommunityId());
        ctlSubtab.setSelectedPosition(bottomPosition);
    }

    /**
     * 设置社区首页-头部信息
     */
    private void setRestCommunityInitialVo(String communityId, RestCommunityInitialVoBean response) {
        currentBean = response;

        restCommunityInitialVoBeanMap.put(communityId, response);
        // 社区数据填充
        setCommunityData(response);
        // 帖子列表填充
        setPostsData(communityId, currentBean == null ? null : currentBean.getCommunityOrigin());
        // 设置底部选项卡
        ctlSubtab.setSelectedPosition(positionMap.get(communityRespons.get(topSelectedPosition).getCommunityId()) == 0 ?
                0 : positionMap.get(communityRespons.get(topSelectedPosition).getCommunityId()));
        switchFragment(positionMap.get(communityRespons.get(topSelectedPosition).getCommunityId()) == 0 ?
                0 : positionMap.get(communityRespons.get(topSelectedPosition).getCommunityId()));
    }

    /**
     * 帖子列表填充
     */
    private void setPostsData(String communityId, String type) {
        ArrayList<Fragment> list = new ArrayList<>();
        if (communityRespons == null) {
            list.add(new PostsFragment());
            list.add(new PostsFragment());
            list.add(new PostsFragment());
            list.add(new PostsFragment());
            list.add(new PostsFragment());
            fragmentMap.put(communityRespons.get(topSelectedPosition).getCommunityId(), list);
        } else {
            ArrayList<Fragment> currentFragments = getCurrentFragments();
            if (currentFragments == null) {
                currentFragments = new ArrayList<>();
                for (int i = 0; i < carTypeList.size(); i++) {
                    PostsFragment fragment = new PostsFragment();
                    fragment.setLoadMoreFinishListener(new PostsFragment.LoadMoreFinishListener() {
                        @Override
                        public void onFinishLoadMore(String carType, boolean state) {
                            putRefreshValue(carType, state, communityId);
                            smartRefresh.setNoMoreData(state);
                            smartRefresh.finishLoadMore();
                        }
                    });
                    Bundle bundle = new Bundle();
                    if (TextUtils.equals("user", carTypeList.get(i))) {
                        bundle.putString("userId", manager.getSession().getUserId());
                    } else {
                        bundle.putString("carType", carTypeList.get(i));
                    }
                    bundle.putString("communityId", communityId);
                    bundle.putString("communityType", type);
                    fragment.setArguments(bundle);
                    currentFragments.add(fragment);
                }
            }
            fragmentMap.put(communityRespons.get(topSelectedPosition).getCommunityId(), currentFragments);
        }
    }

    /**
     * 社区数据填充
     */
    private void setCommunityData(final RestCommunityInitialVoBean response) {
        GlideUtils.loadPicture(activity, R.mipmap.ic_loading_err, response.getCommunityLogo(),
                ivCommunity);
        tvTitle.setText(response.getCommunityName());
        tvSubtitle.setText(response.getCommunityIntroduce());
        tvGroupNum.setText(TextUtils.isEmpty(response.getMembers()) ? "成员 0" : ("成员 " + response.getMembers() + "人"));
        tvPostNum.setText(TextUtils.isEmpty(response.getCars()) ? "帖子 0" : ("帖子 " + response.getCars()));

        if (changeListener != null) {
            changeListener.onDataChange(response.getCommunityId(),
                    response.getCommunityLogo(), response.getCommunityName(),
                    TextUtils.isEmpty(response.getMembers()) ? "0" : response.getMembers(),
                    TextUtils.isEmpty(response.getCars()) ? "0" : response.getCars(),
                    response.getCommunityIntroduce());
        }

        if (response.getChatInfoList() != null) {
            rvChatGroup.setVisibility(View.VISIBLE);
            chatInfoListBeans.clear();
            chatInfoListBeans.addAll(response.getChatInfoList());
            chatGroupAdapter.notifyDataSetChanged();
        } else {
            viewDividerChat.setVisibility(View.GONE);
            rvChatGroup.setVisibility(View.GONE);
        }

        if (response.getTopInvitationList() != null) {
            rvPost.setVisibility(View.VISIBLE);
            topInvitationListBeans.clear();
            if (response.getTopInvitationList().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    topInvitationListBeans.add(response.getTopInvitationList().get(i));
                }
                llLoadmore.setVisibility(View.VISIBLE);
            } else {
                topInvitationListBeans.addAll(response.getTopInvitationList());
                llLoadmore.setVisibility(View.GONE);
            }
            communityPostAdapter.notifyDataSetChanged();
        } else {
            rvPost.setVisibility(View.GONE);
            llLoadmore.setVisibility(View.GONE);
        }

        if (response.getCommunityAdverList() != null) {
            // 广告
            List<String> imagePaths = new ArrayList<>();
            for (int i = 0; i < response.getCommunityAdverList().size(); i++) {
                imagePaths.add(response.getCommunityAdverList().get(i).getAdvertThumb());
            }

            if (imagePaths.size() > 0) {
                viewBanner.setImages(imagePaths);
                viewBanner.start();
                viewBanner.setVisibility(View.VISIBLE);
                viewBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!TextUtils.isEmpty(response.getCommunityAdverList().get(position).getAdvertUrl())) {
                            // 广告跳转H5
                            WebActivity.actionStart(getActivity(),"",response.getCommunityAdverList().get(position).getAdvertUrl());
                        } else {
                            ToastUtil.showLongMessage("无效的链接地址");
                        }
                    }
                });
            } else {
                viewBanner.setVisibility(View.GONE);
            }
        } else {
            viewBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 放置加载规则
     */
    private void putRefreshValue(String key, boolean value, String communityId) {
        if (refreshMap.get(communityId) != null) {
            refreshMap.get(communityId).put(key, value);
        } else {
            Map<String, Boolean> map = new HashMap<>();
            map.put(key, value);
            refreshMap.put(communityId, map);
        }
    }

    @OnClick({R.id.cl_title, R.id.view_publish, R.id.ll_loadmore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_title:
                if (currentBean == null) {
                    return;
                }
                DetailCommunityActivity.actionStart(getActivity(),
                        currentBean.getCommunityId(),
                        currentBean.getCommunityLogo(),
                        currentBean.getCommunityName(),
                        TextUtils.isEmpty(currentBean.getMembers()) ? 0 : Integer.parseInt(currentBean.getMembers()),
                        TextUtils.isEmpty(currentBean.getCars()) ? 0 : Integer.parseInt(currentBean.getCars()),
                        currentBean.getCommunityIntroduce());
                break;
            case R.id.view_publish:
                if (communityRespons == null) {
                    return;
                }
                PublishActivity.launch(getActivity(), communityRespons.get(topSelectedPosition));
                break;
            case R.id.ll_loadmore:
                if (communityRespons == null) {
                    return;
                }
                MoreStickyActivity.actionStart(getActivity(), communityRespons.get(topSelectedPosition).getCommunityId(),
                        currentBean == null ? null : currentBean.getCommunityOrigin());
                break;
            default:
                break;
        }
    }

    /**
     * 碎片切换
     */
    private void switchFragment(int index) {
        try {
            ArrayList<Fragment> fragments = getCurrentFragments();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(index);
            Fragment fragmentState = currentFragments.get(currentCommunityId);
            if (fragment == fragmentState) {
                return;
            }
            currentCommunityId = communityRespons.get(topSelectedPosition).getCommunityId();
            if (fragmentState == null) {
                transaction.add(R.id.fl_container, fragment).commit();
                currentFragments.put(communityRespons.get(topSelectedPosition).getCommunityId(), fragment);
                return;
            }
            if (fragment.isAdded()) {
                transaction.hide(fragmentState).show(fragment).commitNow();
            } else {
                transaction.hide(fragmentState).add(R.id.fl_container, fragment).commit();
            }
            currentFragments.put(communityRespons.get(topSelectedPosition).getCommunityId(), fragment);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * 消息接收器
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivia.help.notice.postfresh":
                    try {
                        getBottomCurrentPostsFragment().refresh();
                        getRestCommunityInitialVo(communityRespons.get(topSelectedPosition).getCommunityId(), docId);
                    } catch (Exception e) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }
                    break;
                case "com.elrivia.help.friendChange": // 好友关系变化
                    break;
                case "com.elrivia.help.groupChange": // 群组关系变化
                    updateGroup();
                    upDataTopTabs();
                    break;
                case "com.elrivia.help.newMessage": // 普通消息
                    chatGroupAdapter.notifyDataSetChanged();
                    upDataTopTabs();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * appbar滚动时监听
     */
    public interface AppbarScroollListener {
        void onScrollY(AppBarStateChangeListener.State state, int offset);
    }

    /**
     * 工具栏数据变化监听
     */
    public interface OnToolbarChangeListener {
        void onDataChange(String communityId, String imgUrl, String title, String men, String post, String des);
    }
}

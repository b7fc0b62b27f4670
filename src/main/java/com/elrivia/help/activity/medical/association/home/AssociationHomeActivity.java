/*
 * Shows the home page of one medical community: refreshPage() asks the presenter for the
 * community's data, and onRestCommunityInitialVoSuccess() stores it in cacheBean and fills the
 * header, tool grid, banner, pinned posts and one PostsFragment tab per post tag. Most other
 * methods read cacheBean, so they do nothing useful until that first load has finished. The join
 * state kept in jionState gates posting and other actions through isShow(), which opens a join or
 * under-review dialog instead of going on. Local broadcasts re-run the light refresh() or the full
 * reload, and pull-to-refresh reloads the page while load-more is handed to the visible tab's
 * fragment.
 */
package com.elrivia.help.activity.medical.association.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.DisturbUtil;
import com.elrivia.help.util.GlideImageLoader;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.MntAppUtils;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.CommentTabLayout;
import com.elrivia.help.view.OvalImageView;
import com.elrivia.help.view.dialog.AssociationDialog;
import com.elrivia.help.view.dialog.HintDialog;
import com.elrivia.help.view.dialog.MedicalShareBottomDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.NoticeHelper;
import com.hyphenate.easeui.utils.SharePreferenceUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.HxMessageCountHelper;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssociationHomeActivity extends MvpActivity<HomeContract.Presenter> implements HomeContract.View,
        FunctionViewNew.onFunctionItemClickListener {

    /**
     * Opens the page on the first tab; this is the same as passing position 0 to the overload
     * below.
     */
    public static void launchWithId(Activity context, String communityId) {
        launchWithId(context, communityId, 0);
    }

    /**
     * The extra keys written here must match the ones initialize() reads back: "communityId" and
     * "defautTabSelectPosition". A position past the last tab is reset to 0 later, in
     * initFragmentAndTabs().
     */
    public static void launchWithId(Activity context, String communityId, int defaultTabSelectPosition) {
        Intent intent = new Intent(context, AssociationHomeActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("defautTabSelectPosition", defaultTabSelectPosition);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cl_view)
    ConstraintLayout clView;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_head)
    OvalImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_group)
    ConstraintLayout llGroup;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.ll_post)
    ConstraintLayout llPost;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    @BindView(R.id.tv_post_num)
    TextView tvPostNum;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_post_user)
    ImageView ivPostUser;
    @BindView(R.id.oiv_head)
    OvalImageView oivHead;
    @BindView(R.id.tv_title_user)
    TextView tvTitleUser;
    @BindView(R.id.ll_post_user)
    ConstraintLayout llPostUser;
    @BindView(R.id.ll_group_user)
    ConstraintLayout llGroupUser;
    @BindView(R.id.iv_group_user)
    ImageView ivGroupUser;
    @BindView(R.id.tv_group_num_user)
    TextView tvGroupNumUser;
    @BindView(R.id.tv_post_num_user)
    TextView tvPostNumUser;
    @BindView(R.id.clMaHeader)
    ConstraintLayout clMaHeader;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.view_publish)
    ImageView viewPublish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.view_function)
    FunctionViewNew viewFunction;
    @BindView(R.id.view_banner)
    Banner viewBanner;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.ctl_tab)
    CommentTabLayout ctlTab;
    @BindView(R.id.ll_loadmore)
    LinearLayout llLoadmore;

    /**
     * Id of the community shown, taken from the launch intent and passed to the presenter and to
     * most of the screens this page opens.
     */
    private String communityId;
    /**
     * Last join state passed to setJionState(); isShow() reads it to decide whether an action is
     * blocked.
     */
    private String jionState;
    private CommunityPostAdapter communityPostAdapter;
    private int defautTabSelectPosition = 0;

    /**
     * Maps a tag id to a fragment argument. A mapped value other than "userid" is passed as
     * "carType". "userid" passes the session user id instead. A tag with no entry is passed as
     * "medTopTag".
     */
    private final Map<String, String> tabMap = new HashMap<String, String>() {{
        put("med_new", "1");
        put("med_case", "9");
        put("med_me", "userid");
    }};
    /**
     * Remembers, per tab position, whether that tab reported no more data, so switching tabs can
     * restore the refresh layout's footer state.
     */
    private Map<Integer, Boolean> refreshMap = new HashMap<>();
    /**
     * One PostsFragment per tag, in the same order as the tab labels; a position is the index into
     * this list and into the tag list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Last page data from the presenter; stays null until the first load succeeds.
     */
    RestCommunityInitialVoBean cacheBean;
    private PostsFragment currentFragment;
    /**
     * Index of the selected tab, kept in step with currentFragment by the tab listener and by
     * initFragmentAndTabs().
     */
    private int currentPosition = 0;
    /**
     * First group chat from the page data; the tool grid's community entry opens it.
     */
    private ChatInfoListBean chatInfoListBean;

    @Override
    public void initialize() {
        // The intent extras are read before anything else, because refreshPage() at the end of
        // this method needs communityId.
        communityId = getIntent().getStringExtra("communityId");
        defautTabSelectPosition = getIntent().getIntExtra("defautTabSelectPosition", 0);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
        viewFunction.setOnFunctionItemClickListener(this);
        rvTop.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by setTopCard() once the page data arrives.
        rvTop.setAdapter(communityPostAdapter = new CommunityPostAdapter(new ArrayList<>()));
        setSupportActionBar(toolbar);
        communityPostAdapter.setClickListener(new CommunityPostAdapter.onPostClickListener() {
            @Override
            public void onPostClick(TopInvitationListBean bean) {
                // Blocked users get a dialog from isShow() instead of the post detail; the origin
                // is passed as null when the page data has not loaded yet.
                if (!isShow())
                    WebActivity.launchPostDetail(activity, "1", bean.getTopCarId(), communityId, cacheBean == null ? null : cacheBean.getCommunityOrigin());
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_share) {
                    // When this check returns true, the tap is consumed without asking for share
                    // data.
                    if (PreventClicksUtil.check(R.id.action_share)) {
                        return true;
                    }
                    shareAction();
                }
                return true;
            }
        });
        viewBanner.setImageLoader(new GlideImageLoader());
        // The compact info bar is shown only when the header is fully collapsed; expanded, idle
        // and any other state fall through to hide it.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(int i, State state) {
                switch (state) {
                    case COLLAPSED:
                        // 折叠状态
                        clInfo.setVisibility(View.VISIBLE);
                        break;
                    case EXPANDED:
                        // 展开状态
                    case IDLE:
                        // 中间状态
                    default:
                        if (clInfo.getVisibility() == View.VISIBLE)
                            clInfo.setVisibility(View.GONE);
                        break;
                }
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no tab fragment yet there is nothing to load, so the footer is finished at
                // once instead of waiting for a fragment callback.
                if (currentFragment == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The fragment reports back through the LoadMoreFinishListener set in
                // initFragmentAndTabs(), which closes the footer.
                currentFragment.loadMore();
            }
        });

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshPage();
            }
        });
        clMaHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedicalAssociationDetailActivity.launch(activity, cacheBean);
            }
        });
        // Starts the first load; the broadcast receiver is registered after it, so both a reply
        // and a broadcast may arrive later in either order.
        refreshPage();
        initBroadcast();
    }

    /**
     * Registers with the local broadcast manager only, so only broadcasts sent inside this app
     * reach the receiver; onDestroy() unregisters it.
     */
    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivia.help.MA_CHANGE_GROUP_NAME");
        intentFilter.addAction("com.elrivia.help.notice");
        intentFilter.addAction("com.elrivia.help.newMessage");
        intentFilter.addAction("com.elrivia.help.notice.workrefresh");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Full reload: the reply arrives in onRestCommunityInitialVoSuccess(), which rebuilds or
     * refreshes everything on the page.
     */
    private void refreshPage() {
        mPresenter.getRestCommunityInitialVo(communityId, manager.getSession().getUserId());
    }


    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresenterImpl(this);
    }

    /**
     * Does nothing until the page data has supplied a group chat; the member count is wrapped in
     * parentheses, so 12 becomes "(12)".
     */
    @Override
    public void onConmmunityClick(String data) {
        if (chatInfoListBean != null) {
            GroupChatNewActivity.launch(this, chatInfoListBean.getClusterHxCode(), chatInfoListBean.getClusterHeadPortrait(), chatInfoListBean.getClusterName(), chatInfoListBean.getClusterType() + "", "(" + chatInfoListBean.getClusterMemberNum() + ")");
        }
    }

    @Override
    public void onReferralClick(String data) {
        ReferralManagementActivity.launch(this, communityId);

    }

    /**
     * 查看专委会信息
     */
    @Override
    public void onCommitteeClick(String data) {
        CommitteeActivity.launch(this, manager.getSession().getUserId(), communityId);
    }

    /**
     * The current time is stored as the last view of the training list before the notice broadcast
     * is sent. The receiver then calls refresh(), which compares the server time with this stored
     * time to decide the training marker. This reads cacheBean, so it relies on the page having
     * loaded.
     */
    @Override
    public void onTrainClick(String data) {
        NoticeHelper.cacheTrain(this, manager.getSession().getUserId(), cacheBean.getCommunityId(),
                System.currentTimeMillis());
        TrainActivity.launch(this, communityId);
        Intent intent = new Intent("com.elrivia.help.notice");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    @Override
    public void onActivityClick(String data) {
        // Same pattern as onTrainClick(), using the event timestamp that refresh() compares with
        // the course time.
        NoticeHelper.cacheEvetn(this, manager.getSession().getUserId(), cacheBean.getCommunityId(),
                System.currentTimeMillis());
        EvntActivity.launch(this, cacheBean.getCommunityId(), cacheBean.getCommunityOrigin());
        Intent intent = new Intent("com.elrivia.help.notice");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Used only for its side effect: a blocked user sees the join or review dialog.
     */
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
        WebActivity.actionStart(this, "", url);
    }

    @Override
    public void onRemoteConsulClick() {
        // The doctor id is appended right after the base URL constant, so that constant must
        // already end in a place where a query parameter can follow.
        WebActivity.actionStart(getActContext(), "远程咨询", Constants.H5.MED_REMOTE_CONSUL +
                "doctorId=" + DoctorManager.getInstance().getSession().getUserId());
    }

    /**
     * 切换tab
     */
    private void switchFragment(int position) {
        // Pending transactions are run first, so isAdded() below reflects any earlier add or
        // remove that is still queued.
        try {
            getSupportFragmentManager().executePendingTransactions();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            PostsFragment to = (PostsFragment) mFragments.get(position);
            // The first call, and the first call after removeAllFragments() clears
            // currentFragment, only adds the target fragment, since there is nothing to hide.
            if (currentFragment == null) {
                ft.add(R.id.fl_container, to).commitAllowingStateLoss();
                currentFragment = to;
                return;
            }
            if (to.isAdded()) {
                // A fragment that is already added gets the children of the tag at the same
                // position again, because the tag data may have changed since it was created.
                if (cacheBean != null && cacheBean.getMedCommunityCarTagList() != null) {
                    to.setChildrenList(cacheBean.getMedCommunityCarTagList().get(position).getChildrenList());
                }
                // Hide and show keep every visited tab alive, with its list and scroll position,
                // instead of recreating it.
                ft.hide(currentFragment).show(to).commitAllowingStateLoss();
            } else {
                ft.hide(currentFragment).add(R.id.fl_container, to).commitAllowingStateLoss();
            }
            currentFragment = to;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.view_publish, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_publish:
                // Nothing happens before the page data loads or when it lists no post types.
                if (cacheBean == null || cacheBean.getPostTypeList() == null) {
                    return;
                }
                // With one type, "9" opens the case editor and "11" opens the post editor. With
                // two types, the presenter shows a chooser anchored to the button. With any other
                // count, nothing happens.
                if (cacheBean.getPostTypeList().size() == 1) {
                    if (TextUtils.equals(cacheBean.getPostTypeList().get(0), "9")) {
                        onCaseClick();
                    } else if (TextUtils.equals(cacheBean.getPostTypeList().get(0), "11")) {
                        onPostClick();
                    }
                } else if (cacheBean.getPostTypeList().size() == 2) {
                    mPresenter.onShowPopwin(viewPublish);
                }
                break;
            case R.id.tv_status:
                // State "1" (not joined) sends a join request from the status button, "2" (joined) quits.
                if (cacheBean == null) {
                    break;
                }
                String joinState = cacheBean.getJoinState();
                if (TextUtils.equals(joinState, "1")) {
                    mPresenter.requestJoinMedicalCommunity(cacheBean.fetchMedicalCommunity(), manager.getSession().getUserId());
                } else if (TextUtils.equals(joinState, "2")) {
                    mPresenter.requestQuitMedicalCommunity(cacheBean.fetchMedicalCommunity(), manager.getSession().getUserId());
                }
                break;
        }
    }

    /**
     * 发圈子
     */
    @Override
    public void onPostClick() {
        if (!isShow())
            PublishActivity.launch(AssociationHomeActivity.this, communityId);
    }

    /**
     * 发病例贴
     */
    @Override
    public void onCaseClick() {
        if (!isShow())
            PublishCaseActivity.launch(this, communityId, cacheBean == null ? null : cacheBean.getCommunityOrigin());
    }


    @Override
    public void onRestCommunityInitialVoSuccess(RestCommunityInitialVoBean bean) {
        // Everything below reads the new data through cacheBean, so it is assigned first.
        this.cacheBean = bean;
        if (cacheBean.getPostTypeList() == null || cacheBean.getPostTypeList().size() == 0) {
            viewPublish.setVisibility(View.GONE);
        } else {
            viewPublish.setVisibility(View.VISIBLE);
        }
        // setInfo() fills the header text and images; setJionState() then passes the state to the
        // tool grid and to any tabs that already exist.
        setInfo();
        String joinState = cacheBean.getJoinState();
        setJionState(joinState);
        viewFunction.setData(bean.getMedToolBox());
        // refresh() needs cacheBean, so it is called only after the assignment above.
        refresh();
        List<ChatInfoListBean> chatInfoList = bean.getChatInfoList();
        if (chatInfoList != null && chatInfoList.size() > 0) {
            chatInfoListBean = chatInfoList.get(0);
        }
        setTopCard();
        setAdverList();
        setFirstDialog();
        ArrayList<String> tabTitleList = new ArrayList<>();
        // The tab list is built only when no fragments exist yet. Later reloads either rebuild the
        // tabs or update the ones in place.
        if (mFragments.size() == 0) { // 首次进入时初始化tab和页面
            initFragmentAndTabs(bean, joinState, tabTitleList);
        } else {
            // compare tab data count , if changed, init again
            if (ctlTab.getTabCount() != getTabList(cacheBean).size()) {
                defautTabSelectPosition = currentPosition;
                removeAllFragments();
                initFragmentAndTabs(cacheBean, joinState, tabTitleList);
            } else {
                // Same tag count: only the labels and the visible tab's content are refreshed, and
                // the other tabs keep their state.
                tabTitleList.addAll(getTabList(cacheBean));
                ctlTab.setLables(tabTitleList, currentPosition); // 把tab列表刷新
                // 刷新当前页面的listview数据
                if (currentFragment.isAdded() && cacheBean != null && cacheBean.getMedCommunityCarTagList() != null) {
                    currentFragment.setChildrenList(cacheBean.getMedCommunityCarTagList().get(currentPosition).getChildrenList());
                }
                currentFragment.refresh();
            }
        }
    }

    /**
     * commitNow() removes the fragments right away, so the new ones added next never share the
     * container with the old ones. Clearing currentFragment sends the next switchFragment() call
     * down its add-only path.
     */
    private void removeAllFragments() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment item : mFragments) {
            if (item.isAdded()) {
                ft.remove(item);
            }
        }

        ft.commitNow();
        mFragments.clear();
        currentFragment = null;
    }

    /**
     * Creates one fragment per tag and adds its name to tabTitleList, which the caller passes in
     * empty. With a null tag list, no tabs are built and no fragment is shown.
     */
    private void initFragmentAndTabs(RestCommunityInitialVoBean bean, String joinState, ArrayList tabTitleList) {
        List<MedCommunityCarTagListBean> tagList = bean.getMedCommunityCarTagList();
        if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                MedCommunityCarTagListBean item = tagList.get(i);
                PostsFragment fragment = new PostsFragment();
                fragment.setLoadMoreFinishListener(new PostsFragment.LoadMoreFinishListener() {
                    @Override
                    public void onFinishLoadMore(String tagId, boolean isNoMoreData) {
                        // The no-more flag is stored under currentPosition, the selected tab, not
                        // under this fragment's own index. The callback also ends both the
                        // load-more and refresh animations.
                        refreshMap.put(currentPosition, isNoMoreData);
                        smartRefresh.setNoMoreData(isNoMoreData);
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                    }
                });
                fragment.setOnInterreptListener(new PostsFragment.OnInterreptListener() {
                    @Override
                    public void onViewClick() {
                        isShow();
                    }
                });
                Bundle bundle = new Bundle();
                // Arguments come from tabMap as set out at its declaration. Every fragment also
                // gets the tag's children, the join state and the community id and origin.
                if (TextUtils.equals("userid", tabMap.get(item.getTagId()))) {
                    bundle.putString("userId", manager.getSession().getUserId());
                } else {
                    if (!TextUtils.isEmpty(tabMap.get(item.getTagId()))) {
                        bundle.putString("carType", tabMap.get(item.getTagId()));
                    } else {
                        bundle.putString("medTopTag", item.getTagId());
                    }
                }
                bundle.putSerializable("childList", (Serializable) item.getChildrenList());
                bundle.putString("state", joinState);
                bundle.putString("communityId", bean.getCommunityId());
                bundle.putString("communityType", bean.getCommunityOrigin());
                fragment.setArguments(bundle);
                mFragments.add(fragment);
                tabTitleList.add(bean.getMedCommunityCarTagList().get(i).getTagName());
            }
        }

        if (tabTitleList.size() > 0) {
            // Clamps an out-of-range start tab: a requested position 5 with 3 tabs becomes 0.
            if (defautTabSelectPosition >= tabTitleList.size())
                defautTabSelectPosition = 0;
            ctlTab.setLables(tabTitleList, defautTabSelectPosition);
            ctlTab.setTabSelectedListener(position -> {
                currentPosition = position;
                // A tab that has never reported has no entry, so its footer starts in the "can
                // load more" state.
                smartRefresh.setNoMoreData(
                        refreshMap.get(position) == null ? false : refreshMap.get(position));
                switchFragment(position);
            });
            // currentPosition is set before the first switch, so the load-more callback records
            // results under the tab that is actually shown.
            currentPosition = defautTabSelectPosition;
            switchFragment(defautTabSelectPosition);
        }
    }

    /**
     * Builds only the labels, without touching fragments; the reload path compares their count
     * with the tab layout's count.
     */
    private ArrayList<String> getTabList(RestCommunityInitialVoBean beanData) {
        ArrayList<String> tabTitleList = new ArrayList<>();
        if (beanData == null)
            return tabTitleList;
        List<MedCommunityCarTagListBean> tagList = beanData.getMedCommunityCarTagList();
        if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                tabTitleList.add(beanData.getMedCommunityCarTagList().get(i).getTagName());
            }
        }
        return tabTitleList;
    }

    /**
     * Saved preferences keep a JSON map from community id to a flag. The advert dialog is shown
     * when the flag is missing or "1" and the data has an advert, and "2" is stored first, so
     * later loads skip it until the flag changes.
     */
    private void setFirstDialog() {
        String dataStr = (String) SharePreferenceUtils.get(this, "community", "");
        Map<String, String> map;
        if (!TextUtils.isEmpty(dataStr)) {
            map = new Gson().fromJson(dataStr, Map.class);
        } else {
            map = new HashMap<>();
        }
        if (cacheBean.getMedCommunityAdvertVo() != null) {
            // Example: with a stored map of {"42":"2"}, community 42 skips the dialog; a community
            // not in the map gets "2" stored and shows it.
            if (TextUtils.equals(map.get(cacheBean.getCommunityId()), "1") || TextUtils.isEmpty(map.get(cacheBean.getCommunityId()))) {
                map.put(cacheBean.getCommunityId(), "2");
                String json = new Gson().toJson(map);
                SharePreferenceUtils.put(context, "community", json);
                AssociationDialog associationDialog = new AssociationDialog(this, cacheBean.getMedCommunityAdvertVo().getAdvertImg());
                associationDialog.setOnLinkUrlClick(() -> {
                    if (!TextUtils.isEmpty(cacheBean.getMedCommunityAdvertVo().getAdvertUri())) {
                        WebActivity.actionStart(this, "", cacheBean.getMedCommunityAdvertVo().getAdvertUri());
                    } else {
                        ToastUtil.showLongMessage("获取链接失败");
                    }
                });
                associationDialog.show();
                MntAppUtils.showAssociationDialog = false;
            }
        }
    }


    private void setAdverList() {
        // The banner shows the thumbnails in list order, rotating every 3.2 seconds, and a tap
        // opens the advert at the same index in a web page.
        if (cacheBean.getCommunityAdverList() != null && cacheBean.getCommunityAdverList().size() != 0) {
            viewBanner.setVisibility(View.VISIBLE);
            List<String> bannerList = new ArrayList<>();
            for (CommunityAdverListBean itemBean : cacheBean.getCommunityAdverList()) {
                bannerList.add(itemBean.getAdvertThumb());
            }
            viewBanner.setImages(bannerList);
            viewBanner.setDelayTime(3200);
            viewBanner.start();
            viewBanner.setOnBannerListener(position -> WebActivity.actionStart(this, "", cacheBean.getCommunityAdverList().get(position).getAdvertUrl()));
        } else {
            viewBanner.setVisibility(View.GONE);
        }
    }


    private void setTopCard() {
        // At most three pinned posts are shown. The "more" row appears only when there are four or
        // more: 5 posts show the first 3 plus the row, 3 posts show all 3 with no row, and a null
        // list hides both.
        if (cacheBean.getTopInvitationList() != null && cacheBean.getTopInvitationList().size() > 0) {
            if (cacheBean.getTopInvitationList().size() > 3)
                communityPostAdapter.setNewData(cacheBean.getTopInvitationList().subList(0, 3));
            else
                communityPostAdapter.setNewData(cacheBean.getTopInvitationList());
            rvTop.setVisibility(View.VISIBLE);
        } else {
            rvTop.setVisibility(View.GONE);
        }
        llLoadmore.setVisibility(cacheBean.getTopInvitationList() == null ? View.GONE : (cacheBean.getTopInvitationList().size() < 4 ? View.GONE : View.VISIBLE));

    }


    /**
     * 更新群聊未读数、活动/培训提示和接诊数量
     */
    public void refresh() {
        // Called from the broadcast receiver too, so it returns early when views are not bound
        // or the page data has not loaded.
        if (viewFunction == null || cacheBean == null)
            return;
        // The unread count is taken only from the first group chat code; the do-not-disturb flag
        // is worked out from the chat info list.
        if (cacheBean.getClusterHxCodeList() != null && cacheBean.getClusterHxCodeList().size() > 0) {
            int count = HxMessageCountHelper.getSingleConversationUnreadNum(EMConversation.EMConversationType.GroupChat,
                    cacheBean.getClusterHxCodeList().get(0));
            viewFunction.setCommunityUreadNum(count, DisturbUtil.isMedDisturb(cacheBean.getChatInfoList()));
        }

        String courTime = cacheBean.getCourseTime();
        // The event marker shows when the server's course time is later than the time stored the
        // last time this user opened events. A value that cannot be parsed is ignored, and the
        // marker keeps its previous state.
        if (!TextUtils.isEmpty(courTime)) {
            try {
                viewFunction.showEvent(
                        Long.parseLong(courTime) > NoticeHelper
                                .getCommunityEventTime(this, manager.getSession().getUserId(),
                                        cacheBean.getCommunityId()));
            } catch (Exception e) {
            }
        }
        // The training marker works the same way, comparing the post time with the stored
        // training-view time.
        if (!TextUtils.isEmpty(cacheBean.getCarPublishTime())) {
            try {
                viewFunction.showTrain(
                        Long.parseLong(cacheBean.getCarPublishTime()) > NoticeHelper.getCommunityTrainTime(this,
                                manager.getSession().getUserId(), cacheBean.getCommunityId()));
            } catch (Exception e) {

            }
        }
        viewFunction.showCommittee(cacheBean.isIsShowCommittee());
        viewFunction.setReceptionCount(cacheBean.getReceptionCount());
        // The grid is redrawn once, after all of its values are set.
        viewFunction.refresh();

    }

    /**
     * The community logo is used three times: blurred as the background and as both the expanded
     * and the collapsed avatar. The member and post counts are likewise written to both headers.
     */
    private void setInfo() {
        GlideUtil.loadBlur(context, R.mipmap.icon_home_adapter_default, cacheBean.getCommunityLogo(), ivBackground);
        GlideUtils.loadPicture(activity, R.mipmap.ic_loading_err, cacheBean.getCommunityLogo(), ivHead);
        GlideUtils.loadPicture(activity, R.mipmap.ic_loading_err, cacheBean.getCommunityLogo(), oivHead);

        tvName.setText(cacheBean.getCommunityName());
        tvTitleUser.setText(cacheBean.getCommunityName());
        tvInfo.setText(cacheBean.getCommunityIntroduce());
        tvGroupNum.setText("成员 " + cacheBean.getMembers());
        tvGroupNumUser.setText("成员 " + cacheBean.getMembers());
        tvPostNum.setText("帖子 " + cacheBean.getCars());
        tvPostNumUser.setText("帖子 " + cacheBean.getCars());
    }

    @Override
    public void onApplySuccess(int num) {
        // The page is reloaded after opening the success screen, so the new join state and data
        // come from the server.
        ApplySuccessActivity.launch(this);
        refreshPage();
    }

    @Override
    public void onQuitSuccess(int num) {
        // Unlike a join, a quit is applied locally from the returned number, with no reload.
        cacheBean.setJoinState(num + "");
        setJionState(cacheBean.getJoinState());
    }

    /**
     * Passes the state to the tool grid and to every tab, and picks the status button image for
     * "1", "2" or "3"; any other value leaves the image as it was.
     */
    private void setJionState(String state) {
        this.jionState = state;
        viewFunction.setState(jionState);
        // Every tab takes the state, also one not created yet (it reads its "state" argument).
        for (Fragment fragment : mFragments) {
            // Updating the arguments as well lets a fragment that has not created its view yet
            // read the new state when it does.
            fragment.getArguments().putString("state", jionState);
            ((PostsFragment) fragment).setState(jionState);
        }
        switch (state) {
            case "1":
                viewStatus.setBackgroundResource(R.mipmap.ic_apply);
                break;
            case "2":
                viewStatus.setBackgroundResource(R.mipmap.ic_applyed);
                break;
            case "3":
                viewStatus.setBackgroundResource(R.mipmap.ic_applying);
                break;
        }
        // The button's tag holds the latest state.
        tvStatus.setTag(state);
    }

    /**
     * Returns true, after showing a dialog, when the action must be blocked: the join prompt for
     * state "1" and the review notice for "3". Any other state, including null before the first
     * load, lets the action go ahead.
     */
    private boolean isShow() {
        if (TextUtils.equals(jionState, "1")) {
            showNoticeDialog();
            return true;
        }
        if (TextUtils.equals(jionState, "3")) {
            showUnderReviewDialog();
            return true;
        }
        return false;
    }

    @OnClick(R.id.oiv_head)
    public void onViewClicked() {
        isShow();
    }

    /**
     * 是否加入当前圈子
     */
    void showNoticeDialog() {

        HintDialog hintDialog = new HintDialog(this, null, "您未加入该医联/专委会，不能享受该服务，请先申请加入",
                "申请加入", "取消", new HintDialog.OnButtonClickListener() {
            @Override
            public void onYesClick() {
                // Confirming sends the same join request as the status button. It reads cacheBean,
                // which isShow() can only reach after setJionState() has run on loaded data.
                mPresenter.requestJoinMedicalCommunity(cacheBean.fetchMedicalCommunity(), manager.getSession().getUserId());
            }

            @Override
            public void onNoClick() {

            }
        });
        hintDialog.show();

    }

    /**
     * 申请提示
     */
    void showUnderReviewDialog() {
        // Information only: both button callbacks are empty, so the dialog just closes.
        HintDialog hintDialog = new HintDialog(this, null, "您的申请正在审核中，请审核通过后在进行操作！",
                "随便看看", null, new HintDialog.OnButtonClickListener() {
            @Override
            public void onNoClick() {
            }

            @Override
            public void onYesClick() {

            }
        });
        hintDialog.show();

    }

    /**
     * 广播 用于刷新数据
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Message and notice broadcasts only recompute the badges. A group rename updates the
            // cached name so the next open of the chat shows it. A work refresh reloads the whole
            // page.
            switch (intent.getAction()) {
                case "com.elrivia.help.newMessage":
                case "com.elrivia.help.notice":
                    refresh();
                    break;
                case "com.elrivia.help.MA_CHANGE_GROUP_NAME":
                    String groupName = intent.getStringExtra("KEY_CLUSTER_NAME");
                    if (chatInfoListBean != null) {
                        chatInfoListBean.setClusterName(groupName);
                    }
                    break;
                case "com.elrivia.help.notice.workrefresh":
                    refreshPage();
                    break;
            }
        }
    };


    /**
     * The share dialog opens only after the presenter returns the share details through
     * onShareDetail().
     */
    private void shareAction() {
        mPresenter.getShareCommunityDetail(communityId);
    }

    @Override
    public void onShareDetail(MAShareBean shareBean) {
        MedicalShareBottomDialog shareBottomDialog = new MedicalShareBottomDialog();
        shareBottomDialog.setShareBean(shareBean);
        // The community id goes into the dialog's car id field.
        shareBottomDialog.setCarId(shareBean.getCommunityId());
        shareBottomDialog.show(getSupportFragmentManager());
    }

    /**
     * The presenter calls these two methods to switch the publish button's image, for example
     * while its chooser is open.
     */
    @Override
    public void setPublishBtnNormal() {
        viewPublish.setImageResource(R.mipmap.ic_publish);
    }

    @Override
    public void setPublishBtnShow() {
        viewPublish.setImageResource(R.mipmap.ic_publish_show);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @OnClick(R.id.tv_more)
    public void onMorePostClick() {
        // Blocked users get the join or review dialog instead of the full list of pinned posts.
        if (!isShow())
            MoreStickyActivity.actionStart(this, communityId, cacheBean == null ? null : cacheBean.getCommunityOrigin());

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_association_home;
    }
}

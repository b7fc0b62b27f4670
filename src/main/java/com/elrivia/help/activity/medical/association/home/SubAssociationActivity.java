/*
 * Shows the posts of one community section, either as a single PostsFragment or as one fragment
 * per child tag switched by a tab bar, with all of them sharing one pull-to-refresh layout.
 * initialize reads the launch extras, builds the fragment list, shows the first fragment, and
 * routes refresh and load-more gestures to the selected fragment. Each fragment reports back
 * through a listener that ends the layout's loading state and records, per tab, whether more data
 * remains, so switching tabs can restore that flag.
 */
package com.elrivia.help.activity.medical.association.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.home.impl.SubContract;
import com.elrivia.help.activity.medical.association.home.impl.SubPresenterImpl;
import com.elrivia.help.bean.doctor.ChildrenListEntity;
import com.elrivia.help.fragment.main.community.PostsFragment;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.view.CommentTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubAssociationActivity extends MvpActivity<SubPresenterImpl> implements SubContract.View {
    /**
     * Ordered like the tab positions, so selectedPosition and the loadMoreMap keys index it
     * directly.
     */
    List<PostsFragment> fragments = new ArrayList<>();
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab_btn)
    CommentTabLayout tabBtn;
    /**
     * The fragment currently shown in fl_container. It stays null until the first switchFragment
     * adds one.
     */
    private PostsFragment currentFragment;

    private ChildrenListEntity entity;
    private String communityId;
    private int selectedPosition =0 ;

    /**
     * Maps a tab index to the no-more-data flag that tab last reported. A missing key is treated
     * as false when that tab is selected.
     */
    Map<Integer,Boolean> loadMoreMap =  new HashMap<>();


    @Override
    public void initialize() {
        // communityId must be read before any getPostFragment call, because each fragment copies
        // it into its arguments when created.
        communityId  = getIntent().getStringExtra("communityId");
        ChildrenListEntity entity = (ChildrenListEntity) getIntent().getSerializableExtra("entity");
        this.entity = entity;
        // With no entity there is no title and no tab bar, and the single fragment receives a null
        // medTopTag.
        if (entity == null) {
            tabBtn.setVisibility(View.GONE);
            fragments.add(getPostFragment(null));
        } else {
            tvTitle.setText(entity.getTagName());
            List<ChildrenListEntity> childrenList = entity.getChildrenList();
            if (childrenList != null && childrenList.size() > 0) {
                // One child gives MODE_FIXED and two or more give MODE_SCROLLABLE. For example,
                // three children yield three fragments, three labels and a scrollable bar starting
                // at tab 0.
                tabBtn.setTabMode(childrenList.size() < 2 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
                List<String> list = new ArrayList<>();
                for (ChildrenListEntity plateEntity : entity.getChildrenList()) {
                    PostsFragment fragment = getPostFragment(plateEntity);
                    fragments.add(fragment);
                    list.add(plateEntity.getTagName());
                }
                tabBtn.setLables(list, 0);
                tabBtn.setTabSelectedListener(position -> {
                    // selectedPosition is updated first because the refresh and load-more
                    // listeners read it to pick a fragment. For example, choosing tab 2 before it
                    // has reported a load clears the no-more-data flag, since loadMoreMap has no
                    // key 2.
                    this.selectedPosition = position;
                    switchFragment(position);
                    smartRefresh.setNoMoreData(loadMoreMap.get(selectedPosition)!=null?loadMoreMap.get(selectedPosition):false);
                });
            }else {
                // An entity without children gets one fragment filtered by its own tag.
                tabBtn.setVisibility(View.GONE);
                PostsFragment fragment = getPostFragment(entity);
                fragments.add(fragment);
            }
        }
        // selectedPosition is still 0 here, so the first fragment in the list is added.
        switchFragment(selectedPosition);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the gesture is forwarded. The layout's spinner stops when the fragment
                // calls back through its LoadMoreFinishListener.
                fragments.get(selectedPosition).refresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fragments.get(selectedPosition).loadMore();
            }
        });
    }

    private PostsFragment getPostFragment(ChildrenListEntity entity) {
        PostsFragment fragment = new PostsFragment();
        fragment.setLoadMoreFinishListener(new PostsFragment.LoadMoreFinishListener() {
            @Override
            public void onFinishLoadMore(String fragmentTag, boolean loadMoreComplete) {
                // Both loading states end whichever fragment reports, but the no-more-data flag is
                // applied only when the reporter is the visible fragment, so a hidden tab cannot
                // change the footer of the shown one.
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                if (fragment == currentFragment) smartRefresh.setNoMoreData(loadMoreComplete);
                //加载完毕
                loadMoreMap.put(Integer.valueOf(fragments.indexOf(fragment)),loadMoreComplete);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("communityId",communityId);
        // medTopTag carries the tag id that filters the fragment's posts, or null when no entity
        // was given.
        bundle.putString("medTopTag",entity == null ? null : entity.getTagId());
        fragment.setArguments(bundle);
        return fragment;
    }

    private void switchFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        PostsFragment fragment = fragments.get(index);
        // The first call adds the fragment with an asynchronous commit and returns, since there is
        // nothing to hide yet.
        if (currentFragment == null) {
            ft.add(R.id.fl_container, fragment).commit();
            currentFragment = fragment;
            return;
        }
        // A fragment that is already added is shown with commitNow, so the switch takes effect
        // immediately. A new one is added with an asynchronous commit.
        if (fragment.isAdded()) ft.hide(currentFragment).show(fragment).commitNow();
        else ft.hide(currentFragment).add(R.id.fl_container, fragment).commit();
        currentFragment = fragment;
    }

    @Override
    public SubPresenterImpl initPresenter() {
        return new SubPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_sub_association;
    }

    /**
     * Tapping iv_back closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    /**
     * These extra keys match what initialize reads. Passing a null entity selects the
     * single-fragment layout without tabs.
     */
    public static void launch(FragmentActivity activity, String communityId, ChildrenListEntity entity) {
        Intent intent = new Intent(activity,SubAssociationActivity.class);
        intent.putExtra("entity",entity);
        intent.putExtra("communityId",communityId);
        activity.startActivity(intent);
    }
}

/*
 * Shows a paged list of pinned posts for one community and opens a post's detail page when a row
 * is tapped. actionStart puts the community ID and type into the Intent, and initialize reads them
 * back, sets the title and calls load(true). doPagerNetWork asks MoreStickyPresenter for the page
 * given by getPage() with the stored community ID, and the presenter returns results through the
 * MoreStickyView callbacks. initAdapter renders each MoreTopPostsBean, and initRv attaches the
 * adapter field to the list with a vertical linear layout.
 */
package com.elrivia.help.activity.patient.community.sticky.more;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.sticky.more.presenter.MoreStickyPresenter;
import com.elrivia.help.activity.patient.community.sticky.more.presenter.MoreStickyView;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.bean.patient.community.sticky.more.MoreTopPostsBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.view.StartTagTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

public class MoreStickyActivity extends MvpPagerActivity<MoreStickyPresenter, MoreTopPostsBean> implements MoreStickyView {

    /**
     * Both values travel as String extras under the keys communityId and communityType, which
     * initialize reads back with the same keys; either may arrive as null.
     */
    public static void actionStart(Context context, String communityId, String communityType) {
        Intent intent = new Intent(context, MoreStickyActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("communityType", communityType);
        context.startActivity(intent);
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private String communityId;//社区ID
    /**
     * Not sent with the list request; it is only passed on to the post detail page when a row is
     * tapped.
     */
    private String communityType;

    @Override
    public int contentLayout() {
        return R.layout.activity_more_sticky;
    }

    @Override
    public void initialize() {
        // Both extras are read before load(true), since doPagerNetWork sends communityId with
        // every page request.
        communityId = getIntent().getStringExtra("communityId");
        communityType = getIntent().getStringExtra("communityType");
        tvTitle.setText("置顶");
        load(true);
    }

    @Override
    public MoreStickyPresenter initPresenter() {
        return new MoreStickyPresenter(this);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked() {
        finish();
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        BaseQuickAdapter<MoreTopPostsBean, BaseViewHolder> adapter = new BaseQuickAdapter<MoreTopPostsBean, BaseViewHolder>(R.layout.item_more_sticky_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, MoreTopPostsBean item) {
                // A null carType gives no tags; the title and date are still set.
                StartTagTextView stv = helper.itemView.findViewById(R.id.stv);
                // Tags come from splitting carType on commas, so "A,B" yields two tags, A and B,
                // while an empty string yields a single empty tag.
                List<String> strings = item.getCarType() == null ? Arrays.<String>asList() : Arrays.asList(item.getCarType().split(","));
                // A space is always put before the title, so a null title shows as a single space
                // beside the tags.
                stv.setContentAndTag(" " + (item.getCarTitle() == null ? "" : item.getCarTitle()), strings);
                helper.setText(R.id.tv_date, item.getCarPublishTime() != null ? item.getCarPublishTime() : "");//发表时间
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MoreTopPostsBean bean = (MoreTopPostsBean) adapter.getItem(position);
                // The tapped row's topCarId is sent with this screen's community ID and type,
                // marked with the sticky post type.
                WebActivity.launchPostDetail(activity, WebActivity.POST_STICKY, bean.getTopCarId(), communityId, communityType);
            }
        });
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public void doPagerNetWork() {
        // Only the page number changes between calls; communityId stays as read in initialize.
        mPresenter.getTopInvitationList(getPage(), communityId);
    }

}

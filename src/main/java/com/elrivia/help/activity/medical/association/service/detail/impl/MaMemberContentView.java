/*
 * Shows a community's members in three sections: an owner card, an admin grid and a member grid,
 * with an empty-state panel in place of them when no bean is given. onFinishInflate inflates the
 * layout into this view, looks up the child views and builds both adapters. showGroupMemberData
 * therefore only works after inflation has finished. showGroupMemberData stores the bean, fills
 * the owner card and hands each list to its adapter, hiding any section whose data is null or
 * empty. The member grid draws at most twelve entries, and when there are more, a link opens
 * MaGroupMembersActivity with the whole bean.
 */
package com.elrivia.help.activity.medical.association.service.detail.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.detail.members.MaGroupMembersActivity;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.util.HeadUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class MaMemberContentView extends ConstraintLayout {
    private Context context;
    /**
     * Grid adapter for admins; it does not override getItemCount, so every admin in the list is
     * drawn.
     */
    private BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder> adminAdapter;
    private BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder> memberAdapter;
    /**
     * Used as the span count of both GridLayoutManagers, so each grid row holds six members.
     */
    private static final int MAX_ITEM_COUNT = 6;
    private static final int SHOW_MORE_LINE_COUNT = 2;
    /**
     * Owner card; its avatar loader is chosen by its own XML type attribute, not by the owner's
     * member type.
     */
    private MaUnitMemberView owner;
    private RecyclerView recyclerAdmin;
    private RecyclerView recyclerMember;
    private TextView tvOwnerTitle;
    private TextView tvAdminTitle;
    private TextView tvMembersTitle;
    private TextView tvCheckMore;
    private ConstraintLayout clOwner;
    private ConstraintLayout clAdmin;
    private ConstraintLayout clMembers;
    private NestedScrollView nsv;
    private SmartRefreshLayout smartRefresh;
    private LinearLayout noData;
    List<CommunityMemberBean.CommunityListBean> communityAdminList;
    List<CommunityMemberBean.CommunityListBean> communityMemberList;
    /**
     * Last non-null bean shown; the check-more link passes it on, and a later null bean leaves it
     * unchanged.
     */
    private CommunityMemberBean communityMemberBean;

    public MaMemberContentView(Context context) {
        this(context, null);
    }

    public MaMemberContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaMemberContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Because this view is passed as the root, the layout's contents are attached to this
        // view, and the returned view is this view itself.
        ConstraintLayout clContent = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.ma_members_content, this);
        smartRefresh = clContent.findViewById(R.id.smartRefresh);
        // Refresh and load-more are both switched off, so pull gestures on this layout trigger
        // nothing.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        noData = clContent.findViewById(R.id.noData);
        nsv = clContent.findViewById(R.id.nsv);
        tvOwnerTitle = clContent.findViewById(R.id.tvOwnerTitle);
        tvAdminTitle = clContent.findViewById(R.id.tvAdminTitle);
        tvMembersTitle = clContent.findViewById(R.id.tvMembersTitle);
        clOwner = clContent.findViewById(R.id.clOwner);
        clAdmin = clContent.findViewById(R.id.clAdmin);
        clMembers = clContent.findViewById(R.id.clMembers);
        owner = clContent.findViewById(R.id.umv_owner);
        recyclerAdmin = clContent.findViewById(R.id.recycler_admin);
        recyclerMember = clContent.findViewById(R.id.recycler_member);
        tvCheckMore = clContent.findViewById(R.id.tvCheckMore);

        tvCheckMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full member list with the stored bean; the link is only visible when
                // there are more than twelve members.
                MaGroupMembersActivity.launch(getContext(), communityMemberBean);
            }
        });

        adminAdapter = new BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder>(R.layout.ma_unit_group_member) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CommunityMemberBean.CommunityListBean bean) {
                ImageView imageView = holder.itemView.findViewById(R.id.oiv_head);
                // Sex code 1 means male; any other value is treated as not male.
                boolean isMale = bean.getMemberSex() == 1;
                // Without a type no avatar loader applies, so the image is cleared to keep a
                // recycled holder from showing an earlier member's picture.
                if (bean.getMemberType() == null) {
                    imageView.setImageDrawable(null);
                    holder.setText(R.id.tv_name, bean.getName());
                    return;
                }
                // Type codes pick the avatar loader: "1" patient, "2" manager, "3" doctor. Any
                // other string leaves the image as it was.
                switch (bean.getMemberType()) {
                    case "1":
                        HeadUtil.loadPatient(context, isMale, bean.getMemberHeadSculpture(), imageView);
                        break;
                    case "2":
                        HeadUtil.loadManager(context, isMale, bean.getMemberHeadSculpture(), imageView);
                        break;
                    case "3":
                        HeadUtil.loadDoctor(context, isMale, bean.getMemberHeadSculpture(), imageView);
                        break;
                    default:
                        break;
                }
                holder.setText(R.id.tv_name, bean.getName());
                holder.itemView.setOnClickListener(v -> {
                });
            }
        };
        setRecyclerAdminView(adminAdapter);
        // Builds rows the same way as the admin adapter; only the capped item count differs.
        memberAdapter = new BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder>(R.layout.ma_unit_group_member) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CommunityMemberBean.CommunityListBean bean) {
                ImageView imageView = holder.itemView.findViewById(R.id.oiv_head);
                boolean isMale = bean.getMemberSex() == 1;
                if (bean.getMemberType() == null) {
                    imageView.setImageDrawable(null);
                    holder.setText(R.id.tv_name, bean.getName());
                    return;
                }
                switch (bean.getMemberType()) {
                    case "1":
                        HeadUtil.loadPatient(context, isMale, bean.getMemberHeadSculpture(), imageView);
                        break;
                    case "2":
                        HeadUtil.loadManager(context, isMale, bean.getMemberHeadSculpture(), imageView);
                        break;
                    case "3":
                        HeadUtil.loadDoctor(context, isMale, bean.getMemberHeadSculpture(), imageView);
                        break;
                    default:
                        break;
                }
                holder.setText(R.id.tv_name, bean.getName());
                holder.itemView.setOnClickListener(v -> {
                });
            }

            @Override
            public int getItemCount() {
                // Caps the grid at twelve items, two rows of six. For example, with 20 members the
                // grid shows 12, the title still reports 20, and the check-more link appears.
                if (getData().size() > 12) {
                    return 12;
                } else return super.getItemCount();
            }
        };
        setRecyclerMemberView(memberAdapter);
    }

    /**
     * true shows the empty-state panel and hides the scroll content; false does the reverse.
     */
    public void showNoDataView(boolean status) {
        noData.setVisibility(status ? VISIBLE : GONE);
        nsv.setVisibility(status ? GONE : VISIBLE);
        invalidate();
    }

    public void showGroupMemberData(CommunityMemberBean communityMemberBean) {
        // A null bean switches to the empty state and leaves the earlier bean and adapter data in
        // place behind it.
        if (communityMemberBean == null) {
            showNoDataView(true);
            return;
        } else {
            showNoDataView(false);
        }
        this.communityMemberBean = communityMemberBean;
        setOwnerBean(communityMemberBean.getCommunityOwner());
        setRecyclerAdminValue(communityMemberBean.getCommunityAdminList());
        setRecyclerMemberValue(communityMemberBean.getCommunityMemberList());
    }

    private void setOwnerBean(CommunityMemberBean.CommunityListBean bean) {
        if (bean == null) {
            tvOwnerTitle.setVisibility(GONE);
            clOwner.setVisibility(GONE);
            return;
        } else {
            tvOwnerTitle.setVisibility(VISIBLE);
            clOwner.setVisibility(VISIBLE);
        }
        // The owner card shows getMemberShowName, while the grid rows use getName.
        boolean isMale = bean.getMemberSex() == 1;
        owner.setHeadView(isMale, bean.getMemberHeadSculpture());
        owner.setNameView(bean.getMemberShowName());
    }

    private void setRecyclerAdminValue(List<CommunityMemberBean.CommunityListBean> communityAdminList) {
        this.communityAdminList = communityAdminList;
        // The adapter is given the list even when it is null or empty; the section is then hidden
        // rather than drawn empty.
        adminAdapter.setNewData(communityAdminList);
        if (communityAdminList == null || communityAdminList.size() == 0) {
            tvAdminTitle.setVisibility(GONE);
            clAdmin.setVisibility(GONE);
        } else {
            tvAdminTitle.setVisibility(VISIBLE);
            clAdmin.setVisibility(VISIBLE);
        }
    }

    private void setRecyclerMemberValue(List<CommunityMemberBean.CommunityListBean> communityMemberList) {
        this.communityMemberList = communityMemberList;
        memberAdapter.setNewData(communityMemberList);
        if (communityMemberList == null || communityMemberList.size() == 0) {
            tvMembersTitle.setVisibility(GONE);
            clMembers.setVisibility(GONE);
        } else {
            tvMembersTitle.setVisibility(VISIBLE);
            clMembers.setVisibility(VISIBLE);
        }
        if (communityMemberList != null) {
            // The title counts the whole list, not only the twelve shown; a null list keeps the
            // previous title text.
            tvMembersTitle.setText("群成员 (" + communityMemberList.size() + ")");
        }
        // The link appears only when the twelve-item cap actually drops members. Exactly 12
        // members are all shown and the link stays hidden.
        if (communityMemberList != null && communityMemberList.size() > 12) {
            tvCheckMore.setVisibility(VISIBLE);
        } else {
            tvCheckMore.setVisibility(GONE);
        }
    }

    /**
     * Installs a six-column grid and the given adapter; onFinishInflate calls this, and a later
     * call replaces both.
     */
    public void setRecyclerAdminView(BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder> adapter) {
        recyclerAdmin.setLayoutManager(new GridLayoutManager(context, MAX_ITEM_COUNT));
        recyclerAdmin.setAdapter(adapter);
    }

    public void setRecyclerMemberView(BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder> adapter) {
        recyclerMember.setLayoutManager(new GridLayoutManager(context, MAX_ITEM_COUNT));
        recyclerMember.setAdapter(adapter);
    }
}

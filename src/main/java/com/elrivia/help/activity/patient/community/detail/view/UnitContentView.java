/*
 * Shows the member pane of the community detail screen: an owner card plus two five-column grids,
 * one for admins and one for patients. When there is no data, an empty-state view replaces the
 * scroll area. Each grid adapter shows at most five entries. When a list has more than five, its
 * clAdmin or clMember row becomes visible, and tapping it opens MemberSearchActivity with the full
 * list. The lists passed in are kept in fields so those taps can read them later, and the hide
 * methods collapse a section's title and container.
 */
package com.elrivia.help.activity.patient.community.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.chat.group.detail.view.UnitMemberView;
import com.elrivia.help.activity.patient.community.chat.group.search.MemberSearchActivity;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.util.HeadUtil;

import java.util.List;

/**
 * 社区详情内容
 */

public class UnitContentView extends ConstraintLayout {

    /**
     * Both adapters use the same item layout and identical binding; they differ only in which grid
     * they are attached to.
     */
    private BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder> adminAdapter;
    private BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder> memberAdapter;

    private ConstraintLayout clAdminParent, clMemberParent, clOwnerParent;

    private RecyclerView recyclerAdmin;

    private RecyclerView recyclerMember;

    private TextView tvAdminTitle, tvOwnerTitle, tvMembers;

    private UnitMemberView owner;

    private NestedScrollView nsv;

    private LinearLayout noData;

    private ConstraintLayout clAdmin, clMember;

    private Context context;

    public UnitContentView(Context context) {
        this(context, null);
    }

    public UnitContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating into this view attaches the layout's children and returns this view, so every
        // findViewById below searches its own subtree.
        ConstraintLayout inflate = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.unit_community_detail_content, this);

        noData = inflate.findViewById(R.id.noData);
        nsv = inflate.findViewById(R.id.nsv);
        owner = inflate.findViewById(R.id.umv_owner);

        recyclerAdmin = inflate.findViewById(R.id.recycler_admin);
        recyclerMember = inflate.findViewById(R.id.recycler_member);

        tvOwnerTitle = inflate.findViewById(R.id.tvOwnerTitle);
        tvAdminTitle = inflate.findViewById(R.id.tvAdminTitle);
        tvMembers = inflate.findViewById(R.id.tv_members);

        clOwnerParent = inflate.findViewById(R.id.clOwner);
        clAdminParent = inflate.findViewById(R.id.clAdmin);
        clMemberParent = inflate.findViewById(R.id.clMembers);

        clAdmin = inflate.findViewById(R.id.cl_admin);
        clMember = inflate.findViewById(R.id.cl_member);

        clAdmin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the more-than-five test that controls the row's visibility. A tap opens
                // the search screen only when the stored list exceeds five entries, and this also
                // covers taps made before any list has been set.
                if (showJump(communityAdminList)) {
                    // The admin list goes in the first argument with null in the second; the
                    // member row does the reverse, so the search screen receives exactly one list.
                    MemberSearchActivity.launch(getContext(), communityAdminList, null);
                }
            }
        });

        clMember.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showJump(communityMemberList)) {
                    MemberSearchActivity.launch(getContext(), null, communityMemberList);
                }
            }
        });

        adminAdapter = new BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder>(R.layout.unit_group_member) {
            @Override
            protected void convert(BaseViewHolder helper, CommunityMemberBean.CommunityListBean item) {

                ImageView oivHead = helper.itemView.findViewById(R.id.oiv_head);
                boolean male = item.getMemberSex() == 1;

                // An entry with a null type returns here, so neither its head image nor its name
                // is set.
                if (item.getMemberType() == null) return;
                // Type "3" uses the doctor head loader and "2" the manager loader; "1" and any
                // other non-null value fall through to the patient loader.
                switch (item.getMemberType()) {
                    case "3":
                        HeadUtil.loadDoctor(context, male, item.getMemberHeadSculpture(), oivHead);
                        break;
                    case "2":
                        HeadUtil.loadManager(context, male, item.getMemberHeadSculpture(), oivHead);
                        break;
                    case "1":
                    default:
                        HeadUtil.loadPatient(context, male, item.getMemberHeadSculpture(), oivHead);
                        break;
                }
                helper.setText(R.id.tv_name, item.getName());

                helper.itemView.setOnClickListener(v -> {

                });

            }

            @Override
            public int getItemCount() {
                // Caps the grid at five items. With 8 entries the adapter reports 5, and the other
                // 3 can be reached only through the search screen.
                if (getData().size() > 5){
                    return 5;
                }
                return super.getItemCount();
            }
        };

        setRecyclerAdminView(adminAdapter);

        memberAdapter = new BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder>(R.layout.unit_group_member) {
            @Override
            protected void convert(BaseViewHolder helper, CommunityMemberBean.CommunityListBean item) {
                ImageView oivHead = helper.itemView.findViewById(R.id.oiv_head);
                boolean male = item.getMemberSex() == 1;

                if (item.getMemberType() == null) return;
                switch (item.getMemberType()) {
                    case "3":
                        HeadUtil.loadDoctor(context, male, item.getMemberHeadSculpture(), oivHead);
                        break;
                    case "2":
                        HeadUtil.loadManager(context, male, item.getMemberHeadSculpture(), oivHead);
                        break;
                    case "1":
                    default:
                        HeadUtil.loadPatient(context, male, item.getMemberHeadSculpture(), oivHead);
                        break;
                }
                helper.setText(R.id.tv_name, item.getName());

                helper.itemView.setOnClickListener(v -> {

                });

            }

            @Override
            public int getItemCount() {
                if (getData().size() > 5){
                    return 5;
                }
                return super.getItemCount();
            }
        };

        setRecyclerMemberView(memberAdapter);

    }

    /**
     * 无数据视图
     *
     * @param isShow
     */
    public void setNoDataView(boolean isShow) {
        // Toggles the empty view and the scroll area in opposite directions, so exactly one of
        // them is visible.
        noData.setVisibility(isShow ? VISIBLE : GONE);
        nsv.setVisibility(isShow ? GONE : VISIBLE);
        this.invalidate();
    }

    /**
     * 圈主头像
     *
     * @param male
     * @param url
     */
    public void setUmvOwnerHeadView(boolean male, String url) {
        owner.setHeadView(male, url);
    }

    /**
     * 圈主昵称
     *
     * @param name
     */
    public void setUmvOwnerNameView(String name) {
        owner.setNameView(name);
    }

    /**
     * Package-visible field that holds the reference last passed to setRecyclerAdminValue, which
     * the admin row's tap reads later.
     */
    List<CommunityMemberBean.CommunityListBean> communityAdminList;

    public void setRecyclerAdminValue(List<CommunityMemberBean.CommunityListBean> list) {
        communityAdminList = list;
        // INVISIBLE rather than GONE keeps the row's space in the layout, so the section does not
        // shift when the row appears or disappears.
        if (showJump(list)) clAdmin.setVisibility(VISIBLE);
        else clAdmin.setVisibility(INVISIBLE);
        adminAdapter.setNewData(list);
    }

    List<CommunityMemberBean.CommunityListBean> communityMemberList;

    public void setRecyclerMemberValue(List<CommunityMemberBean.CommunityListBean> list) {
        communityMemberList = list;
        if (showJump(list)) clMember.setVisibility(VISIBLE);
        else clMember.setVisibility(INVISIBLE);
        memberAdapter.setNewData(list);
        // Shows the full list size, not the five displayed; for example, a list of 12 gives "群患者
        // (12)". With a null list, the title keeps its previous text.
        if (communityMemberList != null)
            tvMembers.setText("群患者 (" + communityMemberList.size() + ")");

    }

    private boolean showJump(List<CommunityMemberBean.CommunityListBean> list) {
        // Matches the adapters' cap of five. Six or more entries means some are hidden, so the row
        // that opens the full list is needed; a null list or one of up to five already fits in the
        // grid.
        return list != null && list.size() > 5;
    }

    /**
     * 管理员适配器
     *
     * @param adapter
     */
    public void setRecyclerAdminView(BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder> adapter) {
        // Five columns combined with the five-item cap give each grid a single row.
        recyclerAdmin.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerAdmin.setAdapter(adapter);
    }

    /**
     * 成员适配器
     *
     * @param adapter
     */
    public void setRecyclerMemberView(BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder> adapter) {
        recyclerMember.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerMember.setAdapter(adapter);
    }

    /**
     * Sets both the section title and its container to GONE; nothing in this class makes them
     * visible again.
     */
    public void hideOwner() {
        tvOwnerTitle.setVisibility(GONE);
        clOwnerParent.setVisibility(GONE);
    }

    public void hideManager() {
        tvAdminTitle.setVisibility(GONE);
        clAdminParent.setVisibility(GONE);
    }

    public void hideMember() {
        tvMembers.setVisibility(GONE);
        clMemberParent.setVisibility(GONE);
    }

}

/*
 * Shows every member of one community from the CommunityMemberBean handed to launch, and lets the
 * user filter them by text typed into the search bar. initialize reads the bean before it calls
 * initSearchBar and initRv, because both of them read it. The owner, then the admins, then the
 * ordinary members are flattened into myMaBeans, the list the adapter was built on, so every
 * change of view clears and refills that same list and then calls notifyDataSetChanged.
 * isSearchMode tells the row binder whether to highlight the search text in names. The presenter
 * is created, but none of its methods are called here.
 */
package com.elrivia.help.activity.medical.association.service.detail.members;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.detail.members.impl.MaGroupMembersContract;
import com.elrivia.help.activity.medical.association.service.detail.members.impl.MaGroupMembersPresenterImpl;
import com.elrivia.help.activity.medical.association.service.group.detail.members.impl.HighlightUtil;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean.CommunityListBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MaGroupMembersActivity extends MvpActivity<MaGroupMembersContract.Presenter> implements MaGroupMembersContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView  tvTitle;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Set once in initialize from the intent extra; the list builders call its getters without
     * checking it for null.
     */
    private CommunityMemberBean                  communityMemberBean;
    private BaseQuickAdapter<CommunityListBean, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter constructor; it is refilled in place rather than
     * reassigned, because the adapter keeps this reference.
     */
    private List<CommunityListBean> myMaBeans = new ArrayList<>();
    /**
     * Read by convert at bind time: true after searchLogic and false after showAllMembers.
     */
    private boolean isSearchMode = false;


    /**
     * A null bean is swapped for an empty CommunityMemberBean, so a screen opened through here
     * gets an object whose getters can be called.
     */
    public static void launch(Context context, CommunityMemberBean communityMemberBean) {
        Intent mIntent = new Intent(context, MaGroupMembersActivity.class);
        mIntent.putExtra("communityMemberBean",
                null == communityMemberBean ? new CommunityMemberBean() : communityMemberBean);
        context.startActivity(mIntent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_ma_group_members;
    }

    @Override
    public void initialize() {
        tvTitle.setText("全部成员");

        // Must run before initSearchBar and initRv, since both read this field; a start without
        // this extra leaves it null.
        communityMemberBean =
                (CommunityMemberBean) getIntent().getSerializableExtra("communityMemberBean");

        initSearchBar();
        initRv();
    }


    /**
     * 以下是搜索部分
     */

    private void initSearchBar() {
        // Cancel closes the screen, a submitted search filters the list, and clearing the text
        // back to empty restores the full list; typing without submitting does not filter.
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSearchStart(String s) {
                searchLogic(s);
            }

            @Override
            public void onSearchTextChange(String s) {
                // Only the empty case is handled here; any other text waits for onSearchStart.
                if (s.length() == 0) {
                    showAllMembers();
                }
            }

            @Override
            public void onClearClick() {
            }
        });
    }

    /**
     * Rebuilds the owner, admin and member order into temp, then keeps each entry whose show name,
     * or the string getSelling returns for it, contains s as a case-sensitive substring. For
     * example, with s "li", a member shown as "Li" is dropped unless the getSelling result
     * contains "li". An empty s keeps everyone, because every string contains the empty string.
     */
    private void searchLogic(String s) {
        // Set before notifyDataSetChanged so the rebound rows use the highlighted name.
        isSearchMode = true;

        List<CommunityListBean> filterList = new ArrayList<>();
        List<CommunityListBean> temp       = new ArrayList<>();

        if (communityMemberBean.getCommunityOwner() != null) {
            temp.add(communityMemberBean.getCommunityOwner());
        }
        if (communityMemberBean.getCommunityAdminList() != null) {
            temp.addAll(communityMemberBean.getCommunityAdminList());
        }
        if (communityMemberBean.getCommunityMemberList() != null) {
            temp.addAll(communityMemberBean.getCommunityMemberList());
        }

        for (CommunityListBean communityListBean : temp) {
            String firstLetterOnly =
                    CharacterParser.getInstance().getSelling(communityListBean.getMemberShowName());
            if (communityListBean.getMemberShowName().contains(s) || firstLetterOnly.contains(s)) {
                filterList.add(communityListBean);
            }

        }

        // Cleared and refilled rather than replaced, because the adapter still points at
        // myMaBeans.
        myMaBeans.clear();
        myMaBeans.addAll(filterList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the same three-part order as initRv, so leaving search brings back the original order.
     */
    private void showAllMembers() {
        isSearchMode = false;

        myMaBeans.clear();
        if (communityMemberBean.getCommunityOwner() != null) {
            myMaBeans.add(communityMemberBean.getCommunityOwner());
        }
        if (communityMemberBean.getCommunityAdminList() != null) {
            myMaBeans.addAll(communityMemberBean.getCommunityAdminList());
        }
        if (communityMemberBean.getCommunityMemberList() != null) {
            myMaBeans.addAll(communityMemberBean.getCommunityMemberList());
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Adds to myMaBeans without clearing, because it runs once from initialize while the list is
     * still empty; the null checks let a bean with any part missing still show the rest.
     */
    private void initRv() {


        if (communityMemberBean.getCommunityOwner() != null) {
            myMaBeans.add(communityMemberBean.getCommunityOwner());
        }
        if (communityMemberBean.getCommunityAdminList() != null) {
            myMaBeans.addAll(communityMemberBean.getCommunityAdminList());
        }
        if (communityMemberBean.getCommunityMemberList() != null) {
            myMaBeans.addAll(communityMemberBean.getCommunityMemberList());
        }

        (adapter = new BaseQuickAdapter<CommunityListBean, BaseViewHolder>(R.layout.item_ma_detail_more_member, myMaBeans) {

            @Override
            protected void convert(BaseViewHolder helper, CommunityListBean item) {
                HeadUtil.loadDoctor(context, item.isMan(), item.getMemberHeadSculpture(),
                        helper.getView(R.id.oiv_medical_association_icon));
                if (isSearchMode) {
                    // Reads the search bar's current text at bind time, so the highlight follows
                    // what is in the box when the row is bound, not the string searchLogic
                    // received.
                    HighlightUtil.showHighlightContent(helper.itemView.findViewById(R.id.tvName),
                            item.getMemberShowName(), cusSearchBar.getSearchText());
                } else {
                    helper.setText(R.id.tvName, item.getMemberShowName());
                }
                helper.setText(R.id.tvWorkPosition, item.getMemberPosition());
                helper.setText(R.id.tvHospital, item.getMemberCompany());

                // Rows are recycled, so the badge is set for roles 3 and 2 and hidden in every
                // other case; without the GONE branch, a recycled row could keep an earlier
                // member's badge.
                TextView tvGroupPosition = helper.itemView.findViewById(R.id.tvGroupPosition);
                //成员角色身份 2-管理员成员；3-群主成员
                if (item.getMemberRole() == 3) {
                    tvGroupPosition.setVisibility(View.VISIBLE);
                    tvGroupPosition.setText("群主");
                } else if (item.getMemberRole() == 2) {
                    tvGroupPosition.setVisibility(View.VISIBLE);
                    tvGroupPosition.setText("管理员");
                } else {
                    tvGroupPosition.setVisibility(View.GONE);
                }
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final
            int position) {
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
            }
        });

        // RvHelper attaches an empty view, inflated against rv's parent, to the adapter.
        RvHelper.setEmptyView(adapter, (ViewGroup) rv.getParent());

        rv.setAdapter(adapter);
        //添加线性的列表
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        //设置条目之间的分割线
        rv.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL,
                R.drawable.custom_divider));
    }

    @Override
    public MaGroupMembersContract.Presenter initPresenter() {
        return new MaGroupMembersPresenterImpl(this);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // A tap that PreventClicksUtil.check flags for this view id returns before the switch and
        // does nothing.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

}

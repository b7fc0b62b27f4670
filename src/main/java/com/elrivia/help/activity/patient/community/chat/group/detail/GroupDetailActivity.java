/*
 * Shows a group's detail screen: title, icon, name, member count, owner, grids of admins and
 * members, and a switch. onCreate builds a GroupDetailPresenter on this activity and calls
 * initialize, and the public setters, show and hide methods and the ActivityParam holder are how
 * outside code fills the screen and keeps its state. Click handling reads that ActivityParam to
 * open a member search when a grid has more than five entries, or to open a complaint screen, so
 * the param must be set before those clicks arrive.
 */
package com.elrivia.help.activity.patient.community.chat.group.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.community.chat.group.complain.GroupComplainActivity;
import com.elrivia.help.activity.patient.community.chat.group.detail.parameter.ActivityParam;
import com.elrivia.help.activity.patient.community.chat.group.detail.presenter.GroupDetailPresenter;
import com.elrivia.help.activity.patient.community.chat.group.detail.view.UnitMemberView;
import com.elrivia.help.activity.patient.community.chat.group.search.MemberSearchActivity;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.OvalImageView;

public class GroupDetailActivity extends BaseActivity {

    /**
     * Starts this screen from the given context, passing idOrHxCode and type as extras under those
     * same key names, so the reader of the intent must use the same keys.
     */
    public static void actionStart(Context context, String idOrHxCode, int type) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("idOrHxCode", idOrHxCode);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.oiv_icon)
    OvalImageView oivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.umv_owner)
    UnitMemberView umvOwner;
    @BindView(R.id.recycler_admin)
    RecyclerView recyclerAdmin;
    @BindView(R.id.recycler_member)
    RecyclerView recyclerMember;
    @BindView(R.id.s_group)
    Switch sGroup;
    @BindView(R.id.tvOwnerTitle)
    TextView tvOwnerTitle;
    @BindView(R.id.tvAdminTitle)
    TextView tvAdminTitle;
    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.clOwner)
    ConstraintLayout clOwner;
    @BindView(R.id.clAdmin)
    ConstraintLayout clAdmin;
    @BindView(R.id.clMembers)
    ConstraintLayout clMembers;
    /**
     * Null until setParam runs; onViewClicked dereferences it for the admin, member and complaint
     * clicks.
     */
    private ActivityParam param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GroupDetailPresenter(this).initialize();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_group_detail;
    }

    @OnClick({R.id.ivBack, R.id.cl_admin, R.id.cl_member, R.id.ub_group, R.id.umv_owner})
    public void onViewClicked(View view) {
        // Returns early when PreventClicksUtil.check reports true for this id, on top of the
        // debouncing the binding class already adds.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        // umv_owner is bound to this handler but has no case, so an owner click passes the check
        // and does nothing.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.cl_admin:
                // The admin grid has five columns, so the row only acts on overflow: with 6 admins
                // the search opens with the admin list and a null member list, and with 5 or fewer
                // nothing happens.
                if (getParam().getAList().size() > 5) {//点击更多
                    MemberSearchActivity.actionStart(context, param.getAList(), null);
                }
                break;
            case R.id.cl_member:
                if (getParam().getMList().size() > 5) {//点击更多
                    // Same rule as the admin row, but the list goes in the member slot and the
                    // admin slot is null.
                    MemberSearchActivity.actionStart(context, null, param.getMList());
                }
                break;
            case R.id.ub_group://投诉
                GroupComplainActivity.actionStart(context, 3, param.getClusterId());
                break;
        }
    }

    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    public void setOivIconView(String icon) {
        GlideUtil.load(context, R.mipmap.icon_home_adapter_default, icon, oivIcon);
    }

    public void setTvNameView(String name) {
        tvName.setText(name);
    }

    public void setTvAmountView(String amount) {
        tvAmount.setText(amount);
    }

    public void setUmvOwnerHeadView(boolean isCert, String uri) {
        umvOwner.setHeadView(isCert, uri);
    }

    public void setUmvOwnerNameView(String name) {
        umvOwner.setNameView(name);
    }

    public void setTvMemberTitleView(int count) {
        // With count 12 the title reads 群患者(12).
        tvMemberTitle.setText("群患者(" + count + ")");
    }

    public void setRecyclerAdminView(BaseQuickAdapter<GroupMemberBean, BaseViewHolder> adapter) {
        // Each call installs a fresh five-column GridLayoutManager before the adapter, replacing
        // any earlier one.
        recyclerAdmin.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerAdmin.setAdapter(adapter);
    }

    public void setRecyclerMemberView(BaseQuickAdapter<GroupMemberBean, BaseViewHolder> adapter) {
        recyclerMember.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerMember.setAdapter(adapter);
    }

    public void setSGroupListener(CompoundButton.OnCheckedChangeListener listener) {
        sGroup.setOnCheckedChangeListener(listener);
    }

    public void setSGroupView(boolean checked) {
        // setChecked calls the listener registered through setSGroupListener when the state
        // actually changes, so setting the initial state before registering the listener keeps it
        // from firing.
        sGroup.setChecked(checked);
    }

    public boolean getSGroupView() {
        return sGroup.isChecked();
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }

    /**
     * 显示或隐藏管理员栏右侧标识
     */
    public void showAdminRightSign(boolean isVisible) {
        // Looks up cl_admin on each call, the clickable row, which is a different id from the
        // clAdmin container; INVISIBLE keeps its space in the layout, unlike the GONE used by
        // hideAdmin.
        ConstraintLayout mConstraintLayout = findViewById(R.id.cl_admin);
        if (isVisible) {
            mConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            mConstraintLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示或隐藏成员栏右侧标识
     */
    public void showMemberRightSign(boolean isVisible) {
        // Same as showAdminRightSign, applied to the clickable cl_member row.
        ConstraintLayout mConstraintLayout = findViewById(R.id.cl_member);
        if (isVisible) {
            mConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            mConstraintLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void hideOwner() {
        // GONE takes both the title and its container out of layout, so neither keeps any space.
        tvOwnerTitle.setVisibility(View.GONE);
        clOwner.setVisibility(View.GONE);
    }

    public void hideAdmin() {
        tvAdminTitle.setVisibility(View.GONE);
        clAdmin.setVisibility(View.GONE);
    }

    public void hideMembers() {
        tvMemberTitle.setVisibility(View.GONE);
        clMembers.setVisibility(View.GONE);
    }
}

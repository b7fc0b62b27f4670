/*
 * Shows a group's members, passed in through the launch Intent, as a five-column grid of avatars
 * and names, and filters them locally from the search bar. Starting a search hides the grid and
 * fills a vertical result list from the cached members, with the query coloured in each name.
 * Clearing the text brings the grid back. All data arrives with the Intent, and the screen moves
 * between states by toggling visibility of the grid, the result list and the no-result message.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.members;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.group.detail.members.impl.HighlightUtil;
import com.elrivia.help.activity.medical.association.service.group.detail.members.impl.MaChatGroupMembersContract;
import com.elrivia.help.activity.medical.association.service.group.detail.members.impl.MaChatGroupMembersPresenterImpl;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaChatGroupMembersActivity extends MvpActivity<MaChatGroupMembersContract.Presenter> implements MaChatGroupMembersContract.View {

    /**
     * Puts the list under the "list" extra, which initialize reads back. The cast needs the
     * runtime list to be Serializable (an ArrayList is); otherwise it throws ClassCastException
     * before the activity starts.
     */
    public static void launch(Context context, List<GroupMemberBean> groupMemberBeans) {
        Intent intent = new Intent(context, MaChatGroupMembersActivity.class);
        intent.putExtra("list", (Serializable) groupMemberBeans);
        context.startActivity(intent);
    }

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.rvGrid)
    RecyclerView rvGrid;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    //缓存群成员集合
    private List<GroupMemberBean> cacheMemberBeans;
    /**
     * searchAction clears and refills this same object, the one handed to adapterResult in initRv,
     * rather than replacing it.
     */
    private List<GroupMemberBean> searchMemberBeans = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private BaseQuickAdapter adapterResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // A missing extra falls back to an empty list, so the title reads 群成员(0) and the grid
        // starts empty; with 12 members the title is 群成员(12).
        cacheMemberBeans = (List<GroupMemberBean>) getIntent().getSerializableExtra("list");
        if (cacheMemberBeans == null) {
            cacheMemberBeans = new ArrayList<>();
        }
        tvTitle.setText("群成员(" + cacheMemberBeans.size() + ")");
        initSearchBar();
        // Must run after cacheMemberBeans is set, because the grid adapter is built on that list.
        initRv();
        // Starts with the no-result text hidden; the full grid is the first view shown.
        hideNoResult();
    }

    private void initSearchBar() {
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onSearchTextChange(String text) {

                // Only emptied text returns to the full grid; typing non-empty text does not
                // filter until onSearchStart fires.
                if (TextUtils.isEmpty(text)) {
                    showTotalMember();
                }
            }

            @Override
            public void onSearchStart(String searchText) {
                // Switches to the result list first; searchAction then fills it and decides
                // whether the no-result message shows.
                showSearchResult();
                searchAction(searchText);
            }

            @Override
            public void onCancelClick() {
                // Cancel closes the whole screen rather than just leaving search mode.
                activity.finish();
            }

            @Override
            public void onClearClick() {

            }
        });
    }

    private void initRv() {
        adapter = new BaseQuickAdapter<GroupMemberBean, BaseViewHolder>(R.layout.item_ma_group, cacheMemberBeans) {
            @Override
            protected void convert(BaseViewHolder helper, GroupMemberBean doctorChatMemberBean) {
                HeadUtil.loadDoctor(context, doctorChatMemberBean.isMan(), doctorChatMemberBean.getMemberHeadPortrait(), helper.getView(R.id.oiv_medical_association_icon));
                helper.setText(R.id.tv_name, doctorChatMemberBean.getName());
            }
        };
        rvGrid.setAdapter(adapter);
        // Five members per row in the full member grid.
        rvGrid.setLayoutManager(new GridLayoutManager(activity, 5));
        adapterResult = new BaseQuickAdapter<GroupMemberBean, BaseViewHolder>(R.layout.item_ma_group_search_result, searchMemberBeans) {
            @Override
            protected void convert(BaseViewHolder helper, GroupMemberBean doctorChatMemberBean) {
                HeadUtil.loadDoctor(context, doctorChatMemberBean.isMan(), doctorChatMemberBean.getMemberHeadPortrait(), helper.getView(R.id.oiv_medical_association_icon));

                TextView name = helper.itemView.findViewById(R.id.tv_name);
                // Reads the search bar's current text at bind time and colours its first
                // occurrence in each name; a name without it is shown plain.
                HighlightUtil.showHighlightContent(name, doctorChatMemberBean.getName(), cusSearchBar.getSearchText());
            }
        };
        rvResult.setAdapter(adapterResult);
        rvResult.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        RecycleViewDivider divider = new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider);
        rvResult.addItemDecoration(divider);
    }

    @Override
    public MaChatGroupMembersContract.Presenter initPresenter() {
        return new MaChatGroupMembersPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_ma_chat_group_members;
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // 点击保护机制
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

    private void showTotalMember() {
        // Clears any no-result message left from the last search before the grid comes back.
        hideNoResult();
        rvGrid.setVisibility(View.VISIBLE);
        rvResult.setVisibility(View.GONE);
    }

    private void showSearchResult() {
        // Leaves the no-result message as it is; searchAction sets it after filtering.
        rvGrid.setVisibility(View.GONE);
        rvResult.setVisibility(View.VISIBLE);
    }

    private void searchAction(String searchText) {
        // Rebuilds the match list from scratch on each search, so results never pile up across
        // queries.
        searchMemberBeans.clear();
        if (cacheMemberBeans != null) {
            for (GroupMemberBean groupMemberBean : cacheMemberBeans) {
                String sellingName = CharacterParser.getInstance().getSelling(groupMemberBean.getName());
                // Case-sensitive substring match on the name or on the string
                // CharacterParser.getSelling returns for it; query 张 matches 张伟 directly, and
                // matches keep their cached order.
                if (groupMemberBean.getName().contains(searchText) || sellingName.contains(searchText)) {
                    searchMemberBeans.add(groupMemberBean);
                }
            }
        }
        // Redraws the result list for the new matches, the empty case included.
        adapterResult.notifyDataSetChanged();

        // No matches shows the message naming the query; any match hides an earlier message.
        if (searchMemberBeans.size() == 0) {
            showNoResult(searchText);
        } else {
            hideNoResult();
        }
    }

    private void showNoResult(String searchText) {
        tvNoResult.setVisibility(View.VISIBLE);

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("没找到“").append(searchText).append("”相关成员");

        SpannableString spannableString = new SpannableString(stringBuffer.toString());
        // The prefix 没找到“ is 4 characters, so the span from 4 to 4 + length covers exactly the
        // query; for the query 李 it colours index 4 to 5.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4DA0F3")), 4, searchText.length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvNoResult.setText(spannableString);
    }

    private void hideNoResult() {
        tvNoResult.setVisibility(View.GONE);
    }
}

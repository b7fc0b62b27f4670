/*
 * Displays a searchable list of group or community members with a letter side bar, acting as a
 * passive view whose setters are driven by MemberSearchPresenter. actionStart and launch open it
 * with group lists or community lists as intent extras. onCreate hands the activity to a new
 * presenter's initialize, and each cancel or search click hands it to yet another new presenter.
 * Because a fresh presenter is built on every call, state that must survive between calls has to
 * live on the activity, such as the ActivityParam kept by getParam and setParam.
 */
package com.elrivia.help.activity.patient.community.chat.group.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.community.chat.group.search.parameter.ActivityParam;
import com.elrivia.help.activity.patient.community.chat.group.search.parameter.RecyclerParam;
import com.elrivia.help.activity.patient.community.chat.group.search.presenter.MemberSearchPresenter;
import com.elrivia.help.adapter.py.SideBar;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.util.PreventClicksUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群成员搜索页面
 */
public class MemberSearchActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Screen state reachable by every presenter built in onCreate and onViewClicked; null until
     * something calls setParam.
     */
    private ActivityParam param;


    /**
     * Opens the screen for a chat group and returns without starting anything only when both lists
     * are null, so a single null list is still sent. Each list is cast to Serializable, so it must
     * be a serializable implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static void actionStart(Context context, List<GroupMemberBean> aList, List<GroupMemberBean> mList) {
        if (aList == null && mList == null) {
            return;
        }
        Intent intent = new Intent(context, MemberSearchActivity.class);
        intent.putExtra("aList", (Serializable) aList);
        intent.putExtra("mList", (Serializable) mList);
        context.startActivity(intent);
    }


    /**
     * Same as actionStart but for community lists, stored under the keys caList and cmList, so
     * which keys are present shows which kind of list was sent.
     */
    public static void launch(Context context, List<CommunityMemberBean.CommunityListBean> caList, List<CommunityMemberBean.CommunityListBean> cmList) {
        if (caList == null && cmList == null) {
            return;
        }
        Intent intent = new Intent(context, MemberSearchActivity.class);
        intent.putExtra("caList", (Serializable) caList);
        intent.putExtra("cmList", (Serializable) cmList);
        context.startActivity(intent);
    }

    /**
     * 设置简短的右侧栏字母
     *
     * @param realLettersList
     */
    public void setShortSideBar(ArrayList<String> realLettersList) {
        sideBar.setRealLettersList(realLettersList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MemberSearchPresenter(this).initialize();
    }

    @OnClick({R.id.ivBack, R.id.tv_cancel, R.id.tv_search})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports true for this view id, the click is dropped before
        // any presenter is built.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                //退出当前页面
                finish();
                break;
            case R.id.tv_cancel:
                //取消搜索
                new MemberSearchPresenter(this).setSearchView(false);
                break;
            case R.id.tv_search:
                //开始搜索
                new MemberSearchPresenter(this).setSearchView(true);
                break;
        }
    }

    /**
     * 设置标题
     *
     * @param name
     */
    public void setTvTitleView(String name) {
        tvTitle.setText(name);
    }

    /**
     * 设置标题区域的隐藏与显示
     *
     * @param isHidden
     */
    public void setLlTitleView(boolean isHidden) {
        // Passing true hides the title bar, the opposite sense to setClSearchView, where true
        // shows the search bar.
        llTitle.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置搜索的显示与隐藏
     *
     * @param isShow
     */
    public void setClSearchView(boolean isShow) {
        clSearch.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置搜索content变化监听
     *
     * @param watcher
     */
    public void setEtSearchListener(TextWatcher watcher) {
        // Adds rather than replaces a watcher, so calling this more than once makes every added
        // watcher fire on each edit.
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * 设置EditText的光标和输入法
     *
     * @param isSearch
     */
    public void setEtSearchFocusable(boolean isSearch) {
        // Both focus flags are set before requestFocus because requestFocus returns false on a
        // view that is not focusable, which would leave the soft keyboard with no focused field.
        etSearch.setFocusable(isSearch);
        etSearch.setFocusableInTouchMode(isSearch);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (isSearch) {
            etSearch.requestFocus();
            imm.showSoftInput(etSearch, 0);
        } else {
            etSearch.clearFocus();
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    /**
     * 清空EditText数据
     */
    public void clearEtSearchView() {
        // Setting empty text also fires every watcher added through setEtSearchListener.
        etSearch.setText("");
    }

    /**
     * 设置空显示与内容显示
     *
     * @param isShow
     */
    public void setLlNoneView(boolean isShow) {
        // The empty-state view and the list always take opposite visibility, so exactly one of
        // them shows; true shows the empty state.
        llNone.setVisibility(isShow ? View.VISIBLE : View.GONE);
        recycler.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置RecyclerView
     *
     * @param adapter
     */
    public void setRecyclerView(BaseQuickAdapter<RecyclerParam, BaseViewHolder> adapter) {
        // A new vertical, non-reversed layout manager is installed on each call, replacing any
        // earlier one.
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
    }

    /**
     * 移动RecyclerView
     *
     * @param index
     */
    public void moveRecyclerView(int index) {
        // Jumps to the given adapter position without animation.
        recycler.scrollToPosition(index);
    }

    /**
     * 设置SideBar状态
     *
     * @param listener
     */
    public void setSideBarListener(SideBar.OnTouchingLetterChangedListener listener) {
        // The hint view and the listener are handed to the side bar in one call, so both are in
        // place before touches arrive.
        sideBar.setTextView(tvHint);
        sideBar.setOnTouchingLetterChangedListener(listener);
    }

    /**
     * 隐藏SideBar状态
     *
     * @param isShow
     */
    public void setSideBarView(boolean isShow) {
        // Passing true hides the side bar and false shows it, the same sense as setLlTitleView.
        sideBar.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_member_search;
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }
}

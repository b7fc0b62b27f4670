/*
 * Provides the member search screen as a passive view whose behaviour lives in
 * MemberSearchPresenter. onCreate builds a presenter bound to this activity and calls initialize.
 * The public setters let that presenter control the title, search bar, keyboard, empty state,
 * list, adapter and side letter bar. Clicks on cancel and search build a fresh presenter and
 * switch the search mode off or on, and back finishes the activity. The param field is storage the
 * presenter reads and writes through getParam and setParam.
 */
package com.elrivia.help.activity.manager.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.elrivia.help.activity.manager.search.parameter.ActivityParam;
import com.elrivia.help.activity.manager.search.presenter.MemberSearchPresenter;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.adapter.py.SideBar;
import com.elrivia.help.bean.cooperation.manager.HealthManagerBean;
import com.elrivia.help.util.PreventClicksUtil;

import java.util.ArrayList;

public class MemberSearchActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Starts the screen with no extras, so any input reaches the presenter only through setParam.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MemberSearchActivity.class));
    }

    /**
     * Nothing in this class assigns it; it stays null until setParam is called.
     */
    private ActivityParam param;

    @Override
    public int contentLayout() {
        return R.layout.activity_manager_member_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is kept only as a local; later clicks do not reuse it.
        MemberSearchPresenter presenter = new MemberSearchPresenter(this);
        presenter.initialize();
    }

    @OnClick({R.id.ivBack, R.id.tv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this view id, the click is dropped before
        // the switch.
        if (PreventClicksUtil.check(view.getId()))
            return;

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.tv_cancel:
                // Each click builds a new presenter bound to this activity rather than reusing the
                // one from onCreate.
                new MemberSearchPresenter(this).setSearchView(false);
                break;

            case R.id.tv_search:
                new MemberSearchPresenter(this).setSearchView(true);
                break;
        }
    }

    public void setShortSideBar(ArrayList<String> mLetters) {
        sideBar.setRealLettersList(mLetters);
    }

    public void setTvTitleView(String text) {
        tvTitle.setText(text);
    }

    public void setLlTitleView(boolean isHidden) {
        // The flag is inverted relative to its name: true hides the title row.
        llTitle.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    public void setClSearchView(boolean isShow) {
        clSearch.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setEtSearchListener(TextWatcher listener) {
        // Adds rather than replaces, so each call registers one more watcher on the same field.
        etSearch.addTextChangedListener(listener);
    }

    /**
     * Focus and keyboard move together: enabling requests focus and shows the soft keyboard, and
     * disabling clears focus and hides it by the field's window token.
     */
    public void setEtSearchFocusable(boolean canFocus) {
        etSearch.setFocusable(canFocus);
        etSearch.setFocusableInTouchMode(canFocus);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (canFocus) {
            etSearch.requestFocus();
            imm.showSoftInput(etSearch, 0);
        } else {
            etSearch.clearFocus();
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }

    }

    public void clearEtSearchView() {
        etSearch.setText("");
    }

    /**
     * true shows the empty layout and hides both the list and tvSearch; false reverses all three.
     */
    public void setLlNoneView(boolean isNone) {
        llNone.setVisibility(isNone ? View.VISIBLE : View.GONE);
        recycler.setVisibility(isNone ? View.GONE : View.VISIBLE);
        tvSearch.setVisibility(isNone ? View.GONE : View.VISIBLE);
    }

    public void setRecyclerView(BaseQuickAdapter<HealthManagerBean, BaseViewHolder> adapter) {
        // Installs a fresh vertical, non-reversed layout manager on every call.
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        // The empty view is attached inside the recycler's parent, which must be a ViewGroup for
        // this cast.
        RvHelper.setEmptyView(adapter, (ViewGroup) recycler.getParent());
    }

    public void moveRecyclerView(int position) {
        recycler.scrollToPosition(position);
    }

    public void setSideBarListener(SideBar.OnTouchingLetterChangedListener listener) {
        // tvHint is handed to the side bar before the letter listener is set.
        sideBar.setTextView(tvHint);
        sideBar.setOnTouchingLetterChangedListener(listener);
    }

    public void setSideBarView(boolean isNone) {
        // true hides the letter bar, matching setLlNoneView's meaning of isNone.
        sideBar.setVisibility(isNone ? View.GONE : View.VISIBLE);
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }
}

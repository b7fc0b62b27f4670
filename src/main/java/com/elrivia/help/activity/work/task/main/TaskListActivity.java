/*
 * Shows a task list for one of three task kinds, chosen by the PAGE_TYPE extra that the launch
 * helpers set. onCreate turns that kind into a number code and hands control to a
 * TaskListPresenter. Public setters fill the title, the two-tab header and the fragments. Two
 * PendingFragment instances, one pending and one processed, share the container and are switched
 * by index 0 and 1. The ignore-all button is offered only on the pending tab. An ActivityParam
 * must be supplied through setParam before either tab is shown.
 */
package com.elrivia.help.activity.work.task.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.work.task.main.parameter.ActivityParam;
import com.elrivia.help.activity.work.task.main.presenter.TaskListPresenter;
import com.elrivia.help.activity.work.task.main.view.TwoButtonTitleView;
import com.elrivia.help.fragment.work.course.task.PendingFragment;
import com.elrivia.help.util.MntFragmentUtils;

public class TaskListActivity extends BaseActivity {
    /**
     * These display strings also serve as page-type keys: the launch helpers put them in the
     * intent, and onCreate compares them with equals.
     */
    public static final String TYPE_PROFILING = "完善患者画像";
    public static final String TYPE_METHOD = "健康方案审核";
    public static final String TYPE_RE_EXAMINATION = "复诊提醒";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.btv)
    TwoButtonTitleView btv;
    @BindView(R.id.container)
    FrameLayout container;

    private PendingFragment pendingFragment;
    private PendingFragment processedFragment;
    private MntFragmentUtils mntFragmentUtils;
    private TaskListPresenter taskPresenter;

    /**
     * onCreate replaces this default with the intent extra, which is null when the extra is
     * absent.
     */
    private String pageType = TYPE_PROFILING;
    private int pageTypeNumber = 0;

    public static void launchProfiling(Context context) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra("PAGE_TYPE", TYPE_PROFILING);
        context.startActivity(intent);
    }

    public static void launchMethod(Context context) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra("PAGE_TYPE", TYPE_METHOD);
        context.startActivity(intent);
    }

    public static void launchReExamination(Context context) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra("PAGE_TYPE", TYPE_RE_EXAMINATION);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or unknown type falls to code 0, since equals on a constant with null is
        // false. For example, launchMethod leads to code 2 and launchProfiling to 4.
        pageType = getIntent().getStringExtra("PAGE_TYPE");
        if (TYPE_PROFILING.equals(pageType)) {
            pageTypeNumber = 4;
        } else if (TYPE_METHOD.equals(pageType)) {
            pageTypeNumber = 2;
        } else if (TYPE_RE_EXAMINATION.equals(pageType)) {
            pageTypeNumber = 1;
        } else {
            pageTypeNumber = 0;
        }
        // The presenter gets the type string, not the number code; only the fragments receive the
        // code.
        taskPresenter = new TaskListPresenter(this, pageType);
        taskPresenter.initialize();
    }

    public void addConversationFragment() {
        // false marks the pending list and true the processed list. Their order in the array fixes
        // the indexes 0 and 1 that showPending and showProcessed use.
        pendingFragment = PendingFragment.newInstance(false, pageTypeNumber);
        processedFragment = PendingFragment.newInstance(true, pageTypeNumber);
        mntFragmentUtils = new MntFragmentUtils(this, R.id.container, new Fragment[]{pendingFragment, processedFragment});
    }

    public void setTvTitleView(String tvTitleStr) {
        tvTitle.setText(tvTitleStr);
    }

    public void setTvBtnView(boolean isVisible, boolean hasData) {
        tvBtn.setText("全部忽略");
        tvBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // A hidden button skips the color update. A visible button is clickable only when there is
        // data; showPending passes false, so the button starts grey and disabled.
        if (!isVisible) return;
        int enabledColor = ContextCompat.getColor(context, R.color.c_4da0f3);
        int disabledColor = ContextCompat.getColor(context, R.color.c_61656a);
        tvBtn.setTextColor(hasData ? enabledColor : disabledColor);
        tvBtn.setEnabled(hasData);
    }

    public void setNoDataView(boolean isVisible) {
        clNoData.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The empty-state layout and the list container always have opposite visibility.
        container.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    public void setTbvListener(TwoButtonTitleView.OnBtnClickListener oneListener, TwoButtonTitleView.OnBtnClickListener twoListener) {
        btv.setOneListener(oneListener);
        btv.setTwoListener(twoListener);
        setBtvPendingView();
        setBtvProcessedView();
    }

    public void setBtvPendingView() {
        btv.setTvOneView("待处理");
    }

    public void setBtvProcessedView() {
        btv.setTvTwoView("已处理");
    }

    public void showPending() {
        // setParam must have been called first. The index records which tab is current.
        param.setIndex(0);
        setNoDataView(false);
        // Before addConversationFragment runs there are no fragments, so only the header views
        // change.
        if (mntFragmentUtils != null) {
            mntFragmentUtils.showFragment(0);
        }
        setTvBtnView(true, false);
    }

    public void showProcessed() {
        param.setIndex(1);
        setNoDataView(false);
        if (mntFragmentUtils != null) {
            mntFragmentUtils.showFragment(1);
        }
        // The processed tab never offers the ignore-all button.
        setTvBtnView(false, false);
    }

    public void ignoreAllDispose() {
        // addConversationFragment must have run first. Afterwards the button stays hidden until a
        // later setTvBtnView call shows it.
        pendingFragment.ignoreAll();
        setTvBtnView(false, false);
    }

    @OnClick({R.id.ivBack, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvBtn:
                // Instead of ignoring everything at once, tvBtn opens a confirmation dialog
                // through a presenter for the same page type.
                new TaskListPresenter(this, pageType).showDialog("是否确认忽略全部任务？", "确认", "取消");
                break;
        }
    }

    private ActivityParam param;

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }
}

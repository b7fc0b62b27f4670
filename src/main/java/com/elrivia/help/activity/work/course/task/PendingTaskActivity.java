/*
 * Hosts three fragments in one container behind a three-button title: a patient conversation list,
 * a pending-task list and the live list from DisposeFragment. A PendingTaskPresenter gets this
 * activity in onCreate and is initialized. The public set and show methods let outside code wire
 * the button listeners, update the counts and change tabs. Each show method records the tab in
 * param, sets the placeholder and calls switchFragment. switchFragment hides the current fragment
 * instead of removing it, so every tab keeps its state. onResume refreshes the task count from
 * WorkFragment.unTaskNum.
 */
package com.elrivia.help.activity.work.course.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.work.course.DisposeFragment;
import com.elrivia.help.activity.work.course.task.parameter.ActivityParam;
import com.elrivia.help.activity.work.course.task.presenter.PendingTaskPresenter;
import com.elrivia.help.activity.work.course.task.view.ThreeButtonTitleView;
import com.elrivia.help.fragment.hx.PatientConversationListFragment;
import com.elrivia.help.fragment.hx.PatientEaseConversationListFragment;
import com.elrivia.help.fragment.main.WorkFragment;
import com.elrivia.help.fragment.work.course.task.PendingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办任务
 */
public class PendingTaskActivity extends BaseActivity {
    @BindView(R.id.btv)
    ThreeButtonTitleView btv;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    //----------------------------参数
    private List<Fragment> mFragments = new ArrayList<>();
    private Fragment currentFragment;
    private PendingTaskPresenter taskPresenter;
    private ActivityParam param;


    /**
     * 任务
     *
     */
    public static void actionStart(Context c, int liveNum) {
        Intent i = new Intent(c, PendingTaskActivity.class);
        i.putExtra("liveNum", liveNum);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_task);
        ButterKnife.bind(this);
        // The presenter gets the activity before initialize, so its work can call back into the
        // view methods here.
        taskPresenter = new PendingTaskPresenter(this);
        taskPresenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the second button shows the current static task
        // count.
        setBtvDisposeView(WorkFragment.unTaskNum);
    }

    public void addConversationFragment() {
       PatientConversationListFragment patientConversationListFragment = new PatientConversationListFragment();
        // Unread-count changes from the conversation list are passed to the presenter.
        patientConversationListFragment.setConversationChangeListener(num -> {
            taskPresenter.setTitleNum(num);
        });
        patientConversationListFragment.setNodataCallBack(new PatientEaseConversationListFragment.ConversationNodataCallBack() {
            @Override
            public void noData() {
                setNoDataView(true);
            }

            @Override
            public void hasData() {
                // Only the reply tab (index 0) may hide the placeholder here, so this callback
                // cannot override the state of the other tabs. It reads param, so setParam must
                // have been called first.
                if(param.getIndex() != 0) return;
                    setNoDataView(false);
            }});
        PendingFragment pendingFragment = PendingFragment.newInstance(false, 0);
        DisposeFragment disposeFragment = new DisposeFragment();
        // The order of adding fixes the indices: 0 is conversations, 1 is pending tasks and 2 is
        // live, matching showReply, showDispose and showLive.
        mFragments.add(patientConversationListFragment);
        mFragments.add(pendingFragment);
        mFragments.add(disposeFragment);
        switchFragment(0);
    }
    //切换不同的fragment
    private void switchFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // index must be within mFragments; calling this before addConversationFragment would throw
        // IndexOutOfBoundsException.
        Fragment targetFragment = mFragments.get(index);
        //第一次使用switchFragment()时currentFragment为null，所以要判断一下
        if (currentFragment == null) {
            ft.add(R.id.container, targetFragment).commit();
            currentFragment = targetFragment;
        } else {
            if (targetFragment.isAdded()) {
                // Fragments that are already added are only toggled between hidden and shown, so
                // their views and loaded data stay in place.
                ft.hide(currentFragment).show(targetFragment).commitNow();
            } else {
                ft.hide(currentFragment).add(R.id.container, targetFragment).commit();
            }
            currentFragment = targetFragment;
        }
    }

    public void setTvTitleView(String msg) {
        tvTitle.setText(msg);
    }

    /**
     * true shows the placeholder and hides the fragment container; false does the reverse.
     */
    public void setNoDataView(boolean b) {
        clNoData.setVisibility(b ? View.VISIBLE : View.GONE);
        container.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    public void setTbvListener(ThreeButtonTitleView.OnBtnClickListener oneBtnClickListener, ThreeButtonTitleView.OnBtnClickListener twoBtnClickListener, ThreeButtonTitleView.OnBtnClickListener threeBtnClickListener) {
        btv.setOneListener(oneBtnClickListener);
        btv.setTwoListener(twoBtnClickListener);
        btv.setThreeListener(threeBtnClickListener);
    }

    public void setBtvReplyView(int unReadNum) {
        // Puts the count into the format string, for example 5 unread replies into
        // R.string.format_reply_task.
        btv.setTvOneView(String.format(context.getResources().getString(R.string.format_reply_task), unReadNum));
    }

    public void setBtvDisposeView(int doTaskNum) {
        btv.setTvTwoView(String.format(context.getResources().getString(R.string.format_dispose_task), doTaskNum));
    }

    public void setBtvLiveView(int liveNum) {
        btv.setTvThreeView(String.format(context.getResources().getString(R.string.format_live_task), liveNum));
    }

    public void showReply() {
        param.setIndex(0);
        // The placeholder follows the presenter's unRead field: 0 shows it, any other value shows
        // the list.
        if(taskPresenter.unRead != 0){
            setNoDataView(false);
        }else {
            setNoDataView(true);
        }
        switchFragment(0);
    }

    public void showDispose(boolean isNoData) {
        param.setIndex(1);
        // The caller decides whether the pending tab is empty.
        setNoDataView(isNoData);
        switchFragment(1);
    }

    public void showLive() {
        param.setIndex(2);
        // The live tab never uses this placeholder, because DisposeFragment shows its own empty
        // view.
        setNoDataView(false);
        switchFragment(2);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // Only the back button is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }
}

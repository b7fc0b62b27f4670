/*
 * Prepares the pending-task screen for its activity: initialize fills a fresh parameter object,
 * sets the title, empty-state flag, the three tab handlers and the conversation fragment, then
 * shows counts on two of the tab buttons. The live count comes from the "liveNum" intent extra,
 * defaulting to 0, and the dispose count is read from WorkFragment.unTaskNum when initialize runs.
 * The reply count arrives later through setTitleNum.
 */
package com.elrivia.help.activity.work.course.task.presenter;

import com.elrivia.help.activity.work.course.task.PendingTaskActivity;
import com.elrivia.help.activity.work.course.task.parameter.ActivityParam;
import com.elrivia.help.activity.work.course.task.view.ThreeButtonTitleView;
import com.elrivia.help.fragment.main.WorkFragment;

public class PendingTaskPresenter {

    private PendingTaskActivity activity;

    public int unRead = 0;

    public PendingTaskPresenter(PendingTaskActivity activity) {
        this.activity = activity;
    }

    public void initialize() {
        // The parameter object must be set before the next step, which stores the live count
        // through getParam.
        activity.setParam(new ActivityParam());

        //直播通知数量
        activity.getParam().setLiveNum(activity.getIntent().getIntExtra("liveNum", 0));


        //设置标题
        activity.setTvTitleView("待处理任务");
        activity.setNoDataView(false);
        activity.setTbvListener(
                this::onReplyClick,
                this::onDisposeClick,
                this::onLiveClick
        );

        activity.addConversationFragment();

        activity.setBtvLiveView(activity.getParam().getLiveNum());
        activity.setBtvDisposeView(WorkFragment.unTaskNum);
    }

    private void onReplyClick() {
        activity.showReply();
    }

    private void onDisposeClick() {
        activity.showDispose(false);
    }

    private void onLiveClick() {
        activity.showLive();
    }

    public void setTitleNum(int firstNum) {
        unRead = firstNum;
        activity.setBtvReplyView(firstNum);
    }

}

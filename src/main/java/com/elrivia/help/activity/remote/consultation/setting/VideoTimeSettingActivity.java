/*
 * Screen where a doctor edits weekly consultation times. initialize draws an empty timetable, then
 * asks the presenter for the saved schedule, and advisoryTimeResult replaces what is shown.
 * Tapping a cell opens a bottom selector. When the selector closes with a choice, a whole-week
 * list is built, kept as pending, and sent to the presenter. Only a successful updateResult makes
 * the pending list the displayed one, so a failed save leaves the previous timetable on screen.
 */
package com.elrivia.help.activity.remote.consultation.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.setting.impl.AdvisoryTimeDtoListBean;
import com.elrivia.help.activity.remote.consultation.setting.impl.AdvisoryTimeResponse;
import com.elrivia.help.activity.remote.consultation.setting.impl.UpdateAdvisoryTimeRequest;
import com.elrivia.help.activity.remote.consultation.setting.impl.VideoTimeSettingContract;
import com.elrivia.help.activity.remote.consultation.setting.impl.VideoTimeSettingPresenterImpl;
import com.elrivia.help.activity.remote.consultation.setting.views.TimeTableView;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.dialog.TimeSelectorBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class VideoTimeSettingActivity extends MvpActivity<VideoTimeSettingContract.Presenter>
        implements VideoTimeSettingContract.View, TimeTableView.Listener {

    private static final String TAG = VideoTimeSettingActivity.class.getSimpleName();

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.timeTableView)
    TimeTableView timeTableView;

    /**
     * The timetable shown on screen, as last loaded or confirmed by a successful save.
     */
    private List<AdvisoryTimeResponse> advisoryTimes = new ArrayList<>();
    /**
     * The week list sent in the latest update, held until the server answers; each closed selector
     * overwrites it.
     */
    private List<AdvisoryTimeResponse> tempAdvisoryTimes = new ArrayList<>();


    public static void launch(Context context) {
        context.startActivity(new Intent(context, VideoTimeSettingActivity.class));
    }

    @Override
    public void initialize() {
        tvTitle.setText("咨询时间设置");

        timeTableView.setListener(this);

        // Draws the empty list first so the view has a timetable before the load returns.
        refreshTimeTableView();

        // Loads the times for the user id of the current DoctorManager session.
        mPresenter.selectDoctorAdvisoryTime(DoctorManager.getInstance().getSession().getUserId());
    }

    private void refreshTimeTableView() {
        timeTableView.setTimeTable(advisoryTimes);
    }

    @Override
    public VideoTimeSettingContract.Presenter initPresenter() {
        return new VideoTimeSettingPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_video_time_setting;
    }

    /**
     * Only the back button is bound, so back is the only case handled.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void advisoryTimeResult(List<AdvisoryTimeResponse> listResponses) {
        // An empty response is ignored and the current timetable stays.
        if (listResponses.size() > 0) {
            advisoryTimes.clear();
            advisoryTimes.addAll(listResponses);

            refreshTimeTableView();
        }
    }

    @Override
    public void updateResult(Boolean isSuccess) {
        // On failure, both lists are left untouched, so the screen keeps its last confirmed data.
        if (isSuccess) {
            showToast("设置成功");
            // 更新成功后，将临时的时间表替换
            advisoryTimes.clear();
            advisoryTimes.addAll(tempAdvisoryTimes);
            refreshTimeTableView();
        } else {
            showToast("设置失败");
        }

    }


    /**
     * 某一天某时间段已经有数据，点击该时间段，弹出配置示图
     */
    @Override
    public void onItemSet(int week, int slot, AdvisoryTimeResponse item) {
        showBottomSelector(week, slot, item);
    }


    /**
     * 某一天某时间段尚未有数据，点击该时间段，弹出配置示图
     */
    @Override
    public void onItemNotSet(int week, int slot, AdvisoryTimeResponse item) {
        showBottomSelector(week, slot, item);
    }


    /**
     * 模拟添加或修改或删除后的数据，用于更新后刷新界面
     */
    private List<AdvisoryTimeResponse> formTempList(AdvisoryTimeResponse selected) {
        // Drops every entry on the selected entry's week, copies the rest and appends the
        // selection last. Example: weeks "1" and "3" with a selection for "3" give [copy of 1,
        // selection].
        List<AdvisoryTimeResponse> list = new ArrayList<>();
        for (AdvisoryTimeResponse timeResponse : advisoryTimes) {
            if (selected.getWeek().equals(timeResponse.getWeek())) {

            } else {
                // Clones keep later edits to the pending list from reaching the displayed one.
                list.add(timeResponse.clone());
            }
        }
        list.add(selected);

        return list;
    }

    private void showBottomSelector(int week, int slot, AdvisoryTimeResponse item) {
        try {
            // 底部选择弹窗
            TimeSelectorBottomDialog dialog = new TimeSelectorBottomDialog(item == null ? new AdvisoryTimeResponse("" + week) : item.clone(), slot);
            dialog.setListener(new TimeSelectorBottomDialog.Listener() {
                @Override
                public void onDismiss(AdvisoryTimeResponse selectedData) {
                    // Null means the selector closed without a choice; nothing is built or sent.
                    if (selectedData == null) {
                        return;
                    }
                    tempAdvisoryTimes.clear();
                    // 生成更新后的整周时间表数据
                    List<AdvisoryTimeResponse> responses = formTempList(selectedData);
                    tempAdvisoryTimes.addAll(responses);


                    List<AdvisoryTimeDtoListBean> paras = new ArrayList<>();
                    for (AdvisoryTimeResponse resp : responses) {
                        // Each entry, including unchanged weeks, is converted to its update DTO,
                        // so the whole week is sent.
                        paras.add(resp.getUpdatePara());
                    }
                    // 整体数据发到服务端
                    UpdateAdvisoryTimeRequest request = new UpdateAdvisoryTimeRequest();
                    request.setAdvisoryTimeDtoList(paras);
                    request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
                    mPresenter.updateDoctorAdvisoryTime(request);
                }
            });
            dialog.show(getSupportFragmentManager());
        } catch (Exception e) {
            // If building or showing the selector throws, the exception is printed and no dialog
            // appears.
            e.printStackTrace();
        }
    }
}

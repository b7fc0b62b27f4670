/*
 * Menu screen for three calculators: tapping BMI, due date or pregnancy week opens that tool's own
 * activity, and back closes the menu. All four taps go through one onViewClicked, which branches
 * on the view id.
 */
package com.elrivia.help.activity.medical.association.home.doctor.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.medical.association.home.doctor.tool.bmi.ToolBmiActivity;
import com.elrivia.help.activity.medical.association.home.doctor.tool.due.date.ToolDueDateActivity;
import com.elrivia.help.activity.medical.association.home.doctor.tool.pregnant.week.ToolPregnantWeekActivity;
import com.elrivia.help.util.PreventClicksUtil;

/**
 * 医生工具：体重指数、预产期、孕周
 */
public class DoctorToolActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Starts the screen from whatever Context is given; no extras are needed.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, DoctorToolActivity.class));
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_doctor_tool;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("医生工具");
    }

    @OnClick({R.id.ivBack, R.id.tvToolBmi, R.id.tvToolDueDate, R.id.tvToolPregnantWeek})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this id, the tap is dropped before any
        // branch runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvToolBmi) {
            // Each tool is started with this activity as its context, and the menu stays open
            // beneath it because nothing here finishes it.
            ToolBmiActivity.launch(this);
        } else if (id == R.id.tvToolDueDate) {
            ToolDueDateActivity.launch(this);
        } else if (id == R.id.tvToolPregnantWeek) {
            ToolPregnantWeekActivity.launch(this);
        }
    }
}

/*
 * Form screen where the user enters a service name, details and an expected start date. The form
 * is then submitted through ApplyZYFWPresenter. The views and the click handler are wired by the
 * generated ApplyZyfwActivity_ViewBinding. onCreate fills the date with today. Tapping the date
 * row or field opens a bottom-anchored year-month-day picker that writes the chosen day back. The
 * confirm button validates the three fields and then sends the request. goNextPage shows a success
 * screen and closes this form.
 */
package com.veltaren.jkfw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.common.success.SuccessToastActivity;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.data.SuccessInfoData;
import com.gallenix.util.TimeUtils;
import com.veltaren.jkfw.presenter.ApplyZYFWPresenter;

import java.util.Date;

/**
 * <p>描述：申请自营服务页面 </p>
 */
public class ApplyZyfwActivity extends BaseActivity {

    /**
     * Context handed to the picker builder.
     */
    private Activity mActivity = this;
    private String titleStr = "申请自营服务";

    public static void launch(Context context) {
        Intent intent = new Intent(context, ApplyZyfwActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_detail)
    EditText et_detail;
    @BindView(R.id.et_time)
    EditText et_time;
    /**
     * Replaced by a newly built picker on every doSelectTime call.
     */
    private TimePickerView timePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        //默认弹出当前时间
        et_time.setText(TimeUtils.getNowTime("yyyy-MM-dd"));
    }

    private void initView(){
        initToolBar();
    }

    /**
     * The toolbar's own title is blanked so only the separate title TextView shows the text; the
     * navigation icon acts as back.
     */
    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Must contain every id the generated binding looks up as required (back_toolbar,
     * back_toolbar_title, et_name, et_detail, et_time, btn_ok, lin_time), or binding fails.
     */
    @Override
    public int contentLayout() {
        return R.layout.activity_apply_zyfw;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Checks run in field order and the first empty one stops with a toast; TextUtils.isEmpty only
     * rejects zero length, so a field holding just spaces passes.
     */
    private void doPostApply() {
        if (TextUtils.isEmpty(et_name.getText().toString())){
            ToastUtil.showMessage("服务名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(et_detail.getText().toString())){
            ToastUtil.showMessage("服务详情不能为空");
            return;
        }

        if (TextUtils.isEmpty(et_time.getText().toString())){
            ToastUtil.showMessage("预计启动时间不能为空");
            return;
        }


        //请求服务器
        String name = et_name.getText().toString();
        String infos = et_detail.getText().toString();
        String estimatedTime = et_time.getText().toString();

        // A new presenter is built per submit; server and mRetrofitManager are not declared in
        // this class and come from BaseActivity.
        new ApplyZYFWPresenter(this,this).insertDocServerApply(server,mRetrofitManager, name,infos,estimatedTime);

    }

    /**
     * finish() after launching the success screen keeps back navigation from returning to the
     * filled form.
     */
    public void goNextPage() {
        SuccessInfoData data = new SuccessInfoData(R.mipmap.ic_register_success,
                "申请成功", "平台工作人员将在1-3个工作日内与您取得联系，请耐心等待！",
                "", "完成");
        SuccessToastActivity.launch(ApplyZyfwActivity.this, data);
        finish();
    }

    /**
     * The date row and the date field itself both open the picker, so tapping either works.
     */
    @OnClick({R.id.btn_ok,R.id.lin_time,R.id.et_time})
    void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                doPostApply();
                break;
            case R.id.lin_time:
            case R.id.et_time:
                doSelectTime();
                break;
        }
    }

    private void doSelectTime() {
        // Only year, month and day columns are shown, and the selection callback overwrites
        // et_time.
        timePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                et_time.setText(TimeUtils.getTimeYmd(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() { // 选中item时回调

            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//默认设置false ，内部实现将DecorView 作为它的父控件。
                .build();

        // With isDialog(true) the picker lives in a dialog, whose container is stretched full
        // width and pinned to the bottom with a slide animation.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        timePickerView.show();
    }
}

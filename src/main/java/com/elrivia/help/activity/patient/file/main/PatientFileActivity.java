/*
 * Shows one patient's file to a doctor: header fields, a collapsible info panel, a paged list of
 * file entries, and buttons that open web pages or other screens for that patient. The activity
 * works with PatientFilePresenter, building a new presenter with itself each time it starts a load
 * or action. Click handlers read patient and doctor ids from the ActivityParam stored through
 * setParam. onCreate runs the presenter's initialize once, and onResume reloads the patient info
 * each time the screen returns. A top-right popup offers deleting the patient, and opening or
 * closing it fades the window alpha between 0.7 and 1.
 */
package com.elrivia.help.activity.patient.file.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.external.hospital.ExternalHospitalActivity;
import com.elrivia.help.activity.external.hospital.function.health.diary.HealthDiaryActivity;
import com.elrivia.help.activity.patient.file.main.parameter.ActivityParam;
import com.elrivia.help.activity.patient.file.main.parameter.PatientFileInfoViewParam;
import com.elrivia.help.activity.patient.file.main.presenter.PatientFilePresenter;
import com.elrivia.help.activity.patient.file.main.view.MoreButtonView;
import com.elrivia.help.activity.patient.file.main.view.PatientFileInfoView;
import com.elrivia.help.activity.patient.file.main.view.UniversalButtonView;
import com.elrivia.help.activity.patient.file.remarks.main.AddRemarksActivity;
import com.elrivia.help.activity.patient.request.group.PatientSetGroupActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.bean.patient.GetPatientFileListBean;
import com.elrivia.help.bean.patient.PatientFileInfoBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.AnimUtil;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.MyAlertDialog;
import com.elrivia.help.view.OvalImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class PatientFileActivity extends BaseActivity {

    /**
     * Created on the first showPop call and reused after that; its content view is inflated again
     * on every show.
     */
    private PopupWindow mPopupWindow;
    /**
     * Bounds and length of the fade that toggleBright runs; the window alpha always moves between
     * these two values.
     */
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private static final long DURATION = 500;
    private AnimUtil animUtil;
    /**
     * Current window alpha, written by each animation frame.
     */
    private float bgAlpha = 1f;
    /**
     * Starts false, so the first toggle dims the window from 1 to 0.7; the end listener flips it,
     * so the next toggle brightens it back.
     */
    private boolean bright = false;
    /**
     * Holds the ids and loaded info the handlers need; it stays null until setParam is called.
     */
    private ActivityParam param;

    @BindView(R.id.iv_head)
    OvalImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_age_sex)
    TextView tvAgeSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_diagnose)
    TextView tvDiagnose;
    @BindView(R.id.cl_info)
    PatientFileInfoView clInfo;
    @BindView(R.id.cl_more)
    MoreButtonView clMore;
    @BindView(R.id.ub_group)
    UniversalButtonView ubGroup;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_right)
    LinearLayout llRight;


    /**
     * When true, the top-right area is hidden, so the delete popup cannot be opened.
     */
    private boolean isConsultation = false;

    /**
     * Launches without the consultation flag, so onCreate reads it as false and keeps the
     * top-right menu visible.
     */
    public static void actionStart(Context context, String patientId, String hxCode) {
        Intent intent = new Intent(context, PatientFileActivity.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("hxCode", hxCode);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String patientId, String hxCode, boolean isConsultation) {
        Intent intent = new Intent(context, PatientFileActivity.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("hxCode", hxCode);
        intent.putExtra("isConsultation", isConsultation);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_file;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extra defaults to false.
        isConsultation = getIntent().getBooleanExtra("isConsultation", false);
        if (isConsultation) {
            llRight.setVisibility(View.GONE);
        }

        new PatientFilePresenter(this, this).initialize();

        // A long press on this button opens the monitoring web page, while a normal click goes to
        // ExternalHospitalActivity; returning true consumes the long press.
        findViewById(R.id.ub_outside_info).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showWebMonitoring();
                return true;
            }
        });
    }

    /**
     * 院外监测信息 长按展示
     */
    private void showWebMonitoring() {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", "院外监测信息");
        // Returns without opening anything while the patient info has not been set yet.
        PatientFileInfoBean infoBean = param.getInfoBean();

        if (infoBean == null) {
            return;
        }
        int age = infoBean.getCustAge();
        // The patient id is sent as both custId and patientId; e.g. patient "p1", doctor "d9", age
        // 30 gives PATIENT_OUT + "custId=p1&patientId=p1&docId=d9&age=30".
        intent.putExtra("url", Constants.H5.PATIENT_OUT + "custId=" + param.getPatientId()
                + "&patientId=" + param.getPatientId()
                + "&docId=" + DoctorManager.getInstance().getSession().getUserId()
                + "&age=" + age);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so changes made in screens opened from here
        // show up when the user returns.
        getPatientFileInfo();
    }

    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    public void setIvHeadView(boolean isMale, String image) {
        HeadUtil.loadPatient(context, isMale, image, ivHead);
    }

    public void setTvNameView(String name) {
        tvName.setText(name);
    }

    public void setTvAgeSexView(String ageSex) {
        tvAgeSex.setText(ageSex);
    }

    public void setTvPhoneView(String phone) {
        tvPhone.setText(phone);
    }

    public void setTvDiagnoseView(String diagnose) {
        tvDiagnose.setText(diagnose);
    }

    public void setClInfoView(PatientFileInfoViewParam param) {
        clInfo.setNewData(param);
    }

    /**
     * changeClick must run first, because the panel visibility is read from the state it has just
     * toggled: the info panel hides when the more button reports isMore.
     */
    public void setClMoreView() {
        clMore.changeClick();
        clInfo.setVisibility(clMore.isMore() ? View.GONE : View.VISIBLE);
    }

    public void setUbGroupView(String group) {
        ubGroup.setContextView(group);
    }

    /**
     * The empty placeholder and the list are always shown opposite to each other.
     */
    public void setNoDataListView(boolean noData) {
        clNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
        recycler.setVisibility(noData ? View.GONE : View.VISIBLE);
    }

    public void setRefreshView(OnLoadMoreListener listener) {
        refresh.setOnLoadMoreListener(listener);
    }

    public void setRecyclerView(BaseQuickAdapter<GetPatientFileListBean, BaseViewHolder> adapter) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    /**
     * true ends the load-more normally; false calls SmartRefreshLayout's overload with false,
     * which reports the load as not successful.
     */
    public void finishRefreshView(boolean more) {
        if (more) {
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMore(false);
        }
    }

    @OnClick({R.id.cl_edit, R.id.ivBack, R.id.tv_remark, R.id.cl_more, R.id.ub_report,
            R.id.ub_chart, R.id.ub_patient_log, R.id.ub_health_service, R.id.tvDingzhu,
            R.id.ub_outside_info, R.id.ub_group, R.id.ll_right})
    public void onViewClicked(View view) {
        // 避免重复点击
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        // Any exception thrown by a branch, for instance while reading param, is printed and the
        // click does nothing more.
        try {
            switch (view.getId()) {

                case R.id.cl_edit:
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", "编辑患者基本信息");
                    // The doctor id here comes from param, not from the logged-in session.
                    String url = Constants.H5.PATIENT_INFO_EDIT + "docId=" + param.getDoctorId() +
                            "&patientId=" + param.getPatientId();
                    Log.e("click", url);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    break;
                case R.id.cl_more:
                    setClMoreView();
                    break;
                case R.id.ivBack:
                    finish();
                    break;
                case R.id.tv_remark:
                    AddRemarksActivity.actionStart(context, 0, param.getPatientId(), null, null, null, null);
                    break;
                case R.id.ub_report:
                    Intent intent0 = new Intent(context, WebActivity.class);
                    intent0.putExtra("title", "检查报告");
                    intent0.putExtra("url",
                            Constants.H5.PATIENT_REPORT + "custId=" + param.getPatientId() + "&patientId=" + param.getPatientId());
                    startActivity(intent0);
                    break;
                case R.id.ub_chart:
                    Intent intent1 = new Intent(context, WebActivity.class);
                    intent1.putExtra("title", "量表信息");
                    intent1.putExtra("url", Constants.H5.PATIENT_INTERROGATION + "docId=" + param.getDoctorId() +
                            "&patientId=" + param.getPatientId());
                    startActivity(intent1);
                    break;
                case R.id.ub_patient_log:
                    HealthDiaryActivity.launch(this, param.getPatientId());
                    break;
                // Short click only; the long press on this view is handled in onCreate.
                case R.id.ub_outside_info:
                    ExternalHospitalActivity.launch(this, param.getPatientId());
                    break;
                case R.id.ub_health_service:
                    Intent intent3 = new Intent(context, WebActivity.class);
                    intent3.putExtra("title", "健康服务订单");
                    intent3.putExtra("url", Constants.H5.PATIENT_ORDER + "custId=" + param.getPatientId() + "&docId=" + param.getDoctorId());
                    startActivity(intent3);
                    break;
                case R.id.tvDingzhu:
                    SendDingzhuActivity.launch(this, param.getPatientId());
                    break;
                case R.id.ub_group:
                    // Builds the comma-separated ids of the patient's current groups, e.g. groups
                    // 3, 7, 9 give "3,7,9"; a null or empty list leaves it "".
                    StringBuilder selectedIds = new StringBuilder();
                    if (param.getInfoBean() != null
                            && param.getInfoBean().getGroupVoList() != null
                            && param.getInfoBean().getGroupVoList().size() > 0) {
                        int size = param.getInfoBean().getGroupVoList().size();
                        for (int j = 0; j < size; j++) {
                            // The last id is appended without a comma and the loop stops, so the
                            // string never ends with a separator.
                            if (j == size - 1) {
                                selectedIds.append(param.getInfoBean().getGroupVoList().get(j).getId());
                                break;
                            }
                            selectedIds.append(param.getInfoBean().getGroupVoList().get(j).getId()).append(",");
                        }
                    }
                    PatientSetGroupActivity.actionStart(context,
                            1, 0,
                            selectedIds.toString(),
                            param.getPatientId());
                    break;
                case R.id.ll_right:
                    // showPop must run before toggleBright because it creates animUtil on first
                    // use; toggleBright then dims the window while the popup is open.
                    showPop();
                    toggleBright();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转至患者日志页面
     */
    private void jumpToPatientDiary() {
        // Does nothing until the patient info is set.
        PatientFileInfoBean infoBean = param.getInfoBean();
        if (infoBean == null) {
            return;
        }
        String url;
        int age = infoBean.getCustAge();
        // Age picks the page: 6 or younger opens the child diary with custId and age, 7 or older
        // opens the adult diary with the session doctor id, patient id, age and empty serviceId
        // and servicePersonnelId.
        if (age <= 6) {
            url = Constants.H5.PATIENT_DIARY_CHILD + "custId=" + param.getPatientId()
                    + "&age=" + infoBean.getCustAge();
        } else {
            url = Constants.H5.PATIENT_DIARY_ADULT + "doctorId=" + DoctorManager.getInstance().getSession().getUserId()
                    + "&patientId=" + param.getPatientId() + "&age=" + infoBean.getCustAge()
                    + "&serviceId=" + "&servicePersonnelId=";
        }
        Intent intent2 = new Intent(context, WebActivity.class);
        intent2.putExtra("title", "患者日志");
        intent2.putExtra("url", url);
        startActivity(intent2);
    }

    private void showPop() {

        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(this);
            animUtil = new AnimUtil();
        }

        // Inflating on every call gives a fresh view, so the delete click listener below is
        // attached to the new view each time.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_delete, null);
        mPopupWindow.setContentView(contentView);

        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        // Focusable with outside touches enabled, a tap outside closes the popup, which runs the
        // dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Anchored below the top-right area, shifted left by 100 and up by 25 pixels.
        mPopupWindow.showAsDropDown(llRight, -100, -25);

        // Any dismissal, by outside tap or after deletion, toggles back to full brightness.
        mPopupWindow.setOnDismissListener(() -> toggleBright());

        LinearLayout llDelete = mPopupWindow.getContentView().findViewById(R.id.ll_delete);
        llDelete.setOnClickListener(view -> {
            MyAlertDialog dialog = new MyAlertDialog(context, R.style.DialogStyle);
            dialog.setTitle("确定删除此患者吗？");
            // On confirm the dialog closes, the delete request is started, and the popup is
            // closed, which restores brightness through its dismiss listener.
            dialog.setOnConfirmListener((dialog1, view1) -> {
                dialog.dismiss();
                deleteFriend();
                mPopupWindow.dismiss();
            });
            dialog.show();
        });
    }

    /**
     * Each call runs a 500 ms animation from 0.7 to 1; when bright is false the alpha is mirrored
     * as 1.7 minus the value, so it goes 1 to 0.7, e.g. a value of 0.8 gives 0.9.
     */
    private void toggleBright() {
        // 三个参数分别为：起始值 结束值 时长
        // 那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(value -> {
            if (bright) {
                bgAlpha = value;
            } else {
                bgAlpha = (START_ALPHA + END_ALPHA) - value;
            }

            backgroundAlpha(bgAlpha);
        });

        animUtil.addEndListner(animator -> bright = !bright);

        animUtil.startAnimator();
    }

    /**
     * Applies the alpha to the whole activity window and keeps the dim-behind flag set.
     */
    private void backgroundAlpha(float bgAlpha) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /*****************************************mvp变量处理*************************************/

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }

    private void deleteFriend() {
        // Uses the server and mRetrofitManager inherited from BaseActivity, like every presenter
        // call below.
        new PatientFilePresenter(this, this).delDoctorPatientFriend(server, mRetrofitManager);
    }


    public void getPatientFileInfo() {
        // Public so it can be called from outside onResume to reload the header and info.
        new PatientFilePresenter(this, this).getPatientFileInfo(server, mRetrofitManager);
    }

    public void getPatientFileList() {
        new PatientFilePresenter(this, this).getPatientFileList(server, mRetrofitManager);
    }

    public void delDiagnoseRemark(int diagnoseId) {
        // Passes the id of the diagnosis remark to delete through to the presenter.
        new PatientFilePresenter(this, this).delDiagnoseRemark(server, mRetrofitManager, diagnoseId);
    }

}

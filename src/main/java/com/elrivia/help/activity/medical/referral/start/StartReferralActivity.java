/*
 * Collects a referral form (target hospital, department, patient and diagnosis tags, plus the
 * text, image and voice parts held by the unit view) and submits it as a
 * MedTransferInitiateRequest. Each static launcher puts a different set of extras, and initialize
 * turns them into mode flags: re-transfer (transferInfo present), in-hospital, from a higher-level
 * hospital, or from a scale. Those flags then decide which selector taps in onViewClicked are
 * ignored. Selection screens report back through onActivityResult, keyed by the RC_ codes and read
 * through the _KEY extras. Submission is validated locally, handed to
 * transferInfoPresenter.checkParam, and built in its callback from qiniuKeyCache keys before
 * mPresenter sends it; initiateResult then broadcasts and closes.
 */
package com.elrivia.help.activity.medical.referral.start;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.document.impl.TransferInfoUtil;
import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalBean;
import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalDepartmentBean;
import com.elrivia.help.activity.medical.referral.impl.TransferInfoRecordUploadController;
import com.elrivia.help.activity.medical.referral.impl.TransferInfoUnitParam;
import com.elrivia.help.activity.medical.referral.impl.TransferInfoUnitView;
import com.elrivia.help.activity.medical.referral.start.impl.MedTransferInitiateRequest;
import com.elrivia.help.activity.medical.referral.start.impl.StartReferralContract;
import com.elrivia.help.activity.medical.referral.start.impl.StartReferralPresenterImpl;
import com.elrivia.help.activity.medical.referral.start.impl.TransferInfoPresenter;
import com.elrivia.help.activity.medical.referral.start.impl.TransferInfoQiniuKeyCache;
import com.elrivia.help.activity.medical.referral.start.select.department.SelectDepartmentActivity;
import com.elrivia.help.activity.medical.referral.start.select.hospital.SelectRefHosActivity;
import com.elrivia.help.activity.medical.referral.start.select.patient.SelectPatientActivity;
import com.elrivia.help.activity.medical.referral.start.select.result.SelectScreenResultActivity;
import com.elrivia.help.activity.medical.referral.state.impl.TransferDiagnosisBean;
import com.elrivia.help.activity.medical.referral.state.impl.TransferInfo;
import com.elrivia.help.activity.medical.referral.state.impl.TransferReportFile;
import com.elrivia.help.db.Patient;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.QiNiuUtils;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.LoadView;
import com.elrivia.help.view.image.AnimatorImageView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The MVP view for a referral form; the contract presenter handles the network calls and the
 * token, while a separate TransferInfoPresenter drives the unit view's media parts.
 */
public class StartReferralActivity extends MvpActivity<StartReferralContract.Presenter> implements StartReferralContract.View {
    private static final String TAG = StartReferralActivity.class.getSimpleName();
    /**
     * onActivityResult compares these request codes to tell which selection screen returned a
     * result.
     */
    public static final int RC_HOSPITAL = 99;
    public static final int RC_DEPARTMENT = 100;
    public static final int RC_PATIENT = 101;
    public static final int RC_SCREEN_RESULT = 102;

    /**
     * Keys under which the selection screens put their picks into the result Intent;
     * onActivityResult and showPatient(Intent) read them back.
     */
    public static final String HOSPITAL_KEY = "HOSPITAL";
    public static final String DEPARTMENT_KEY = "DEPARTMENT";
    public static final String DISEASE_KEY = "DISEASE";
    public static final String PATIENT_KEY = "PATIENT";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReferral)
    TextView tvReferral;
    @BindView(R.id.oivHospitalImg)
    ImageView oivHospitalImg;
    @BindView(R.id.tvHospitalName)
    TextView tvHospitalName;
    @BindView(R.id.llSelectPatient)
    LinearLayout llSelectPatient;
    @BindView(R.id.tvHospital)
    TextView tvHospital;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvPatient)
    TextView tvPatient;
    @BindView(R.id.tvAddScreenResult)
    TextView tvAddScreenResult;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llAddScreenResult)
    LinearLayout llAddScreenResult;
    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.iv_loading)
    AnimatorImageView ivLoading;
    /**
     * Holds the free-text description, images and voice recordings; submitCheck reads its text,
     * and getIsPlay/getVoicesListData read its param.
     */
    @BindView(R.id.unit)
    public TransferInfoUnitView unit;

    private TransferInfoPresenter transferInfoPresenter;

    @BindView(R.id.clHospitalTitleSelect)
    ConstraintLayout clHospitalTitleSelect;
    @BindView(R.id.clHospitalTitleShow)
    ConstraintLayout clHospitalTitleShow;

    /**
     * Passed to every selection screen and copied into the request; in re-transfer mode it comes
     * from transferInfo rather than from the Intent.
     */
    private String medicalId;

    private ReferralHospitalBean referralHospitalBean;
    private ReferralHospitalDepartmentBean departmentBean;
    /**
     * Non-null only in re-transfer mode. It then locks patient selection, supplies the request's
     * treatmentId and adds the transferId to the success broadcast.
     */
    private TransferInfo transferInfo;
    private Patient patient;
    /**
     * This one list instance backs the tag adapter and goes into the request, so every update
     * clears and refills it in place rather than replacing it; otherwise the adapter would keep
     * showing a stale list.
     */
    private List<TransferDiagnosisBean> diseaseList = new ArrayList<>();

    private BaseQuickAdapter tagAdapter;

    /**
     * Set only by launchInMyHospital; it stops the hospital header and the department row from
     * opening pickers.
     */
    private boolean isInHospitalReferral = false;
    /**
     * Set only by launchTransferBackToLowerHospital; it locks patient, hospital and department,
     * and routes submission to referralRotary.
     */
    private boolean isFromHigherLevelHospital = false;
    /**
     * Set only by launchScaleInit; it locks the patient that was passed in.
     */
    private boolean isFromScale = false;

    /**
     * Read only when isFromHigherLevelHospital is true; it overrides the treatmentId in the
     * request at submit time.
     */
    private String treatmentId;

    /**
     * Starts a blank referral, so hospital, department and patient are all chosen on screen.
     */
    public static void launchInit(Context context, String medicalId) {
        Intent intent = new Intent(context, StartReferralActivity.class);
        intent.putExtra("medicalId", medicalId);
        context.startActivity(intent);
    }

    /**
     * The patient is fixed by the caller, and the isFromScale flag blocks choosing another one.
     */
    public static void launchScaleInit(Context context, Patient patient, String medicalId) {
        Intent intent = new Intent(context, StartReferralActivity.class);
        intent.putExtra("isFromScale", true);
        intent.putExtra("patient", patient);
        intent.putExtra("medicalId", medicalId);
        context.startActivity(intent);
    }

    /**
     * The hospital is preset but can still be changed, because isInHospitalReferral stays false.
     */
    public static void launchInAssociation(Context context, String medicalId, ReferralHospitalBean referralHospitalBean) {
        Intent intent = new Intent(context, StartReferralActivity.class);
        intent.putExtra("medicalId", medicalId);
        intent.putExtra("referralHospitalBean", referralHospitalBean);
        context.startActivity(intent);
    }

    //在我的医院界面发起转诊
    public static void launchInMyHospital(Context context, String medicalId, ReferralHospitalBean referralHospitalBean, ReferralHospitalDepartmentBean departmentBean) {
        // Presets both hospital and department, and sets the in-hospital flag so neither can be
        // picked again from the header or the department row.
        Intent intent = new Intent(context, StartReferralActivity.class);
        intent.putExtra("medicalId", medicalId);
        intent.putExtra("referralHospitalBean", referralHospitalBean);
        intent.putExtra("departmentBean", departmentBean);
        intent.putExtra("isInHospitalReferral", true);
        context.startActivity(intent);
    }

    /**
     * Only transferInfo is passed. initReTransferData restores medicalId, patient and diagnoses
     * from it, but not the hospital or department, so those must be picked again before
     * submitting.
     */
    public static void launchTransferAgain(Context context, TransferInfo transferInfo) {
        Intent intent = new Intent(context, StartReferralActivity.class);
        intent.putExtra("transferInfo", transferInfo);
        context.startActivity(intent);
    }

    /**
     * 上级医院转回下级医院
     *
     * @param context
     * @param medicalId
     * @param treatmentId
     * @param referralHospitalBean
     * @param departmentBean
     * @param patient
     */
    public static void launchTransferBackToLowerHospital(Context context, String medicalId, String treatmentId, ReferralHospitalBean referralHospitalBean, ReferralHospitalDepartmentBean departmentBean, Patient patient) {
        // All three selections arrive preset, and the flag below makes onViewClicked ignore the
        // patient, hospital and department rows.
        Intent intent = new Intent(context, StartReferralActivity.class);
        intent.putExtra("isFromHigherLevelHospital", true);
        intent.putExtra("medicalId", medicalId);
        intent.putExtra("treatmentId", treatmentId);
        intent.putExtra("referralHospitalBean", referralHospitalBean);
        intent.putExtra("departmentBean", departmentBean);
        intent.putExtra("patient", patient);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_start_referral;
    }

    @Override
    public void initialize() {
        // The title reads "fill in referral form"; the referral shortcut in the header is hidden
        // on this screen.
        tvTitle.setText("填写转诊单");
        tvReferral.setVisibility(View.GONE);

        // When a transferInfo extra is present, every other extra is ignored and data comes from
        // initReTransferData instead.
        transferInfo = (TransferInfo) getIntent().getSerializableExtra("transferInfo");
        if (transferInfo == null) {
            medicalId = getIntent().getStringExtra("medicalId");
            isInHospitalReferral = getIntent().getBooleanExtra("isInHospitalReferral", false);
            referralHospitalBean = (ReferralHospitalBean) getIntent().getSerializableExtra("referralHospitalBean");
            departmentBean = (ReferralHospitalDepartmentBean) getIntent().getSerializableExtra("departmentBean");
            isFromHigherLevelHospital = getIntent().getBooleanExtra("isFromHigherLevelHospital", false);
            // The patient extra is read only for the higher-level and scale modes; other launchers
            // never put it.
            if (isFromHigherLevelHospital) {
                treatmentId = getIntent().getStringExtra("treatmentId");
                patient = (Patient) getIntent().getSerializableExtra("patient");
            }
            isFromScale = getIntent().getBooleanExtra("isFromScale", false);
            if (isFromScale) {
                patient = (Patient) getIntent().getSerializableExtra("patient");
            }
        } else {
            initReTransferData();
        }

        // Called after both branches so the header shows either the preset values or the
        // placeholder state.
        showHospital();
        showDepartment();
        showPatient();

        initRv();
        transferInfoPresenter = new TransferInfoPresenter(this);
        // The Qiniu token is requested up front; if it arrives before any pictures are picked,
        // setQiNiuToken just stores it and hides the dialog.
        transferInfoPresenter.initialize();
        mPresenter.getQnToken();
    }

    /**
     * Fills medicalId, patient and the diagnosis tags from the earlier transfer, and gives the
     * same record to the unit view so it can show its contents.
     */
    private void initReTransferData() {
        medicalId = transferInfo.getMedicalId();
        patient = TransferInfoUtil.getPatient(transferInfo);
        // A record with no diagnoses leaves diseaseList empty, and submitCheck then asks for at
        // least one.
        if (transferInfo.getTransferDiagnosis() != null) {
            diseaseList.addAll(transferInfo.getTransferDiagnosis());
        }
        unit.setTransferInfo(transferInfo);
    }

    /**
     * Flexbox wraps the diagnosis tags onto as many lines as needed instead of one scrolling row.
     */
    private void initRv() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        rvTag.setLayoutManager(layoutManager);
        tagAdapter = new BaseQuickAdapter<TransferDiagnosisBean, BaseViewHolder>(R.layout.item_patient_disease_tag, diseaseList) {
            @Override
            protected void convert(BaseViewHolder helper, TransferDiagnosisBean item) {
                helper.setText(R.id.tvDisease, item.getDiagnosisName());
                ImageView ivTag = helper.itemView.findViewById(R.id.ivRemove);
                ivTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the item from the shared diseaseList, which the adapter also
                        // reads, and then redraws every tag.
                        diseaseList.remove(item);
                        tagAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rvTag.setAdapter(tagAdapter);
    }

    @Override
    public StartReferralContract.Presenter initPresenter() {
        return new StartReferralPresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.tvSubmit, R.id.llSelectPatient, R.id.llSelectHospital, R.id.llSelectDepartment, R.id.llAddScreenResult, R.id.clHospitalTitleShow})
    public void onViewClicked(View view) {
        // A true result means this view id was tapped too recently, so the tap is dropped.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSelectPatient:
                // Returning here skips the picker entirely; return and break have the same effect
                // at this point.
                if (isFromHigherLevelHospital) {
                    return;
                }
                if (isFromScale) {
                    return;
                }
                // In re-transfer mode the patient comes from the earlier transfer and cannot be
                // changed.
                if (transferInfo == null) {
                    SelectPatientActivity.launchForResult(activity);
                }
                break;
            case R.id.clHospitalTitleShow:
                if (isFromHigherLevelHospital) {
                    return;
                }
                // Tapping the shown hospital reopens the picker, except in in-hospital mode where
                // the hospital is fixed.
                if (!isInHospitalReferral) {
                    SelectRefHosActivity.launch(activity, medicalId);
                }
                break;
            case R.id.llSelectHospital:
                if (isFromHigherLevelHospital) {
                    return;
                }
                // Unlike the header, this row is not gated by isInHospitalReferral; it is only
                // reachable while no hospital is set, because showHospital hides it otherwise.
                SelectRefHosActivity.launch(activity, medicalId);
                break;
            case R.id.llSelectDepartment:
                if (isFromHigherLevelHospital) {
                    //发起转诊-> 上级转诊科室不可选择
                    return;
                }

                // The department picker needs a hospital id, so a hospital has to be chosen first.
                if (referralHospitalBean == null) {
                    ToastUtil.showMessage("请先选择转诊医院");
                    return;
                }
                if (!isInHospitalReferral) {
                    SelectDepartmentActivity.launchForResult(activity, medicalId, referralHospitalBean.getHosId());
                }
                break;
            case R.id.llAddScreenResult:
                // Screen results are looked up by the patient's custID, so a patient must be
                // chosen first; the current tags are passed along with it.
                if (patient == null) {
                    ToastUtil.showMessage("请先选择转诊患者");
                    return;
                }
                SelectScreenResultActivity.launchForResult(activity, diseaseList, patient.getCustID(), medicalId);
                break;
            case R.id.tvSubmit:
                submitCheck();
                break;
        }
    }

    private void changeSubmitStatus(boolean checkContent) {
    }

    /**
     * Shows the select prompt when no hospital is set, otherwise the hospital's cover image
     * (default icon as fallback) and name.
     */
    private void showHospital() {
        if (referralHospitalBean == null) {
            clHospitalTitleShow.setVisibility(View.GONE);
            clHospitalTitleSelect.setVisibility(View.VISIBLE);
        } else {
            clHospitalTitleShow.setVisibility(View.VISIBLE);
            clHospitalTitleSelect.setVisibility(View.GONE);
            GlideUtil.load(activity, R.mipmap.icon_hospital_default, referralHospitalBean.getHosCover(), oivHospitalImg);
            tvHospitalName.setText(referralHospitalBean.getHosName());
        }
    }

    /**
     * Same display as the non-null branch of showHospital, but does nothing on null; it is used
     * after the hospital picker returns.
     */
    private void showHospitalResult() {
        if (referralHospitalBean == null) {
            return;
        }
        clHospitalTitleShow.setVisibility(View.VISIBLE);
        clHospitalTitleSelect.setVisibility(View.GONE);
        GlideUtil.load(activity, R.mipmap.icon_hospital_default, referralHospitalBean.getHosCover(), oivHospitalImg);
        tvHospitalName.setText(referralHospitalBean.getHosName());
    }

    private void showDepartment() {
        if (departmentBean == null) {
            // Placeholder state: a light grey colour with the "please select" hint string.
            tvDepartment.setTextColor(Color.parseColor("#C3C9D3"));
            tvDepartment.setText(activity.getResources().getString(R.string.ma_select_hint));
        } else {
            tvDepartment.setTextColor(getResources().getColor(R.color.tv_common_black_190));
            // Shows both department names joined by a dash; for example, deptName "Internal
            // Medicine" and departmentName "Cardiology" give "Internal Medicine - Cardiology".
            tvDepartment.setText(departmentBean.getDeptName() + " - " + departmentBean.getDepartmentName());
        }
    }

    /**
     * Replaces the patient with the picker's result. Concatenating with an empty string turns a
     * null name into the text "null".
     */
    private void showPatient(Intent data) {
        patient = (Patient) data.getSerializableExtra(PATIENT_KEY);
        String name = patient.getCustName();
        tvPatient.setText(name + "");
        tvPatient.setTextColor(getResources().getColor(R.color.tv_common_black_190));
    }

    /**
     * Used at start-up; with no preset patient the row keeps its layout placeholder.
     */
    private void showPatient() {
        if (patient != null) {
            String name = patient.getCustName();
            tvPatient.setText(name + "");
            tvPatient.setTextColor(getResources().getColor(R.color.tv_common_black_190));
        }
    }

    /**
     * Checks hospital, department, patient and at least one diagnosis, in that order. The first
     * one missing shows its toast and stops, so only one message appears at a time.
     */
    private void submitCheck() {
        if (referralHospitalBean == null) {
            ToastUtil.showMessage("请选择医院");
            return;
        }
        if (departmentBean == null) {
            ToastUtil.showMessage("请选择科室");
            return;
        }
        if (patient == null) {
            ToastUtil.showMessage("请选择转诊患者");
            return;
        }
        if (diseaseList.size() == 0) {
            ToastUtil.showMessage("请添加筛查结果或诊断");
            return;
        }
        // The request is built only inside the callback that transferInfoPresenter invokes, so the
        // unit's media keys are read after its own handling has finished.
        transferInfoPresenter.checkParam(new TransferInfoPresenter.UnitListener() {
            @Override
            public void uploadFinishAction() {
                MedTransferInitiateRequest medTransferInitiateRequest = new MedTransferInitiateRequest();
                // The doctor id comes from the current session user.
                medTransferInitiateRequest.setDoctorId(manager.getSession().getUserId());
                medTransferInitiateRequest.setMedicalId(medicalId);
                medTransferInitiateRequest.setTransferDepartmentId(departmentBean.getDepartmentId());
                medTransferInitiateRequest.setTransferDepartmentName(departmentBean.getDepartmentName());
                medTransferInitiateRequest.setTransferDeptId(departmentBean.getDeptId());
                medTransferInitiateRequest.setTransferDeptName(departmentBean.getDeptName());
                medTransferInitiateRequest.setTransferDiagnosis(diseaseList);
                medTransferInitiateRequest.setTransferDiseaseDescription(unit.getEtText());
                medTransferInitiateRequest.setTransferHospitalId(referralHospitalBean.getHosId());
                medTransferInitiateRequest.setTransferHospitalName(referralHospitalBean.getHosName());
                // Images and voices are sent as the upload keys held in qiniuKeyCache, not as
                // local file paths.
                medTransferInitiateRequest.setTransferReportFile(qiniuKeyCache.getImages());
                medTransferInitiateRequest.setTransferVoice(qiniuKeyCache.getVoices());
                medTransferInitiateRequest.setTreatmentCusId(patient.getCustID());
                // A new referral sends an empty treatmentId, and a re-transfer reuses the earlier
                // one; the higher-level branch below overwrites it.
                medTransferInitiateRequest.setTreatmentId(transferInfo == null ? "" : transferInfo.getTreatmentId());
                // A transfer back from a higher-level hospital goes to referralRotary; every other
                // mode creates a new transfer.
                if (isFromHigherLevelHospital) {
                    medTransferInitiateRequest.setTreatmentId(treatmentId);
                    mPresenter.referralRotary(medTransferInitiateRequest);
                } else {
                    mPresenter.createMedTransferInitiate(medTransferInitiateRequest);
                }
            }
        });
    }

    @Override
    public void initiateResult(boolean success) {
        // On success, only the re-transfer and higher-level modes broadcast a state update, and
        // only re-transfer includes the transferId; a plain new referral just closes.
        if (success) {
            //更新必须转诊信息的状态
            if (transferInfo != null) {
                //重新发起转诊,通知状态
                Intent intent = new Intent("com.elrivia.help.UPDATE_REFERRAL_STATE");
                intent.putExtra("transferId", transferInfo.getTransferId());
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            } else if (isFromHigherLevelHospital) {
                Intent intent = new Intent("com.elrivia.help.UPDATE_REFERRAL_STATE");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
            finish();
        } else {
            // On failure the screen stays open with every field intact, so the user can submit
            // again.
            ToastUtil.showMessage("发起转诊失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases any player the cache holds, so audio does not keep playing after the
        // screen is gone.
        if (qiniuKeyCache.getMediaPlayer() != null) {
            qiniuKeyCache.getMediaPlayer().stop();
            qiniuKeyCache.getMediaPlayer().release();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When permission request 0x99 is granted, every voice whose isPlay flag is set gets
        // played again by index. A denial closes the screen.
        if (requestCode == 0x99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                boolean[] playStatus = getIsPlay();
                for (int i = 0; i < playStatus.length; i++) {
                    if (playStatus[i]) {
                        transferInfoPresenter.playVoice(i);
                    }
                }


            } else {
                ToastUtil.showMessage("未获得播放权限");
                finish();
            }
        }
    }


//    ================================= pic upload ============================================================================================

    private List<LocalMedia> selectedPictures = new ArrayList<>();//选择的图片

    /**
     * Creates a new loading dialog only when none is showing, so repeated calls do not stack
     * dialogs.
     */
    private void showToughDialog() {
        if (loadView == null || !loadView.isShowing()) {
            loadView = new LoadView(StartReferralActivity.this, "图片上传中", false);
            loadView.show();
        }
    }

    /**
     * Clearing the reference means the next showToughDialog builds a fresh dialog.
     */
    private void hideToughDialog() {
        if (loadView != null && loadView.isShowing()) {
            loadView.dismiss();
            loadView = null;
        }
    }

    /**
     * Retry uploads the same selectedPictures again; cancel clears them and leaves the unit's
     * images as they were.
     */
    private void showReUploadDialog() {
        // 创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置参数
        builder.setMessage("图片上传失败，是否重新上传?")
                .setCancelable(true)
                .setPositiveButton("确定", (di, i) -> {
                    pictureUploadLogic(selectedPictures);
                    di.dismiss();

                }).setNegativeButton("取消", (di, i) -> {
            selectedPictures.clear();
            di.dismiss();
        });
        builder.show();

    }

    /**
     * Stores the token. If pictures were picked before it arrived, their upload resumes here;
     * otherwise the loading dialog is dismissed.
     */
    @Override
    public void setQiNiuToken(String qiNiuToken) {
        qiniuKeyCache.setQiNiuToken(qiNiuToken);
        if (selectedPictures != null && selectedPictures.size() > 0) {
            pictureUploadLogic(selectedPictures);
        } else {
            hideToughDialog();
        }

    }

    @Override
    public void onSetQiNiuTokenFailed(String msg) {
        hideToughDialog();
        ToastUtil.showMessage(msg);
    }


    /**
     * Without a token it only asks for one, and setQiNiuToken calls back in here once the token
     * arrives.
     */
    private void pictureUploadLogic(List<LocalMedia> selectedPictures) {

        //进入逻辑进行上传
        if (qiniuKeyCache.getQiNiuToken() != null) {
            QiNiuUtils.start();
            for (int i = 0; i < selectedPictures.size(); i++) {
                String numLetter = getUUID();
                // Each file gets its own random key and is sent together with the total count of
                // files.
                QiNiuUtils.upLoadImgs(selectedPictures.get(i).getRealPath(), numLetter, selectedPictures.size(), qiniuKeyCache.getQiNiuToken(), callback);
            }
        } else {
            mPresenter.getQnToken();
        }

    }

    /**
     * Pairs key i with selectedPictures entry i, then adds the results to the unit view and ends
     * the upload.
     */
    QiNiuUtils.OnUploadCompleteCallback callback = new QiNiuUtils.OnUploadCompleteCallback() {
        @Override
        public void onUploadComplete(ArrayList<String> key, ArrayList<String> name) {

            List<TransferReportFile> images = new ArrayList<>();
            for (int i = 0; i < key.size(); i++) {
                TransferReportFile image = new TransferReportFile();
                // The local path is kept as fullUrl so the image can be shown without downloading
                // it again; the key is what is submitted.
                image.setFullUrl(selectedPictures.get(i).getRealPath());
                image.setKey(key.get(i));
                images.add(image);
            }

            unit.addNewImages(images);

            // Clearing after success stops a later token arrival from uploading the same pictures
            // a second time.
            selectedPictures.clear();
            hideToughDialog();

        }

        @Override
        public void onUploadError() {
            hideToughDialog();
            // The pictures are dropped on error, so the user must pick them again.
            selectedPictures.clear();
            ToastUtil.showMessage("图片上传失败,请重试");
        }

    };


    /**
     * A random UUID with its dashes removed, which gives 32 lowercase hex characters, used as an
     * upload key.
     */
    private String getUUID() {

        return UUID.randomUUID().toString().replace("-", "").toLowerCase();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, or results without data, change nothing.
        if (resultCode == RESULT_OK && data != null) {

            // Replaces any earlier pending pictures with the new picks and starts uploading them,
            // showing the loading dialog first.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {//相册
                showToughDialog();
                selectedPictures.clear();
                selectedPictures.addAll(PictureSelector.obtainMultipleResult(data));
                pictureUploadLogic(selectedPictures);

            } else if (requestCode == RC_HOSPITAL) {
                ReferralHospitalBean hos = (ReferralHospitalBean) data.getSerializableExtra(HOSPITAL_KEY);
                // Picking the same hospital again keeps the chosen department. For example, with
                // current hosId "A", picking "A" changes nothing, while picking "B" clears the
                // department and redraws both rows.
                if (referralHospitalBean == null || !hos.getHosId().equals(referralHospitalBean.getHosId())) {
                    referralHospitalBean = hos;
                    departmentBean = null;
                    showDepartment();
                    showHospitalResult();
                }
            } else if (requestCode == RC_DEPARTMENT) {
                // A result without the extra sets the department to null and shows the placeholder
                // again.
                departmentBean = (ReferralHospitalDepartmentBean) data.getSerializableExtra(DEPARTMENT_KEY);
                showDepartment();
            } else if (requestCode == RC_PATIENT) {
                showPatient(data);
            } else if (requestCode == RC_SCREEN_RESULT) {
                // A null result becomes an empty list, which removes every tag; the list is
                // refilled in place so the adapter stays bound to it.
                List<TransferDiagnosisBean> jsonString = (List<TransferDiagnosisBean>) data.getSerializableExtra(DISEASE_KEY);
                if (jsonString == null) {
                    jsonString = new ArrayList<>();
                }
                diseaseList.clear();
                diseaseList.addAll(jsonString);
                tagAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wires the unit view's callbacks and hint. new Handler() binds to the calling thread's
     * Looper, so this must run on a thread that has one, such as the main thread.
     */
    public void setUnitView(String title, TransferInfoUnitView.OnClickListener clickListener, TransferInfoUnitView.OnTouchListener onTouchListener, TransferInfoRecordUploadController.onPlayClickListener onPlayClickListener, String hint) {
        unit.setTvRecyclerTitleView(title);
        unit.initVoiceRecorder(new Handler());
        unit.setOnViewClickListener(clickListener);

        unit.setOnVoiceTouchListener(onTouchListener);


        unit.setPlayClickListener(onPlayClickListener);

        // The unit reports an empty or filled description through changeSubmitStatus.
        unit.setSubmitContentEmptyListener(this::changeSubmitStatus);
        unit.setEtHint(hint);
    }

    public void setUnitResetVoiceViewState() {
        unit.resetVoiceViewState();
    }


    /**
     * Shows or hides the loading overlay and starts or stops its animation to match.
     */
    public void setLlLoadingView(boolean b) {
        llLoading.setVisibility(b ? View.VISIBLE : View.GONE);
        ivLoading.animator(b);
    }

    /**
     * One flag per voice; onRequestPermissionsResult replays the ones that are set.
     */
    public boolean[] getIsPlay() {
        return unit.getParam().getIsPlay();
    }

    public List<TransferInfoUnitParam.VoiceBean> getVoicesListData() {
        return unit.getParam().getVoices();
    }

    public String getEtHintValue() {
        return unit.getEtText();
    }

    /**
     * Set only through setQiniuKeyCache, and both onDestroy and the submit callback use it, so it
     * must be set before either of them runs.
     */
    private TransferInfoQiniuKeyCache qiniuKeyCache;

    public TransferInfoQiniuKeyCache getQiniuKeyCache() {
        return qiniuKeyCache;
    }

    public void setQiniuKeyCache(TransferInfoQiniuKeyCache qiniuKeyCache) {
        this.qiniuKeyCache = qiniuKeyCache;
    }

    /**
     * Adds the audio permissions to needPermissions, then returns the checker's verdict on the
     * whole list.
     */
    public boolean askForVideoPermission() {
        ChatPermissionHelper.setupAudioPermission(needPermissions);

        //申请允许权限
        return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
    }


}

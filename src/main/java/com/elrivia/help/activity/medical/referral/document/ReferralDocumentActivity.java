package com.elrivia.help.activity.medical.referral.document;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.document.impl.DispositionMedTransferRequest;
import com.elrivia.help.activity.medical.referral.document.impl.QiniuHandler;
import com.elrivia.help.activity.medical.referral.document.impl.ReferralDocumentContract;
import com.elrivia.help.activity.medical.referral.document.impl.ReferralDocumentPresenterImpl;
import com.elrivia.help.activity.medical.referral.document.impl.SaveDisposalRequest;
import com.elrivia.help.activity.medical.referral.document.impl.TransferInfoUtil;
import com.elrivia.help.activity.medical.referral.document.impl.TransferState;
import com.elrivia.help.activity.medical.referral.impl.TransferInfoUnitView;
import com.elrivia.help.activity.medical.referral.start.StartReferralActivity;
import com.elrivia.help.activity.medical.referral.state.impl.TransferDiagnosisBean;
import com.elrivia.help.activity.medical.referral.state.impl.TransferHistoryListBean;
import com.elrivia.help.activity.medical.referral.state.impl.TransferInfo;
import com.elrivia.help.activity.team.chat.ChatActivity;
import com.elrivia.help.bean.doctor.DocDetailRequest;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.QiNiuUtils;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.dialog.DisposeDialog;
import com.elrivia.help.view.dialog.RefuseDialog;
import com.elrivia.help.view.dialog.SignDialog;
import com.hyphenate.easeui.utils.HxChatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ReferralDocumentActivity extends MvpActivity<ReferralDocumentContract.Presenter>
        implements ReferralDocumentContract.View {
    private static final String TAG = ReferralDocumentActivity.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReferralStatus)
    TextView tvReferralStatus;
    @BindView(R.id.tvReferralTime)
    TextView tvReferralTime;
    @BindView(R.id.ivPatientImg)
    ImageView ivPatientImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.tvDocTitle)
    TextView tvDocTitle;
    @BindView(R.id.tvDoctorName)
    TextView tvDoctorName;
    @BindView(R.id.tvOrganTitle)
    TextView tvOrganTitle;
    @BindView(R.id.tvOrganName)
    TextView tvOrganName;
    @BindView(R.id.llTitleAcceptTime)
    LinearLayout llTitleAcceptTime;
    @BindView(R.id.tvAcceptTime)
    TextView tvAcceptTime;
    @BindView(R.id.tvDiagnose)
    TextView tvDiagnose;
    @BindView(R.id.unit)
    TransferInfoUnitView unit;

    @BindView(R.id.rvReferralHistory)
    RecyclerView rvReferralHistory;
    @BindView(R.id.tvReferralHistoryTitle)
    TextView tvReferralHistoryTitle;

    @BindView(R.id.llHandle)
    LinearLayout llHandle;
    @BindView(R.id.tvHandleTitle)
    TextView tvHandleTitle;
    @BindView(R.id.tvHandleTime)
    TextView tvHandleTime;
    @BindView(R.id.tvHandleDescription)
    TextView tvHandleDescription;
    @BindView(R.id.ivDoctorSign)
    ImageView ivDoctorSign;
    @BindView(R.id.llDisposePerson)
    LinearLayout llDisposePerson;
    @BindView(R.id.llDisposeDepartment)
    LinearLayout llDisposeDepartment;
    @BindView(R.id.llDisposeResult)
    LinearLayout llDisposeResult;
    @BindView(R.id.tvHandleDoctor)
    TextView tvHandleDoctor;
    @BindView(R.id.tvHandleDepartment)
    TextView tvHandleDepartment;
    @BindView(R.id.tvHandleResult)
    TextView tvHandleResult;
    @BindView(R.id.tvSignAreaTip)
    TextView tvSignAreaTip;

    @BindView(R.id.llWaitSubmit)
    LinearLayout llWaitSubmit;
    @BindView(R.id.tvRefuseSubmit)
    TextView tvRefuseSubmit;
    @BindView(R.id.tvDivider)
    TextView tvDivider;
    @BindView(R.id.tvAcceptSubmit)
    TextView tvAcceptSubmit;

    @BindView(R.id.tvReferralAgain)
    TextView tvReferralAgain;
    @BindView(R.id.tvReferralBack)
    TextView tvReferralBack;
    @BindView(R.id.tvReferralDispose)
    TextView tvReferralDispose;

    private String transferId;
    private QiniuHandler qiniuHandler;
    private TransferInfo transferInfo;// 转诊单
    private BroadcastReceiver receiver;

    private SignDialog signDialog; // 接诊签名
    private RefuseDialog refuseDialog; // 拒诊
    private DisposeDialog disposeDialog;
    private BaseQuickAdapter adapterHistory;
    private List<TransferHistoryListBean> historyListBeans = new ArrayList<TransferHistoryListBean>();
    private TransferState transferState = TransferState.AlreadyReferral; // 转诊状态
    private boolean isShowOnly = false; // 是否只是查看
    private boolean isHistory = false; // 判断是否显示历史记录
    private DoctorCommunicateListener doctorCommunicateListener = null;

    public static void launch(Context context, String transferId) {
        Intent intent = new Intent(context, ReferralDocumentActivity.class);
        intent.putExtra("transferId", transferId);
        context.startActivity(intent);
    }

    public static void launchShowOnly(Context context, String transferId) {
        Intent intent = new Intent(context, ReferralDocumentActivity.class);
        intent.putExtra("transferId", transferId);
        intent.putExtra("isShowOnly", true);
        context.startActivity(intent);
    }

    public static void launchShowHistory(Context context, String transferId) {
        Intent intent = new Intent(context, ReferralDocumentActivity.class);
        intent.putExtra("transferId", transferId);
        intent.putExtra("isShowOnly", true);
        intent.putExtra("isHistory", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        tvTitle.setText("查看转诊单");

        Intent intent = getIntent();
        transferId = intent.getStringExtra("transferId");
        isShowOnly = intent.getBooleanExtra("isShowOnly", false);
        isHistory = intent.getBooleanExtra("isHistory", false);

        mPresenter.getRestMedTransferInfo(transferId);

        // 接诊签名后上传成功
        qiniuHandler = new QiniuHandler(activity, new QiniuHandler.UploadListener() {
            @Override
            public void afterUpload(String headImgUrl) {
                Log.e(TAG, headImgUrl);
                DispositionMedTransferRequest request = new DispositionMedTransferRequest();
                request.setTransferId(transferId);
                request.setTransferReceptionDoctorId(manager.getSession().getUserId());
                request.setTransferReceptionDoctorSignature(headImgUrl);
                request.setTransferState(Integer.parseInt(TransferState.Accepted.getCode()));
                mPresenter.dispositionMedTransfer(request);
            }
        });
        initRv();
        initBroadcast();
    }

    private void initBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "com.elrivia.help.UPDATE_REFERRAL_STATE":
                        finish();
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivia.help.UPDATE_REFERRAL_STATE");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_referral_document;
    }

    @Override
    public ReferralDocumentContract.Presenter initPresenter() {
        return new ReferralDocumentPresenterImpl(this);
    }

    @Override
    public void showTransferInfo(TransferInfo transferInfo) {
        try {
            if (transferInfo == null) {
                ToastUtil.showMessage("没有有效的转诊单数据");
                return;
            }
            this.transferInfo = transferInfo;

            // 设置转诊状态
            setTransferState(transferInfo.getTransferState());
            // 设置转诊时间
            tvReferralTime.setText(transferInfo.getTransferTime());
            // 设置状态text
            decorateStatusText(transferInfo);
            // 设置患者头像
            GlideUtil.load(activity, R.drawable.ease_default_avatar, transferInfo.getCusHeadSculpture(), ivPatientImg);
            // 设置患者名字
            tvName.setText(transferInfo.getCusName());
            // 设置患者年龄
            String weekStr = TextUtils.isEmpty(transferInfo.getGestationalWeek()) ? "" : "、" + transferInfo.getGestationalWeek();
            tvAge.setText("(" + getSexText(transferInfo.getCusSex()) + transferInfo.getCusAge() + weekStr + ")");
            if (transferState == TransferState.Wait) {
                // 未接诊的状态下
                tvDoctorName.setText(transferInfo.getTreatmentDoctorName());
                tvOrganName.setText(transferInfo.getTreatmentHospitalName());
                tvDocTitle.setText("转诊医生：");
                tvOrganTitle.setText("转诊机构：");
            } else if (transferState == TransferState.Accepted) {
                // 已接诊的状态下
                if (isMe(transferInfo)) {
                    tvDocTitle.setText("接诊医生：");
                    tvOrganTitle.setText("接诊机构：");
                    tvDoctorName.setText(transferInfo.getTransferReceptionDoctorName());
                    tvOrganName.setText(transferInfo.getTransferHospitalName());
                } else {
                    tvDocTitle.setText("转诊医生：");
                    tvOrganTitle.setText("转诊机构：");
                    tvDoctorName.setText(transferInfo.getTreatmentDoctorName());
                    tvOrganName.setText(transferInfo.getTreatmentHospitalName());
                }
            } else if (transferState == TransferState.Refuse) {
                tvDoctorName.setText(transferInfo.getTransferReceptionDoctorName());
                tvOrganName.setText(transferInfo.getTransferHospitalName());
                tvDocTitle.setText("接诊医生：");
                tvOrganTitle.setText("接诊机构：");
            }
            // 接诊时间
            tvAcceptTime.setText(transferInfo.getTransferReceptionTime());
            llTitleAcceptTime.setVisibility(transferState == TransferState.Accepted ? View.VISIBLE : View.GONE);
            // 设置诊断内容
            tvDiagnose.setText(getDiagnosisText(transferInfo.getTransferDiagnosis()));
            // 设置病例描述
            unit.showInDisplayMode(
                    transferInfo.getTransferDiseaseDescription(),
                    transferInfo.getTransferReportFile(),
                    transferInfo.getTransferVoice()
            );
            // 转诊记录
            refreshRv(transferInfo.getTransferHistoryList());

            // 如果有数据 显示处置情况
            if (isDisposed(transferInfo)) {
                llHandle.setVisibility(View.VISIBLE);

                // 处置时间
                tvHandleTime.setText(transferInfo.getTransferDisposeTime());
                // 处置情况
                tvHandleDescription.setText(transferInfo.getTransferReceptionIdea());

                if (isHistory || transferState == TransferState.Refuse) {
                    tvHandleTitle.setText("处置");
                    llDisposePerson.setVisibility(View.VISIBLE);
                    llDisposeDepartment.setVisibility(View.VISIBLE);
                    llDisposeResult.setVisibility(View.VISIBLE);
                    tvHandleDoctor.setText(transferInfo.getTransferReceptionDoctorName());
                    tvHandleDepartment.setText(transferInfo.getTransferHospitalName());
                    // 是否接受
                    tvHandleResult.setText(transferState == TransferState.Accepted ? "确认接收" : "拒绝接收");
                    tvHandleResult.setTextColor(Color.parseColor(transferState == TransferState.Accepted ? "#4DA0F3" : "#FF6B65"));
                } else {
                    tvHandleTitle.setText("处置结果");
                }
            }

            // 按钮控制显示
            if (isShowOnly) {
                llWaitSubmit.setVisibility(View.GONE);
                tvReferralAgain.setVisibility(View.GONE);
                tvReferralDispose.setVisibility(View.GONE);
                tvReferralBack.setVisibility(View.GONE);
            } else {
                llWaitSubmit.setVisibility(transferState == TransferState.Wait ? View.VISIBLE : View.GONE);
                if (transferState == TransferState.Wait) {
                    changeRefuseButtonVisibility(transferInfo.getRejectButtonIsShow());
                }
                tvReferralAgain.setVisibility(transferState == TransferState.Refuse ? View.VISIBLE : View.GONE);
                tvReferralDispose.setVisibility(transferState == TransferState.Accepted && !isDisposed(transferInfo) ? View.VISIBLE : View.GONE);
                tvReferralBack.setVisibility(
                        transferState == TransferState.Accepted &&
                                isDisposed(transferInfo) &&
                                transferInfo.isRotationButtonIsShow()  // 转回转诊是否显示
                                ? View.VISIBLE : View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.ivBack, R.id.tvAcceptSubmit, R.id.tvRefuseSubmit, R.id.ivCall,
            R.id.tvReferralAgain, R.id.tvReferralDispose, R.id.tvReferralBack, R.id.tvDoctorName})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack: // 返回
                finish();
                break;
            case R.id.tvDoctorName:
            case R.id.ivCall: // 和医生私信交流
                if (transferInfo != null) {
                    if (doctorCommunicateListener == null) {
                        doctorCommunicateListener = new DoctorCommunicateListener(transferInfo);
                    }
                    doctorCommunicateListener.onClick(view);
                }
                break;
            case R.id.tvAcceptSubmit: // 接诊确认 第1步：在dialog的【确认】这里 去截取手签的内容
                signDialog = new SignDialog(activity, new SignDialog.OnButtonClickListener() {
                    @Override
                    public void onYesClick() {
                        showLoading();
                        signDialog.saveImage(); // 保存签名图片
                    }

                    @Override
                    public void onNoClick() {
                        signDialog.dismiss();
                    }

                    // 保存最终手签后的图片成功
                    @Override
                    public void onFetchPicPath(String picPath) {
                        hideLoading();
                        // 第2步：拿到第1步截取的手签内容，去上传七牛
                        qiniuHandler.setHeadImgPath(picPath);
                        if (TextUtils.isEmpty(qiniuHandler.getUploadToken())) {
                            QiNiuUtils.getUploadToken(activity, qiniuHandler);
                        } else {
                            QiNiuUtils.getUpimg(picPath, "", qiniuHandler, qiniuHandler.getUploadToken());
                        }
                    }
                });
                signDialog.show();
                break;
            case R.id.tvRefuseSubmit: // 拒诊
                refuseDialog = new RefuseDialog(activity, new RefuseDialog.OnButtonClickListener() {
                    @Override
                    public void onYesClick(String content) {
                        DispositionMedTransferRequest request = new DispositionMedTransferRequest();
                        request.setTransferId(transferId);
                        request.setTransferReceptionDoctorId(manager.getSession().getUserId());
                        request.setTransferReceptionIdea(content);
                        request.setTransferState(Integer.parseInt(TransferState.Refuse.getCode()));
                        mPresenter.dispositionMedTransfer(request);
                    }

                    @Override
                    public void onNoClick() {
                        refuseDialog.dismiss();
                    }
                });
                refuseDialog.show();
                break;
            case R.id.tvReferralAgain: //再次转诊
                StartReferralActivity.launchTransferAgain(activity, transferInfo);
                finish();
                break;
            case R.id.tvReferralBack: //转回基层医院
                StartReferralActivity.launchTransferBackToLowerHospital(activity, transferInfo.getMedicalId(),
                        transferInfo.getTreatmentId(),
                        TransferInfoUtil.getHospital(transferInfo),
                        TransferInfoUtil.getDepartment(transferInfo),
                        TransferInfoUtil.getPatient(transferInfo)
                );
                break;
            case R.id.tvReferralDispose: // 处置
                showDisposeDialog();
                break;
        }
    }

    private void showDisposeDialog() {
        disposeDialog = new DisposeDialog(activity, new DisposeDialog.OnButtonClickListener() {
            @Override
            public void onYesClick(String result) {
                SaveDisposalRequest request = new SaveDisposalRequest();
                request.setDoctorId(manager.getSession().getUserId());
                request.setTransferId(transferInfo.getTransferId());
                request.setTransferReceptionIdea(result);
                mPresenter.saveDisposal(request);
            }

            @Override
            public void onNoClick() {
                disposeDialog.dismiss();
            }
        });
        disposeDialog.show();
    }

    // 保存处置情况成功
    @Override
    public void onSaveDisposal(boolean result) {
        ToastUtil.showMessage("处置结果成功");
        if (disposeDialog != null && disposeDialog.isShowing()) {
            disposeDialog.dismiss();
            disposeDialog = null;
            Intent intent = new Intent("com.elrivia.help.UPDATE_REFERRAL_STATE");
            intent.putExtra("transferId", transferId);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            finish();
        }
    }

    private interface DoctorFriendInfoInterface {
        void onDoctorInfoFetch(SearchDoctorBean doctor);
    }

    public void getFriendInfo(String id, final DoctorFriendInfoInterface doctorFriendInfoInterface) {
        showLoading("加载中...");
        DocDetailRequest request = new DocDetailRequest();
        request.setLoginDoctorId(manager.getSession().getUserId());
        request.setFriendInfo(id);
        Call call = server.getService().selectDocFriendDetail(request);
        mRetrofitManager.call(call, new RetrofitCallback<SearchDoctorBean>() {
            @Override
            public void success(SearchDoctorBean result) {
                hideLoading();
                doctorFriendInfoInterface.onDoctorInfoFetch(result);
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
    }

    private void initRv() {
        adapterHistory = new BaseQuickAdapter<TransferHistoryListBean, BaseViewHolder>(R.layout.item_rm_history, historyListBeans) {
            @Override
            protected void convert(BaseViewHolder helper, TransferHistoryListBean item) {
                helper.setText(R.id.tvHistoryOrgan, item.getTransferHospitalName());
                helper.setText(R.id.tvHistoryReferralTime, item.getTransferTime());
                helper.itemView.findViewById(R.id.llReferralHistory).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReferralDocumentActivity.launchShowHistory(activity, item.getTransferId());
                    }
                });
            }
        };
        rvReferralHistory.setAdapter(adapterHistory);
        rvReferralHistory.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    }

    private void refreshRv(List<TransferHistoryListBean> transferHistoryList) {
        historyListBeans.clear();
        if (transferHistoryList != null) {
            historyListBeans.addAll(transferInfo.getTransferHistoryList());
            rvReferralHistory.setVisibility(View.VISIBLE);
            tvReferralHistoryTitle.setVisibility(View.VISIBLE);
        } else {
            rvReferralHistory.setVisibility(View.GONE);
            tvReferralHistoryTitle.setVisibility(View.GONE);
        }
        adapterHistory.notifyDataSetChanged();
    }

    private String getSexText(String sex) {
        return TextUtils.equals("1", sex) ? "男、" : "女、";
    }

    private boolean isMe(TransferInfo transferInfo) {
        if (manager.getSession().getUserId().equals(transferInfo.getTransferDoctorId())) {
            return true;
        } else {
            return false;
        }
    }

    private void changeRefuseButtonVisibility(boolean isVisible) {
        if (isVisible) {
            tvRefuseSubmit.setVisibility(View.VISIBLE);
            tvDivider.setVisibility(View.VISIBLE);
        } else {
            tvRefuseSubmit.setVisibility(View.GONE);
            tvDivider.setVisibility(View.GONE);
        }
    }

    // 接诊成功或拒绝回调
    @Override
    public void dispositionResult(boolean result) {
        if (result) {
            // 关闭签名窗口
            if (signDialog != null && signDialog.isShowing()) {
                ToastUtil.showMessage("接诊成功");
                signDialog.dismiss();
                signDialog = null;
                ReferralAcceptSuccessActivity.launch(activity, transferId);
                finish();
            }
            // 关闭拒绝窗口
            if (refuseDialog != null && refuseDialog.isShowing()) {
                ToastUtil.showMessage("转诊已拒绝");
                refuseDialog.dismiss();
                refuseDialog = null;
                Intent intent = new Intent("com.elrivia.help.UPDATE_REFERRAL_STATE");
                intent.putExtra("transferId", transferId);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                finish();
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.elrivia.help.updateUser")); // 更新user
            LocalBroadcastManager.getInstance(getActContext()).sendBroadcast(new Intent("com.elrivia.help.notice.workrefresh")); //刷新待办
        } else {
            ToastUtil.showMessage("请求失败");
        }
    }


    // 是否处置，有无处置意见
    private boolean isDisposed(TransferInfo transferInfo) {
        return TextUtils.isEmpty(transferInfo.getTransferReceptionIdea()) ? false : true;
    }

    private void decorateStatusText(TransferInfo transferInfo) {
        String statusStr = transferState.getText();
        if (transferState.equals(TransferState.Accepted)) { // 只有在已接诊的情况下才判断是否已处置
            if (isDisposed(transferInfo)) {
                statusStr += "-已处置";
                tvReferralStatus.setTextColor(getResources().getColor(transferState.getColor()));
                tvReferralStatus.setBackground(getDrawable(transferState.getBg()));
            } else {
                statusStr += "-未处置";
                tvReferralStatus.setTextColor(getResources().getColor(TransferState.AcceptedNotDisposed.getColor()));
                tvReferralStatus.setBackground(getDrawable(TransferState.AcceptedNotDisposed.getBg()));
            }
        } else if (transferState.equals(TransferState.Wait)) {
            if (isMe(transferInfo)) { // 判断我是否转诊医生
                statusStr += "-未处置";
                tvReferralStatus.setTextColor(getResources().getColor(TransferState.AcceptedNotDisposed.getColor()));
                tvReferralStatus.setBackground(getDrawable(TransferState.AcceptedNotDisposed.getBg()));
            } else {
                tvReferralStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            tvReferralStatus.setTextColor(getResources().getColor(transferState.getColor()));
            tvReferralStatus.setBackground(getDrawable(transferState.getBg()));
        }
        tvReferralStatus.setText(statusStr);

        // 是否是历史记录
        if (isHistory) {
            tvReferralStatus.setVisibility(View.INVISIBLE);
        }
    }

    private String getDiagnosisText(List<TransferDiagnosisBean> diagnosisBeans) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("诊断：");
        if (diagnosisBeans != null && diagnosisBeans.size() > 0) {
            for (TransferDiagnosisBean bean : diagnosisBeans) {
                buffer.append(bean.getDiagnosisName());
                buffer.append("、");
            }
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    private void setTransferState(int transferState) {
        switch (transferState) {
            case 0:
                this.transferState = TransferState.AlreadyReferral;
                break;
            case 1:
                this.transferState = TransferState.Wait;
                break;
            case 2:
                this.transferState = TransferState.Accepted;
                break;
            case 3:
                this.transferState = TransferState.Refuse;
                break;
        }
    }

    private class DoctorCommunicateListener implements View.OnClickListener {
        private TransferInfo transferInfo;

        public DoctorCommunicateListener(TransferInfo transferInfo) {
            this.transferInfo = transferInfo;

        }

        @Override
        public void onClick(View v) {
            String friendId = null;
            boolean isMe = isMe(transferInfo); // 我是否是转诊医生
            if (transferState == TransferState.Wait) {
                if (isMe) {
                    // 我是转诊医生 不需要交流
                    return;
                }
                // 未接诊状态的话 联系转诊医生
                friendId = transferInfo.getTransferDoctorId();
            } else if (transferState == TransferState.Accepted || transferState == TransferState.Refuse) {
                // 已经接诊或拒绝 则 如果我是转诊医生，联系接诊医生，否则联系转诊医生
                friendId = isMe ? transferInfo.getTransferReceptionDoctorId() : transferInfo.getTransferDoctorId();
            } else {
                return;
            }
            // 调用【查看医生信息】接口，取hxid，开启对话界面
            getFriendInfo(friendId, new DoctorFriendInfoInterface() {
                @Override
                public void onDoctorInfoFetch(SearchDoctorBean doctor) {
                    String hxId = doctor.getUserHxCode();
                    if (!TextUtils.isEmpty(hxId)) {
                        HashMap<String, String> requestMap = new HashMap<>();
                        requestMap.put(HxChatHelper.CHAT_USER_NAME, doctor.getUserName());
                        requestMap.put(HxChatHelper.CHAT_USER_ACATAR, doctor.getUserHeadSculpture());
                        requestMap.put(HxChatHelper.CHAT_USER_TYPE, "3"); // 医生固定为3
                        requestMap.put(HxChatHelper.CHAT_USER_HX, doctor.getUserHxCode());
                        requestMap.put(HxChatHelper.CHAT_USER_SEX, "1");
                        requestMap.put(HxChatHelper.CHAT_USER_ISFRIEND, String.valueOf(doctor.getIsFriend()));
                        ChatActivity.launch(getActContext(), hxId);
                    }
                }
            });
        }
    }
}

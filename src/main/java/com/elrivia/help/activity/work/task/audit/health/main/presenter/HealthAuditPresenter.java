/*
 * Drives the health-plan audit screen for a HealthAuditActivity. initialize builds the
 * ActivityParam from intent extras, creates the scale and report adapters, wires the title tabs
 * and the health-plan web view, and then, only if a review detail was passed in, fetches the
 * patient's record. A successful fetch goes to setPageParam, which fills the header, the info
 * panel and both lists; a failed one shows the error and closes the page.
 * finishPatientInfoInProject marks the task done on the server. All shared state lives in the
 * activity's ActivityParam, which the other methods read back through getParam().
 */
package com.elrivia.help.activity.work.task.audit.health.main.presenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.elrivia.help.activity.patient.file.main.parameter.PatientFileInfoViewParam;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.course.mine.view.TitleButtonView;
import com.elrivia.help.activity.work.task.audit.group.view.UnitButtonView;
import com.elrivia.help.activity.work.task.audit.health.main.HealthAuditActivity;
import com.elrivia.help.activity.work.task.audit.health.main.paramter.ActivityParam;
import com.elrivia.help.bean.work.PendingTaskDetailBean;
import com.elrivia.help.bean.work.ScaleVoListBean;
import com.elrivia.help.bean.work.task.FinishPatientInfoInProjectParam;
import com.elrivia.help.bean.work.task.GetPatientInfoInProjectBean;
import com.elrivia.help.bean.work.task.GetPatientInfoInProjectParam;
import com.elrivia.help.bean.work.task.ReportVoListBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.dialog.HintDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HealthAuditPresenter {

    private HealthAuditActivity activity;
    private GetPatientInfoInProjectBean value;

    public HealthAuditPresenter(HealthAuditActivity activity) {
        this.activity = activity;
    }

    /**
     * 页面初始化
     */
    public void initialize() {
        // The param object must be set first, because every following step reads and writes it
        // through getParam().
        activity.setParam(new ActivityParam());
        activity.getParam().setTaskId(activity.getIntent().getStringExtra("taskId"));
        activity.getParam().setProcessed(activity.getIntent().getBooleanExtra("isProcessed", false));
        // When the extra is absent the cast yields null; then no web view URL is set and no fetch
        // is made below.
        activity.getParam().setHealthPrescriptionReviewDetailVo((PendingTaskDetailBean.HealthPrescriptionReviewDetailVo) activity.getIntent().getSerializableExtra("bean"));
        activity.getParam().setScaleAdapter(getScaleAdapter());
        activity.getParam().setReportAdapter(getReportAdapter());

        activity.setTvTitleView("健康方案审核");
        if (activity.getParam().getHealthPrescriptionReviewDetailVo() != null) {
            // The constant is joined directly with the query text, with no separator added here; a
            // patient id of 42 gives the constant followed by custId=42.
            final String url = Constants.H5.PATIENT_HEALTH_PLAN + "custId=" + activity.getParam().getHealthPrescriptionReviewDetailVo().getPatientId();
            activity.setWvRightValue(url);
        }
        // The left tab selects page true and the right tab page false.
        activity.setTbvTitleListener(new TitleButtonView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                activity.selectPage(true);
            }

            @Override
            public void onRightClick() {
                activity.selectPage(false);
            }
        });
        activity.setTbvTitleView("患者信息", "健康方案");
        activity.setRecyclerScaleView(activity.getParam().getScaleAdapter());
        activity.setRecyclerReportView(activity.getParam().getReportAdapter());
        activity.processVisibility(activity.getParam().isProcessed());

        //上一个界面带过来的数据不为null时才请求
        if (activity.getParam().getHealthPrescriptionReviewDetailVo() != null) {
            // The request reads several ids from the review detail, so it can only run when that
            // detail is present.
            getPatientInfoInProject();
        }
    }

    /**
     * 获取量表清单适配器
     */
    private BaseQuickAdapter<ScaleVoListBean, BaseViewHolder> getScaleAdapter() {
        // Each scale row shows the scale name and its fill state, and opens the scale's web form
        // on click.
        return new BaseQuickAdapter<ScaleVoListBean, BaseViewHolder>(R.layout.item_group_audit_scale) {
            @Override
            protected void convert(BaseViewHolder helper, ScaleVoListBean item) {
                UnitButtonView view = helper.itemView.findViewById(R.id.uvb);
                view.setTvTextView(item.getScaleName() == null ? "" : item.getScaleName());
                // Nested choice: a null status gives an empty label, status 1 gives the first
                // label, and any other value, such as 2, gives the second.
                view.setContextView(item.getMfoStatus() != null ? item.getMfoStatus() == 1 ? "未填写" : "已填写" : "");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        // Six query values joined by &; string concatenation turns any null value
                        // into the text null rather than dropping the key.
                        final String url = Constants.H5.HEALTH_PLAN_SCALE +
                                "mfoFormid=" + item.getMfoFormid() + "&" +
                                "mfoFormres=" + item.getMfoFormres() + "&" +
                                "mfoStatus=" + item.getMfoStatus() + "&" +
                                "serviceId=" + item.getMfoGroupid() + "&" +
                                "doctorId=" + DoctorManager.getInstance().getSession().getUserId() + "&" +
                                "servicePersonnelId=" + item.getMfoMemberid();
                        Log.e(TAG, url);
                        intent.putExtra("url", url);
                        activity.startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * 获取资料清单适配器
     */
    private BaseQuickAdapter<ReportVoListBean, BaseViewHolder> getReportAdapter() {
        // Report rows reuse the add-remarks layout as a read-only thumbnail that opens a PDF
        // viewer or an image preview.
        return new BaseQuickAdapter<ReportVoListBean, BaseViewHolder>(R.layout.item_remarks_add) {
            @Override
            protected void convert(BaseViewHolder helper, ReportVoListBean bean) {
                // Showing the result area and hiding the add and delete controls makes the reused
                // layout display-only.
                helper.setVisible(R.id.cl_res, true);
                helper.setVisible(R.id.add, false);
                helper.setVisible(R.id.delete, false);
                // With both the memory and the disk cache turned off, each bind loads the
                // thumbnail again from its URL.
                final RequestOptions options = new RequestOptions()
                        //跳过内存缓存
                        .skipMemoryCache(true)
                        //不缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // A request for the default icon, used as the error fallback when showUrl cannot
                // be loaded.
                RequestBuilder<Drawable> builder = Glide.with(activity)
                        .asDrawable()
                        .load(R.mipmap.icon_home_adapter_default);
                Glide.with(activity)
                        .load(bean.getShowUrl())
                        .error(builder)
                        .apply(options)
                        .into((ImageView) helper.itemView.findViewById(R.id.res));
                helper.itemView.setOnClickListener(view -> {
                    // Type 1 opens the PDF page with the report URL and page number; type 2 opens
                    // the image preview; any other type does nothing on click.
                    if (bean.getReportType() == 1) {
                        WebActivity.actionStart(mContext, "健康方案", Constants.H5.HEALTH_PLAN_PDF + "url=" + bean.getReportUrl() + "&num=" + bean.getReportPageNum());
                    } else if (bean.getReportType() == 2) {
                        // The preview list holds only type 2 items, in adapter order; it starts at
                        // the clicked one, counted among the pictures before it.
                        List<String> uris = findAllImages(getData());
                        // Example: row types 2, 1, 2, 2 with the last row clicked at position 3;
                        // the first three rows hold two pictures, so the preview starts at index 2
                        // of a three-picture list, which is the clicked row.
                        PicPreviewActivity.launch(activity, findAllImages(getData().subList(0, helper.getLayoutPosition())).size(), uris);
                    }
                });
            }
        };
    }

    /**
     * 获取所有图片（PDF则不加载）
     */
    private List<String> findAllImages(List<ReportVoListBean> data) {
        // Keeps the input order and returns an empty list for empty input; only type 2 items are
        // taken, so PDFs are left out.
        List<String> uris = new ArrayList<>();
        for (ReportVoListBean item : data) {
            if (item.getReportType() == 2) {
                uris.add(item.getShowUrl());
            }
        }
        return uris;
    }

    /**
     * 显示弹框
     */
    public void showDialog(String text, String yesStr, String noStr) {
        // The dialog has no title, and each button only shows a toast naming the label that was
        // clicked.
        new HintDialog(activity, null, text, yesStr, noStr, new HintDialog.OnButtonClickListener() {
            @Override
            public void onYesClick() {
                ToastUtil.showMessage("点击了" + yesStr);
            }

            @Override
            public void onNoClick() {
                ToastUtil.showMessage("点击了" + noStr);
            }
        }).show();
    }

    /**
     * 项目中患者信息记录获取
     */
    private void getPatientInfoInProject() {
        // The request carries the patient, service, personnel and prescription ids from the review
        // detail, plus the signed-in doctor's id from the session.
        GetPatientInfoInProjectParam param = new GetPatientInfoInProjectParam();
        param.setCustId(activity.getParam().getHealthPrescriptionReviewDetailVo().getPatientId());
        param.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setServiceId(activity.getParam().getHealthPrescriptionReviewDetailVo().getHealthServiceId());
        param.setServicePersonnelId(activity.getParam().getHealthPrescriptionReviewDetailVo().getServicePersonnelId());
        param.setPrescriptionId(activity.getParam().getHealthPrescriptionReviewDetailVo().getPrescriptionId());
        Call call = activity.getServer().getService().getPatientInfoInProject(param);
        // Both callbacks hide the loading view before acting on the result.
        activity.getRetrofitManager().call(call, new MntCallback<GetPatientInfoInProjectBean>() {
            @Override
            public void onSuccess(GetPatientInfoInProjectBean bean) {
                activity.hideLoading();
                setPageParam(bean);
            }

            @Override
            public void onFailure(ApiErrorBean bean) {
                activity.hideLoading();
                ToastUtil.showMessage(bean.getErrorMsg());
                // On failure the page is closed, so it never stays open without patient data.
                activity.finishPage();
            }
        });
    }

    /**
     * 设置页面数据
     */
    private void setPageParam(GetPatientInfoInProjectBean bean) {
        // Stored so that later code can read the fetched record from the shared param.
        activity.getParam().setBean(bean);

        //头像、性别、姓名、年龄、妊娠状态、电话
        final boolean isMale = bean.getCustSex() == null || bean.getCustSex().equals("1");
        activity.setIvHeadView(isMale, bean.getCustHeadPortrait() == null ? "" : bean.getCustHeadPortrait());
        activity.setTvNameView(bean.getCustName() == null ? "" : bean.getCustName());
        //年龄性别与妊娠状态
        String sex = bean.getCustSex() == null ? null : bean.getCustSex().equals("1") ? "男" : "女";
        String pregnancy = bean.getCustPregnancy();
        String ageSexText = "";
        // Both values null gives an empty text; both present gives "(sex、pregnancy)"; one present
        // gives just that value in brackets, so a male with no pregnancy value becomes "(男)".
        if (!(sex == null && pregnancy == null)) {
            StringBuilder builder = new StringBuilder();
            if (sex != null && pregnancy != null) {
                builder.append("(").append(sex).append("、");
            } else {
                builder.append("(").append(sex != null ? sex : "");
                pregnancy = pregnancy != null ? pregnancy : "";
            }
            ageSexText = builder.append(pregnancy).append(")").toString();
        }
        activity.setTvAgeSexView(ageSexText);
        activity.setTvPhoneView(bean.getCustPhone() != null ? bean.getCustPhone() : "");

        //信息
        PatientFileInfoViewParam param = new PatientFileInfoViewParam();
        // Missing fields show "-"; both weights get a kg suffix, so a weight of 55 shows as 55kg.
        param.setBirthday(bean.getCustBirthday() == null ? "-" : bean.getCustBirthday());
        param.setMenstrualPeriod(bean.getPatientsServiceApplyInfo() == null ? "-" : bean.getPatientsServiceApplyInfo());
        param.setExpectedDate(bean.getDueDate() == null ? "-" : bean.getDueDate());
        param.setPregnancyWeight(bean.getBeforeWeight() == null ? "-" : bean.getBeforeWeight() + "kg");
        param.setWeight(bean.getNowWeight() == null ? "-" : bean.getNowWeight() + "kg");
        param.setEmbryoNumber(bean.getEmbryNumber() != null ? bean.getEmbryNumber() : "-");
        activity.setClInfoView(param);

        //量表清单
        if (bean.getScaleVoList() != null && bean.getScaleVoList().size() > 0) {
            activity.getParam().getScaleAdapter().setNewData(bean.getScaleVoList());
            activity.setScale(true);
        } else {
            activity.setScale(false);
        }

        //资料清单
        if (bean.getReportVoList() != null && bean.getReportVoList().size() > 0) {
            activity.getParam().getReportAdapter().setNewData(bean.getReportVoList());
            activity.setReport(true);
        } else {
            activity.setReport(false);
        }
    }

    /**
     * 项目中患者-完成任务记录(审核完成)
     */
    public void finishPatientInfoInProject() {
        // The request carries only the signed-in doctor's id and the task id read from the intent.
        FinishPatientInfoInProjectParam param = new FinishPatientInfoInProjectParam();
        param.setWaitingTaskDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setWaitingTaskId(activity.getParam().getTaskId());
        Call call = activity.getServer().getService().finishPatientInfoInProject(param);
        activity.getRetrofitManager().call(call, new MntCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bean) {
                activity.hideLoading();
                // Success hands control to the activity's finishAction; on failure only the error
                // is shown and the page stays open.
                activity.finishAction();
            }

            @Override
            public void onFailure(ApiErrorBean bean) {
                activity.hideLoading();
                ToastUtil.showMessage(bean.getErrorMsg());
            }
        });
    }
}

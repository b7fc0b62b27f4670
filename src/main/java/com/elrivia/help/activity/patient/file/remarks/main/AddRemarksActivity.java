/*
 * Screen for entering a patient remark with a category, a date, text and photos, then submitting
 * it. actionStart packs the type, patient id, existing file URLs, date, category and text into the
 * intent. onCreate builds the progress dialog and the upload handler; one AddRemarksPresenter then
 * initializes the screen, and a second fetches the remark categories. The category is chosen in
 * RemarksClassifyActivity and comes back through onActivityResult. The add button first uploads
 * any selected photos with MntQiNiuHandler, reporting progress in the dialog, and then calls the
 * presenter's clickAPIBtn.
 */
package com.elrivia.help.activity.patient.file.remarks.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.file.main.view.UniversalButtonView;
import com.elrivia.help.activity.patient.file.remarks.classify.RemarksClassifyActivity;
import com.elrivia.help.activity.patient.file.remarks.main.paramter.ActivityParam;
import com.elrivia.help.activity.patient.file.remarks.main.presenter.AddRemarksPresenter;
import com.elrivia.help.bean.patient.GetPatientFileListBean;
import com.elrivia.help.util.MntQiNiuHandler;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.RotatingProgressDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddRemarksActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ub_classify)
    UniversalButtonView ubClassify;
    @BindView(R.id.ub_date)
    UniversalButtonView ubDate;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private ActivityParam param;
    private MntQiNiuHandler mHandler;
    private RotatingProgressDialog dialog;

    public static void actionStart(Context context, int type, String patientId,
                                   List<GetPatientFileListBean.DiagnoseRemarkFileUrlListBean> urlList,
                                   String date, String classify, String mark) {
        // With a null patient id nothing is started.
        if (patientId == null) {
            return;
        }
        Intent intent = new Intent(context, AddRemarksActivity.class);
        intent.putExtra(ActivityParam.IntentT, type);
        intent.putExtra(ActivityParam.IntentP, patientId);
        // The list must be Serializable at runtime for this cast to succeed.
        intent.putExtra(ActivityParam.IntentU, (Serializable) urlList);
        intent.putExtra(ActivityParam.IntentD, date);
        intent.putExtra(ActivityParam.IntentC, classify);
        intent.putExtra(ActivityParam.IntentM, mark);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new RotatingProgressDialog(this);
        mHandler = new MntQiNiuHandler(this, true);
        // Each call builds a new presenter, so the presenters share state only through this
        // activity, for example its param.
        new AddRemarksPresenter(this, this).initialize();
        new AddRemarksPresenter(this, this).getRemarksClassify(server, mRetrofitManager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setTvTitleView(String text) {
        tvTitle.setText(text);
        // The text back button is made visible because tvBack, not ivBack, is the back id that
        // onViewClicked handles.
        ivBack.setVisibility(View.GONE);
        tvBack.setVisibility(View.VISIBLE);
    }

    public void setUbClassifyView(String text) {
        ubClassify.setContextView(text);
    }

    public void setUbDateView(String text) {
        ubDate.setContextView(text);
    }

    public void setEtTextView(String text) {
        etText.setText(text);
    }

    public void setTvAddView(String text) {
        tvAdd.setText(text);
    }

    public void setEtTextHintView(String text) {
        etText.setHint(text);
    }

    public void setEtTextViewFocus(View.OnFocusChangeListener onFocusChangeListener) {
        etText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setRecyclerView(BaseQuickAdapter<ActivityParam.PhotographBean, BaseViewHolder> adapter) {
        // Change animations are turned off so that rebinding a photo cell does not cross-fade. The
        // grid gets its layout manager and adapter only when the item animator is present.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recycler.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
            // Shows the photos in four columns.
            recycler.setLayoutManager(new GridLayoutManager(context, 4));
            recycler.setAdapter(adapter);
        }
    }

    public String getUbDateView() {
        return ubDate.getContextValue();
    }

    public String getEtTextValue() {
        return etText.getText().toString().trim();
    }

    public void showProgress() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void changeProgress(String progress) {
        if (dialog != null) {
            //设置进度
            dialog.setTvView(progress);
        }
    }

    /**
     * Acts only while the dialog is showing, so an extra call, for example after a failed upload,
     * does nothing.
     */
    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.stopAnimation();
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The new picker result replaces the whole previous selection, and the grid is
                    // rebuilt only when the selection is not empty.
                    param.setSelectList(PictureSelector.obtainMultipleResult(data));
                    if (param.getSelectList() != null && param.getSelectList().size() > 0) {
                        //已选择图片
                        new AddRemarksPresenter(this, this).disposeRvData();
                    }
                    break;
                case 0:
                    //备注分类
                    param.setPitchOnPosition(data.getIntExtra("position", param.getPitchOnPosition()));
                    //选择完备注分类
                    setUbClassifyView(param.getClassifyBeans().get(param.getPitchOnPosition()).getCodeName());
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.tvBack, R.id.ub_classify, R.id.ub_date, R.id.tv_add})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this id, the click is dropped.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.ub_classify:
                //备注分类
                RemarksClassifyActivity.actionStart(context, param.getClassifyBeans(), param.getPitchOnPosition());
                break;
            case R.id.ub_date:
                param.getDatePicker().show();
                break;
            case R.id.tv_add:
                //添加已上传的文件
                clickButton();
                break;
            default:
                break;
        }
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }

    /**
     * 按钮点击事件-添加
     */
    private void clickButton() {
        // Expects selectList to be non-null. An empty selection skips the upload and submits at
        // once.
        if (param.getSelectList().size() > 0) {
            //上传资源文件
            List<LocalMedia> mediaList = param.getSelectList();
            List<String> imgPathList = new ArrayList<>();
            for (LocalMedia localMedia : mediaList) {
                imgPathList.add(localMedia.getRealPath());
            }
            showProgress();
            mHandler.uploadFiles(new MntQiNiuHandler.UploadProgressListener() {
                @Override
                public void onUploadProgress(int pres, int size) {
                    // Multiplying before dividing keeps integer precision; for example, pres 3 and
                    // size 4 give 300 / 4 = 75, so the dialog shows "75%".
                    changeProgress(pres * 100 / size + "%");
                }

                @Override
                public void onUploadSuccess(List<String> list) {
                    // The remark is submitted only when the number of returned URLs matches the
                    // number of selected files. Otherwise the dialog closes and nothing is sent.
                    if (list != null && list.size() == mediaList.size()) {
                        // The uploaded URLs are stored in param before clickAPIBtn runs.
                        param.setResultPathResult(list);
                        clickAPIBtn();
                    }
                    hideProgress();
                }

                @Override
                public void onUploadFailed() {
                    //上传失败
                    showToast("图片上传失败");
                    hideProgress();
                }
            }, imgPathList);
        } else {
            clickAPIBtn();
        }
    }

    /**
     * API接口点击事件-添加
     */
    private void clickAPIBtn() {
        // Builds a new presenter, so the submission works only from the state already held in this
        // activity.
        new AddRemarksPresenter(this, this).clickAPIBtn(server, mRetrofitManager);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_add_remarks;
    }
}

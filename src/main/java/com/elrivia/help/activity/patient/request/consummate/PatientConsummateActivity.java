/*
 * Lets the user complete one patient's details: real name, current weight, last menstrual date,
 * group, diagnosis tags and pictures. The logic lives in PatientConsummatePresenter, which is
 * created anew for each call and reads and writes this activity through its public getters and
 * setters. Anything that must last between calls is kept in the activity's own fields, such as the
 * upload token, uploaded paths, groups, tag results and media list. The patient is identified by
 * the "position" extra, which is -1 when it is absent. Results from the picture, group and
 * diagnosis screens return through onActivityResult, which passes each OK result to the presenter.
 */
package com.elrivia.help.activity.patient.request.consummate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.request.consummate.constants.ConsummateConstants;
import com.elrivia.help.activity.patient.request.consummate.presenter.PatientConsummatePresenter;
import com.elrivia.help.activity.patient.request.diagnose.PatientDiagnoseActivity;
import com.elrivia.help.activity.patient.request.group.PatientSetGroupActivity;
import com.elrivia.help.activity.patient.request.name.WriteNameActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.QiNiuUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallenix.common.adapter.GridImageAdapter;
import com.gallenix.widget.tagview.TagContainerLayout;
import com.gallenix.widget.tagview.TagData;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善用户信息
 */
public class PatientConsummateActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.ll_add_diagnose)
    LinearLayout llAddDiagnose;
    @BindView(R.id.ll_diagnose)
    LinearLayout llDiagnose;
    @BindView(R.id.tag)
    TagContainerLayout tag;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.et_now_weight)
    EditText etNowWeight;
    @BindView(R.id.tv_last_menstrual)
    TextView tvLastMenstrual;
    @BindView(R.id.tv_patient_group)
    TextView tvPatientGroup;


    private GridImageAdapter adapter;
    /**
     * Media chosen for upload. It starts empty and can be replaced as a whole through
     * setSelectList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Assigned only through setDatePicker. A click on the last-menstrual row calls show() on it
     * directly, so setDatePicker must have run before that click.
     */
    private DatePicker datePicker;
    private String uploadToken = "";//qiniu token
    /**
     * Stays null until setResultPathResult is called, so getResultPathResult can return null.
     */
    private ArrayList<String> resultPathResult = null; //七牛回传地址

    /**
     * Current group selection, passed to PatientSetGroupActivity when the group row is clicked. It
     * is null until setGroups is called.
     */
    private String groups;
    /**
     * Current diagnosis tags, passed to PatientDiagnoseActivity as the existing selection. It is
     * null until setTagResult is called.
     */
    private List<TagData> tagResult;

    /**
     * 启动完善患者信息页
     *
     * @param context
     * @param position
     */
    public static void actionStart(Context context, int position) {
        // The screen is started with plain startActivity, so it returns no result to the caller.
        Intent intent = new Intent(context, PatientConsummateActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }


    /**
     * 启动时传入的位置
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_consummate);
        ButterKnife.bind(this);

        // A missing extra gives -1. That value is then passed on unchanged to the presenter and to
        // the name and group screens.
        position = getIntent().getIntExtra("position",-1);

        new PatientConsummatePresenter(this,context).initView(position);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The name shown for this position is read again on every resume. This way, a change made
        // in WriteNameActivity appears once that screen closes.
        new PatientConsummatePresenter(this,context).updateNameView(position);
    }

    public void setTvTitleView(String remark){
        tvTitle.setText(remark);
    }

    public void setTvRealName(String name){
        tvRealName.setText(name);
    }

    public void setEtNowWeight(String weight){
        etNowWeight.setText(weight);
    }

    public void setTvLastMenstrual(String lastMenstrual){
        tvLastMenstrual.setText(lastMenstrual);
    }

    public void setTvPatientGroup(String group){
        // A group string of 10 or more characters shows its first 10 followed by "...". For
        // example, 12 characters become 10 plus "...", and exactly 10 characters keep all 10 and
        // still get "...".
        if (group.length()>=10){
            tvPatientGroup.setText(group.substring(0,10)+"...");
        }else {
            tvPatientGroup.setText(group);
        }
    }

    public void setLlDiagnoseView(boolean visible){
        llDiagnose.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public void setDatePicker(DatePicker datePicker){
        this.datePicker = datePicker;
    }

    public void setTagOptView(TagData tagData){
        tag.addTagData(tagData);
    }

    @OnClick({R.id.ivBack, R.id.ll_add_diagnose, R.id.tv_finish,R.id.cl_real_name,R.id.cl_last_menstrual,R.id.cl_patient_group})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this view id, the click is dropped. This
        // filters out repeated taps before any screen opens.
        if (PreventClicksUtil.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_add_diagnose:
                PatientDiagnoseActivity.actionStart(context,tagResult);
                break;
            case R.id.cl_real_name:
                WriteNameActivity.actionStart(context,position);
                break;
            case R.id.cl_last_menstrual:
                datePicker.show();
                break;
            case R.id.cl_patient_group:
                PatientSetGroupActivity.actionStart(context,0,position,groups, null);
                break;
            case R.id.tv_finish:
                // Validation and saving are left to the presenter's check, which is given the name
                // and weight views to read.
                new PatientConsummatePresenter(this,context).check(tvRealName,etNowWeight);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored. An OK result goes to the presenter by request
        // code, and unknown codes fall through with nothing done.
        if (resultCode == RESULT_OK) {
            PatientConsummatePresenter presenter = new PatientConsummatePresenter(this,context);
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: //图片、视频、音频选择结果回调
                    presenter.disposePicResult(data);
                    break;
                case ConsummateConstants.groupCode://分组选择结果
                    presenter.disposeGroupResult(data);
                    break;
                case ConsummateConstants.diagnoseCode://诊断结果
                    presenter.disposeDiagnoseResult(data);
                    break;
            }
        }
    }

    public int getPosition() {
        return position;
    }

    public RecyclerView getRvPic() {
        return rvPic;
    }

    public GridImageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(GridImageAdapter adapter) {
        this.adapter = adapter;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public TextView getTvRealNameView(){
        return tvRealName;
    }

    public EditText getEtNowWeightView(){
        return etNowWeight;
    }
    public TextView getTvLastMenstrualView(){
        return tvLastMenstrual;
    }
    public TextView getTvPatientGroupView(){
        return tvPatientGroup;
    }

    public TagContainerLayout getTagView(){
        return tag;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public ArrayList<String> getResultPathResult() {
        return resultPathResult;
    }

    public void setResultPathResult(ArrayList<String> resultPathResult) {
        this.resultPathResult = resultPathResult;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getGroups(){
        return groups;
    }

    public List<TagData> getTagResult() {
        return tagResult;
    }

    public void setTagResult(List<TagData> tagResult) {
        this.tagResult = tagResult;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The upload utility is told to cancel after the base class teardown has run.
        QiNiuUtils.cancell();
    }
}

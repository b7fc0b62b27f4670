/*
 * Shows a diagnosis picker with a row of common tags and a container of chosen tags, and returns
 * the chosen tags to the activity that started it. Setup is handed to PatientDiagnosePresenter
 * along with both tag containers, and the public setters and getters expose views and list state
 * to it. Tapping ll_more opens PatientDiagnoseMoreActivity with request code 1. The "diagnose"
 * list it returns arrives in onActivityResult, which toggles the empty hint and builds a new
 * presenter to refresh the common tags. Finishing through tv_finish returns the container's tags
 * under "diagnose".
 */
package com.elrivia.help.activity.patient.request.diagnose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.request.diagnose.presenter.PatientDiagnosePresenter;
import com.elrivia.help.util.PreventClicksUtil;
import com.gallenix.widget.tagview.TagContainerLayout;
import com.gallenix.widget.tagview.TagData;
import com.gallenix.widget.tagview.TagView;

import java.io.Serializable;
import java.util.List;

public class PatientDiagnoseActivity extends BaseActivity {

    @BindView(R.id.tag_common)
    com.gallenix.widget.tagview.TagContainerLayout tagCommon;
    @BindView(R.id.tag)
    com.gallenix.widget.tagview.TagContainerLayout tag;
    private List<TagData> tagList;
    private String strAddNames; //点添加之后名称Str
    private List<TagData> tagResult; //传的结果被
    @BindView(R.id.tv_now_hint)
    TextView tvNowHint;
    private List<TagData> commonTagData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The caller must be an Activity, because the context is cast to start this screen for a
     * result with request code 1. listData must also be a Serializable List such as ArrayList, or
     * the cast throws ClassCastException.
     */
    public static void actionStart(Context context, List<TagData> listData) {
        Intent intent = new Intent(context, PatientDiagnoseActivity.class);
        intent.putExtra("tag", (Serializable) listData);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_diagnose);
        ButterKnife.bind(this);
        PatientDiagnosePresenter patientDiagnosePresenter = new PatientDiagnosePresenter(this, context);
        patientDiagnosePresenter.initView(tagCommon, tag);
    }

    //设置title
    public void setTvTitleView (String title) {
        tvTitle.setText(title);
    }

    //设置默认提示
    public void setTvNowHintView(boolean isShow) {
        tvNowHint.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tag.setVisibility(!isShow ? View.VISIBLE : View.GONE);
    }

    //设置通用标签view
    public void setTagCommonView(List<TagData>listValue, List<int[]> colors) {
        tagCommon.setTagsData(listValue, colors);
    }

    //设置添加后通用标签状态
    public void setTagCommonOptView (int pos) {
        TagView tagView = tagCommon.getTagView(pos);
        tagView.setTagTextColor(ContextCompat.getColor(context, R.color.white));
        tagView.selectView();
    }

    //设置标签选中view
    public void setTagOptView (TagData tagData) {
        tag.addTagData(tagData);
    }

    /**
     * Sends the chosen container's current tags back under the "diagnose" key with RESULT_OK and
     * then closes the screen. The returned list must be Serializable for the cast to succeed.
     */
    public void goSetResult (){
        Intent intent = new Intent().putExtra("diagnose", (Serializable) tag.getTagsData());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.ivBack, R.id.ll_more, R.id.tv_finish})
    public void onViewClicked(View view) {
        // A tap is ignored whenever PreventClicksUtil.check returns true for this view id.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_finish:
                goSetResult();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_more:
                // strAddNames is passed as it stands, possibly null. The child screen splits it on
                // commas to pre-mark names that are already chosen.
                PatientDiagnoseMoreActivity.actionStart(context, strAddNames);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 matches the launch from ll_more. A result with no intent or no extras
            // is ignored.
            if (requestCode == 1) {
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                tagResult = (List<TagData>) data.getSerializableExtra("diagnose");
                // The hint stays only when both the returned list and the existing tags are empty.
                // For example, two returned tags and zero existing ones make the inner test true,
                // so false is passed and the tag container is shown.
                setTvNowHintView(!((tagResult != null && tagResult.size() != 0) || tag.getTagsData().size() != 0));
                // A new presenter is built here because none is kept from onCreate. tagResult is
                // already stored, so it is available through getTagResult.
                PatientDiagnosePresenter patientDiagnosePresenter = new PatientDiagnosePresenter(this, context);
                patientDiagnosePresenter.refreshTagCommonView();
            }
        }
    }

    /**
     * Collapses an empty list to null, so callers need only one check.
     */
    public List<TagData> getTagResult() {
        if (tagResult != null && tagResult.size() > 0) {
            return tagResult;
        }
        return null;
    }

    public String getStrAddNames() {
        return strAddNames;
    }

    public void setStrAddNames(String strAddNames) {
        this.strAddNames = strAddNames;
    }

    public List<TagData> getCommonTagData() {
        return commonTagData;
    }

    public void setCommonTagData(List<TagData> commonTagData) {
        this.commonTagData = commonTagData;
    }

    public List<TagData> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagData> tagList) {
        this.tagList = tagList;
    }

    public TagContainerLayout getTag() {
        return tag;
    }

    public TagContainerLayout getTagCommon() {
        return tagCommon;
    }
}

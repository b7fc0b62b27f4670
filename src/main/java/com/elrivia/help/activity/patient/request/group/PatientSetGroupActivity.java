/*
 * Lets the user choose a patient's tags: tagAll lists every group and tagNow holds the patient's
 * current ones. onCreate reads the extras and has a presenter set up both containers. onResume
 * reloads the full group list each time, including on return from the add-group screen. Pressing
 * back submits tagNow, either saved locally by list position and closed (fromPage 0) or sent to
 * the server by patientId. Each handler builds a fresh presenter, so lasting values sit in this
 * activity's fields behind getters.
 */
package com.elrivia.help.activity.patient.request.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.group.PatientAddGroupActivity;
import com.elrivia.help.activity.patient.request.group.presenter.PatientSetGroupPresenter;
import com.elrivia.help.util.PreventClicksUtil;
import com.gallenix.widget.tagview.TagContainerLayout;
import com.gallenix.widget.tagview.TagData;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 设置-标签
 */
public class PatientSetGroupActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_now_hint)
    TextView tvNowHint;
    @BindView(R.id.tag_now)
    TagContainerLayout tagNow;
    @BindView(R.id.tag_all)
    TagContainerLayout tagAll;

    // 来自哪一页： 0 本地保存   其他 接口提交
    private int fromPage;
    /**
     * Index used only by the local save path; -1 when the extra is absent.
     */
    private int position;
    /**
     * Full group list, stored through setGroupAllTagData.
     */
    private List<TagData> groupAllTagData;
    /**
     * Starts as the "groups" extra and can be replaced through setGroups.
     */
    private String groups;
    /**
     * Used only by the server submit path.
     */
    private String patientId;

    /**
     * 启动当前Activity
     *
     * @param context  上下文
     * @param fromPage 0 本地保存   其他 接口提交
     */
    public static void actionStart(Context context, int fromPage, int position, String groups, String patientId) {
        // The context is cast to Activity to start this screen for a result (request code 0), so
        // callers must pass an Activity.
        Intent starter = new Intent(context, PatientSetGroupActivity.class);
        starter.putExtra("fromPage", fromPage);
        starter.putExtra("position", position);
        starter.putExtra("groups", groups);
        starter.putExtra("patientId", patientId);
        ((Activity) context).startActivityForResult(starter, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromPage = getIntent().getIntExtra("fromPage", 0);
        position = getIntent().getIntExtra("position", -1);
        groups = getIntent().getStringExtra("groups");
        patientId = getIntent().getStringExtra("patientId");
        // The presenter gets both containers here; the full list itself arrives in onResume.
        new PatientSetGroupPresenter(this, context).initView(tagAll, tagNow);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the group list is fetched on first display
        // and again on every return, e.g. after PatientAddGroupActivity closes.
        new PatientSetGroupPresenter(this, context).getAllGroupList(server, mRetrofitManager);
    }

    public void setTvTitleView(String title) {
        this.tvTitle.setText(title);
    }

    /**
     * The hint and tagNow are never shown together: true shows the hint and hides the tags, false
     * does the reverse.
     */
    public void setTvNowHintView(boolean isShow){
        this.tvNowHint.setVisibility(isShow ? View.VISIBLE : View.GONE);
        this.tagNow.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
    /**
     * The colors list is passed together with the tag data to the container.
     */
    public void setTagAllView(List<TagData> groupTagData, List<int[]> groupTagColor) {
        this.tagAll.setTagsData(groupTagData, groupTagColor);
    }


    @OnClick({R.id.ivBack, R.id.ll_add})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                //提交
                if (fromPage == 0) {
                    setPatientGroup();
                } else {
                    setPatientGroupAPI();
                }
                break;
            case R.id.ll_add:
                goNextPage();
                break;
        }
    }

    // 添加患者标签
    public void goNextPage() {
        // updateGroups runs before the add-group screen opens; onResume reloads the full list when
        // this screen comes back.
        new PatientSetGroupPresenter(this, this).updateGroups();
        PatientAddGroupActivity.launchActivity(this,null);
    }

    // 设置-离线
    public void setPatientGroup() {
        List<TagData> groupNew = tagNow.getTagsData();
        PatientSetGroupPresenter ps = new PatientSetGroupPresenter(this, context);
        // A null tag list becomes an empty list, so removing every tag still saves an empty
        // selection for that position.
        ps.setPatientGroup(ps.getPatientGroupBean(position, groupNew == null ? new ArrayList<TagData>() : groupNew));
        // Closes right after the local save; no result is set here.
        finish();
    }

    // 设置-请求
    public void setPatientGroupAPI() {
        List<TagData> groupNew = tagNow.getTagsData();
        PatientSetGroupPresenter ps = new PatientSetGroupPresenter(this, context);
        // Sends the tag list as getTagsData returns it, keyed by patientId.
        ps.setPatientGroupAPI(ps.getPatientGroupParam(patientId,groupNew));
    }

    public void setGroupAllTagData(List<TagData> groupAllTagData) {
        this.groupAllTagData = groupAllTagData;
    }

    public List<TagData> getGroupAllTagData() {
        return groupAllTagData;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public TagContainerLayout getTagNow() {
        return tagNow;
    }

    public TagContainerLayout getTagAll() {
        return tagAll;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_set_group;
    }

}

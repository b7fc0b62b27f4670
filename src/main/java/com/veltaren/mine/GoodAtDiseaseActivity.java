/*
 * Lets the user pick diseases as tags from a common list and posts the picked set. On every
 * resume, init reloads the saved pick from PreferencesLocalUtils into tagSelect and asks
 * GoodAtDiseasePresenter for the common list. setCommonDisease turns that list into tags in
 * tagCommon and then highlights saved picks via setSelect. The two tag containers stay in step
 * through their click listeners: a tap on a common tag toggles it and adds or removes the same id
 * in tagSelect, and a tap on a picked tag removes it and resets the matching common tag. The
 * confirm button posts the picks through ModuleHttpUtils.doPostGoodAtDisease, and the more row
 * opens GoodAtDiseaseSearchActivity.
 */
package com.veltaren.mine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.list.disease.DiseaseBean;
import com.elrivia.help.util.MntAppUtils;
import com.elrivia.help.util.ModuleHttpUtils;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.constant.DataConstant;
import com.gallenix.util.IntentUtils;
import com.gallenix.widget.tagview.TagContainerLayout;
import com.gallenix.widget.tagview.TagData;
import com.gallenix.widget.tagview.TagView;
import com.veltaren.mine.presenter.GoodAtDiseasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description 擅长疾病<br>
 */
public class GoodAtDiseaseActivity extends BaseActivity {
    private Activity mActivity = this;

    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    @BindView(R.id.tagCommon)
    TagContainerLayout tagCommon;
    @BindView(R.id.tagSelect)
    TagContainerLayout tagSelect;

    @BindView(R.id.tv_select_jb)
    TextView tv_select_jb;
    @BindView(R.id.tv_cjjb)
    TextView tv_cjjb;

    /**
     * Holds one color entry per common tag, kept index-aligned with commanTagsData because
     * setTagsData takes both lists together.
     */
    private List<int[]> colorsTagCommon = new ArrayList<>(); //常见疾病

    /**
     * Adds nothing to the base class; all setup lives in init, which onResume runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds the screen state: it sets the heading, wires the toolbar and tag listeners,
     * requests the common list, then restores the saved pick. Both branches load tagSelect from
     * the same preferences. They differ only in what is visible, so an empty saved name shows the
     * tv_select_jb placeholder instead of the picked-tag container.
     */
    private void init() {
        hashMaps.clear();
        tv_cjjb.setText("常见疾病");
        initView();
        getDeseaseListCommonAboutOffice();

        String goodDiseaseName = PreferencesLocalUtils.getGoodDiseaseName(mActivity);
        String goodDiseaseCode = PreferencesLocalUtils.getGoodDiseaseCode(mActivity);
        if (!TextUtils.isEmpty(goodDiseaseName)) {
            tv_select_jb.setVisibility(View.GONE);
            tagSelect.setVisibility(View.VISIBLE);
            tagSelect.setTagsData(selectTagsData = MntAppUtils.getDiseaseListData(goodDiseaseCode, goodDiseaseName));
        } else {
            tv_select_jb.setVisibility(View.VISIBLE);
            tagSelect.setVisibility(View.GONE);
            tagSelect.setTagsData(selectTagsData = MntAppUtils.getDiseaseListData(goodDiseaseCode, goodDiseaseName));
        }
    }

    private void initView() {
        initToolBar();
        initTagContainerLayout();
    }

    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_title.setText("擅长疾病");
        setSupportActionBar(toolbar);
        // Without a support action bar the method stops here, so the navigation listener below is
        // not installed.
        if (getSupportActionBar() == null)
            return;
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void initTagContainerLayout() {
        tagCommon.setOnTagDataClickListener(new TagView.OnTagDataClickListener() {
            @Override
            public void onTagClick(int position, TagData tag) {
                // A common tag's position equals its index in commanTagsData, so
                // getTagView(position) returns the view that was tapped.
                TagView tagView = tagCommon.getTagView(position);
                // An unselected tag is marked picked with white text, and the same TagData is
                // appended to the picked list.
                if (!tagView.getIsViewSelected()) {
                    tagView.selectView();
                    tagView.setTagTextColor(Color.parseColor("#FFFFFF"));
                    tagSelect.addTagData(tag);
                } else {
                    // A selected tag gets its unselected colors back, and the entry with the same
                    // id is then dropped from tagSelect so both containers agree.
                    tagView.deselectView();
                    tagView.setTagBackgroundColor(Color.parseColor("#F7F7F7"));
                    tagView.setTagTextColor(Color.parseColor("#141D2A"));

                    // find the matching tag among the selected ones and remove it
                    List<TagData> tagsData = tagSelect.getTagsData();
                    // positionDelete ends as the last index whose id matches tag, or -1 when
                    // nothing matches.
                    positionDelete = -1;
                    if (tagsData != null && tagsData.size() > 0) {
                        for (int i = 0; i < tagsData.size(); i++) {
                            TagData data = tagsData.get(i);
                            if (data != null && data.getId().equals(tag.getId())) {
                                positionDelete = i;
                            }

                        }
                    }
                    // The guard keeps removeTag from being called with an index that is not in
                    // tagSelect.
                    if (positionDelete >= 0) {
                        tagSelect.removeTag(positionDelete);
                    }


                }
            }

            @Override
            public void onSelectedTagDrag(int position, TagData tag) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, TagData tag) {

            }
        });

        tagSelect.setOnTagDataClickListener(new TagView.OnTagDataClickListener() {
            @Override
            public void onTagClick(int position, TagData tag) {
                // The tapped pick is removed first. Then the common tag with the same name and id
                // has its highlight undone, and the first match ends the search.
                tagSelect.removeTag(position);


                // commanTagsData is null until setCommonDisease has loaded a non-empty list, so
                // before that no common tag is reset.
                int size = commanTagsData == null ? 0 : commanTagsData.size();
                for (int i = 0; i < size; i++) {
                    TagData data = commanTagsData.get(i);
                    if (data.getName().equals(tag.getName()) && data.getId().equals(tag.getId())) {
                        TagView tagView = tagCommon.getTagView(i);
                        tagView.setTagTextColor(Color.parseColor("#141D2A"));
                        tagView.setTagBackgroundColor(Color.parseColor("#F7F7F7"));
                        tagView.deselectView();
                        break;
                    }
                }


            }

            @Override
            public void onSelectedTagDrag(int position, TagData tag) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, TagData tag) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because init runs here and not in onCreate, coming back from the search screen reloads
        // the saved pick from preferences and requests the common list again.
        init();
    }

    /**
     * 获取常用疾病列表
     */
    private void getDeseaseListCommonAboutOffice() {
        // Only starts the request; the tags appear once setCommonDisease receives the results.
        new GoodAtDiseasePresenter(this, this).selectDiseaseListPage(super.server, mRetrofitManager);
    }

    /**
     * Holds the common tags in display order; entry i corresponds to tagCommon.getTagView(i),
     * which both click handlers and setSelect depend on.
     */
    private List<TagData> commanTagsData;

    /**
     * Turns each DiseaseBean into a TagData of id and name with the shared color entry, replaces
     * the common tags and re-applies the highlight for saved picks. A null or empty list returns
     * early and leaves the previous tags and commanTagsData unchanged.
     */
    public void setCommonDisease(List<DiseaseBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        colorsTagCommon.clear();
        commanTagsData = new ArrayList<>();
        for (DiseaseBean aboutOfficeBean : list) {
            commanTagsData.add(new TagData(aboutOfficeBean.getDiseaseId(), aboutOfficeBean.getDiseaseName()));
            colorsTagCommon.add(DataConstant.colorsTagCommon);
        }
        tagCommon.setTagsData(commanTagsData, colorsTagCommon);
        setSelect();
    }

    private Map<Integer, TagData> hashMaps = new HashMap<>();
    /**
     * Holds the saved pick loaded in init; setSelect compares the common tags against it.
     */
    private List<TagData> selectTagsData;
    private int positionDelete;

    /**
     * Highlights each common tag whose name and id both equal some saved pick, checking every
     * pair. Example: common tags (1, A), (2, B) and saved (2, B) select only index 1. It runs only
     * after setCommonDisease has filled commanTagsData.
     */
    private void setSelect() {
        if (selectTagsData != null) {
            int size = commanTagsData.size();
            for (int i = 0; i < size; i++) {
                for (TagData tagData : selectTagsData) {
                    if (commanTagsData.get(i).getName().equals(tagData.getName()) && commanTagsData.get(i).getId().equals(tagData.getId())) {
                        TagView tagView = tagCommon.getTagView(i);
                        tagView.selectView();
                        tagView.setTagTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
            }
        }
    }

    @OnClick({R.id.lin_more, R.id.btn_ok})
    void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.lin_more:
                IntentUtils.startActivity(mActivity, GoodAtDiseaseSearchActivity.class, false);
                break;
            case R.id.btn_ok:
                // Builds the strings so that every value, the last included, is followed by a
                // comma. Example: picks (12, A) and (7, B) give "12,7," and "A,B,".
                StringBuilder sbId = new StringBuilder();
                StringBuilder sbName = new StringBuilder();
                List<TagData> listSelect = tagSelect.getTagsData();
                // An empty pick is rejected with a toast, and nothing is posted.
                if (listSelect == null || listSelect.size() == 0) {
                    ToastUtil.showMessage("擅长疾病不能为空");
                    return;
                }
                for (TagData data : listSelect) {
                    String id = data.getId();
                    String name = data.getName();
                    sbId.append(id);
                    sbId.append(",");
                    sbName.append(name);
                    sbName.append(",");
                }
                ModuleHttpUtils.doPostGoodAtDisease(mActivity, super.server, mRetrofitManager, sbId.toString(), sbName.toString());
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_goodat_desease;
    }

}

/*
 * Runs the current-diagnosis screen, which has two tag containers: common diagnoses loaded from
 * the server, and the diagnoses currently chosen. initView stores the tags passed in the intent,
 * starts the asynchronous fetch and attaches click listeners. When the fetch succeeds, the common
 * tags are bound, and any whose name matches an incoming tag are highlighted and copied into the
 * current container. Clicks in either container keep the two in step. After every change the
 * current tags' names are joined with commas and stored on the activity, and refreshTagCommonView
 * compares that string with the activity's tag result to add newly chosen diagnoses.
 */
package com.elrivia.help.activity.patient.request.diagnose.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.request.diagnose.PatientDiagnoseActivity;
import com.elrivia.help.bean.patient.CommonDiagnoseBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.gallenix.constant.DataConstant;
import com.gallenix.widget.tagview.TagContainerLayout;
import com.gallenix.widget.tagview.TagData;
import com.gallenix.widget.tagview.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

public class PatientDiagnosePresenter {

    /**
     * View updates and the shared tag lists and names string all go through this activity; context
     * is used only to resolve colors.
     */
    private PatientDiagnoseActivity activity;
    private Context context;

    public PatientDiagnosePresenter(PatientDiagnoseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void initView(TagContainerLayout tagCommon, TagContainerLayout tag) {

        activity.setTvTitleView("现诊断");

        // The caller's diagnoses under the "tag" extra; this may be null, which
        // updateGroupStateView checks before use.
        List<TagData> list = (List<TagData>) activity.getIntent().getSerializableExtra("tag");

        // Stored before the fetch starts because the success callback reads it through getTagList
        // to preselect matching common tags.
        activity.setTagList(list);

        getCommonDiagnosis();

        // The request is asynchronous, so these listeners may be attached before the common tags
        // arrive.
        initTagView(tagCommon, tag);

    }


    private void initTagView(final TagContainerLayout tagCommon, final TagContainerLayout tag) {

        tagCommon.setOnTagDataClickListener(new TagView.OnTagDataClickListener() {
            @Override
            public void onTagClick(int position, TagData data) {

                TagView tagView = tagCommon.getTagView(position);

                // Selection state lives on the TagView, so a click toggles it: an unselected
                // common tag is highlighted and copied into the current container.
                if (!tagView.getIsViewSelected()) {

                    tagView.setTagTextColor(ContextCompat.getColor(context, R.color.white));
                    tagView.selectView();

                    //添加到现有诊断列表
                    tag.addTagData(data);
                    // The comma-joined names string is rebuilt after each change so that
                    // getDiffTagString compares against the current contents.
                    tidyTadIdData(tag);
                    activity.setTvNowHintView(false);


                } else {

                    tagView.setTagTextColor(ContextCompat.getColor(context, R.color.color141D2A));
                    tagView.setTagBackgroundColor(ContextCompat.getColor(context, R.color.bg_all));
                    tagView.deselectView();

                    List<TagData> dataList = tag.getTagsData();
                    if (dataList != null && dataList.size() > 0) {
                        // Walks backward so that removing index i does not shift entries still to
                        // be checked; every current tag with this id is removed, not just the
                        // first.
                        for (int i = dataList.size() - 1; i >= 0; i--) {

                            TagData tagData = dataList.get(i);
                            if (tagData != null && tagData.getId().equals(data.getId())) {

                                //移除现有诊断中该项数据
                                tag.removeTag(i);
                                tidyTadIdData(tag);
                                // The hint shows only once the current container is empty.
                                activity.setTvNowHintView(tag.getTagsData().size() == 0);
                            }
                        }
                    }


                }

            }

            @Override
            public void onTagLongClick(int position, TagData data) {

            }

            @Override
            public void onSelectedTagDrag(int position, TagData text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        // A click on a current tag removes it, then clears the highlight of the first common tag
        // with the same name and id, if there is one.
        tag.setOnTagDataClickListener(new TagView.OnTagDataClickListener() {
            @Override
            public void onTagClick(int position, TagData text) {

                //移除现有诊断中的数据
                tag.removeTag(position);
                tidyTadIdData(tag);
                activity.setTvNowHintView(tag.getTagsData().size() == 0);

                // Index i in getCommonTagData is used as the TagView position, because
                // bindingGroupData fills the common container from that same list.
                int size = activity.getCommonTagData().size();

                for (int i = 0; i < size; i++) {
                    TagData tagData = activity.getCommonTagData().get(i);
                    if (tagData.getName().equals(text.getName()) && tagData.getId().equals(text.getId())) {

                        //改变常见诊断中对应点击的数据的颜色
                        TagView tagView = tagCommon.getTagView(i);
                        tagView.setTagTextColor(ContextCompat.getColor(context, R.color.color141D2A));
                        tagView.setTagBackgroundColor(ContextCompat.getColor(context, R.color.bg_all));
                        tagView.deselectView();

                        break;
                    }
                }

            }

            @Override
            public void onTagLongClick(int position, TagData text) {

            }

            @Override
            public void onSelectedTagDrag(int position, TagData text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

    }

    //返回两个列表不同的数据
    private List<TagData> getDiffTagString() {

        // Returns the tag-result entries whose names are not in the current names string. Example:
        // names "A,B" with result names [B, C] give the union {A, B, C}; removing {A, B} leaves
        // [C], so only tag C is returned.
        List<String> add = new ArrayList<>();
        List<String> result = new ArrayList<>();
        if (activity.getStrAddNames() != null && activity.getStrAddNames().length() > 0) {

            if (activity.getStrAddNames().contains(",")) {

                add = Arrays.asList(activity.getStrAddNames().split(","));
            } else {

                add.add(activity.getStrAddNames());
            }
        }

        if (activity.getTagResult() != null && activity.getTagResult().size() > 0) {
            for (TagData tagData : activity.getTagResult()) {
                result.add(tagData.getName());
            }
        }


        // The union followed by removeAll leaves the distinct result names that are absent from
        // add, in HashSet order rather than result order.
        Set<String> setTemp = new HashSet<>();
        setTemp.addAll(new HashSet<>(result));
        setTemp.addAll(new HashSet<>(add));
        List<String> listTemp = new ArrayList<>(setTemp);
        listTemp.removeAll(add);
        //获取到分组之后不同数据的名称
        List<String> listNewTemp = listTemp;

        List<TagData> tagData = new ArrayList<>();

        //根据名称找到相应的ID
        for (String str : listNewTemp) {

            // listNewTemp is non-empty only when getTagResult had entries. If two result tags
            // share a name, both are returned.
            for (TagData data : activity.getTagResult()) {

                if (data.getName().equals(str)) {
                    tagData.add(data);
                }

            }

        }

        return tagData;

    }


    /**
     * 刷新常用诊断tag上的状态（对应诊断采用状态）
     */
    public void refreshTagCommonView() {

        // Tags that are new and also appear among the common tags get their common view marked and
        // are added through setTagOptView. The remaining new tags are added directly, and the
        // names string is rebuilt from getTag at the end.
        List<TagData> result = getDiffTagString();

        List<TagData> tagData = activity.getCommonTagData();

        List<TagData> tagTemp = new ArrayList<>();

        for (int i = 0; i < tagData.size(); i++) {
            for (TagData data : result) {
                if (tagData.get(i).getId().equals(data.getId())) {

                    activity.setTagCommonOptView(i);
                    activity.setTagOptView(tagData.get(i));

                    tagTemp.add(tagData.get(i));

                    break;
                }
            }
        }

        // Removes the tags handled above so the final loop does not add them a second time; the
        // iterator allows removal while walking the list.
        Iterator<TagData> iterator = result.iterator();
        while (iterator.hasNext()) {

            TagData data = iterator.next();

            for (int i = 0; i < tagTemp.size(); i++) {
                if (tagTemp.get(i).getId().equals(data.getId())) {

                    iterator.remove();
                }
            }
        }

        for (TagData data : result) {
            activity.setTagOptView(data);
        }

        tidyTadIdData(activity.getTag());

    }

    /**
     * Joins the tag names with commas, so [A, B, C] gives "A,B,C". The result is stored as the
     * activity's names string, which getDiffTagString splits again.
     */
    private void tidyTadIdData(TagContainerLayout tag) {

        List<TagData> dataList = tag.getTagsData();

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < dataList.size(); i++) {

            sb.append(dataList.get(i).getName());

            if (i < dataList.size() - 1) {
                sb.append(",");
            }
        }

        activity.setStrAddNames(sb.toString());

    }

    //绑定常见诊断分组数据
    private void bindingGroupData(List<CommonDiagnoseBean> response) {
        // With no data, the common container stays unbound and the hint stays shown.
        if (response == null || response.size() == 0) {
            return;
        }

        List<int[]> colors = new ArrayList<>();

        List<TagData> tagData = new ArrayList<>();

        for (CommonDiagnoseBean data : response) {

            // Entries without a disease id are skipped in the same branch that adds a color, so
            // tags and colors stay index-aligned.
            if (!TextUtils.isEmpty(data.getDiseaseId())) {

                tagData.add(new TagData(data.getDiseaseId(), data.getDiseaseName()));
                colors.add(DataConstant.colorsTagPatientRequst);
            }
        }

        //保存常见诊断分组数据
        activity.setCommonTagData(tagData);

        //绑定常见诊断的数据
        activity.setTagCommonView(tagData, colors);

        // Called after the common container is filled, because updateGroupAllView looks up
        // TagViews by position.
        updateGroupStateView(tagData);

    }

    //绑定对应诊断状态数据
    private void updateGroupStateView(List<TagData> data) {

        List<TagData> list = activity.getTagList();

        // If the intent supplied no tags, every common tag stays unselected and the hint stays
        // visible.
        if (list != null && list.size() != 0) {

            activity.setTvNowHintView(false);

            for (int i = 0; i < data.size(); i++) {

                for (int j = 0; j < list.size(); j++) {
                    // Matches by name only, whereas the click handlers compare ids. The break adds
                    // each common tag at most once.
                    if (data.get(i).getName().equals(list.get(j).getName())) {

                        //对应改变颜色
                        updateGroupAllView(i);


                        //添加到现有诊断
                        updateGroupNowView(data.get(i));

                        //整理数据
                        tidyTadIdData(activity.getTag());

                        break;
                    }
                }
            }

        }

    }


    //对应添加到现有诊断
    private void updateGroupNowView(TagData data) {

        // Only common-tag data is added, so incoming tags that match no common name are not placed
        // in the current container here.
        activity.getTag().addTagData(data);

    }

    //对应改变颜色
    private void updateGroupAllView(int position) {

        TagView tagView = activity.getTagCommon().getTagView(position);

        tagView.setTagTextColor(ContextCompat.getColor(context, R.color.white));
        tagView.selectView();

    }


    //获取常见诊断
    private void getCommonDiagnosis() {

        activity.showLoading("加载中...");

        Call<BaseBean<List<CommonDiagnoseBean>>> call = Server.getInstance().getService().getCommonDiagnosis();

        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.call(call, new RetrofitCallback<List<CommonDiagnoseBean>>() {
            @Override
            public void success(List<CommonDiagnoseBean> response) {

                activity.hideLoading();

                // Shown first; bindingGroupData hides it again when the intent supplied tags.
                activity.setTvNowHintView(true);

                bindingGroupData(response);

            }

            @Override
            public void failure(ApiErrorBean error) {

                activity.hideLoading();

                activity.showToast(error.getErrorMsg());
            }
        });

    }


}

/*
 * Drives a group-picking screen with two tag containers: tagAll lists every group the server
 * returns, and tagNow holds the groups chosen for one patient. getAllGroupList fetches the groups.
 * bindingGroupData then fills tagAll and preselects any ids already in the activity's
 * comma-separated groups string. Clicks in either container keep the two in step: selecting in
 * tagAll adds to tagNow, and removing from tagNow deselects the matching tagAll view. The final
 * selection leaves in one of three ways: as a result Intent, as a server call, or as a
 * comma-joined id string written back to the activity.
 */
package com.elrivia.help.activity.patient.request.group.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.request.group.PatientSetGroupActivity;
import com.elrivia.help.activity.patient.request.group.constants.ConsummateConstants;
import com.elrivia.help.bean.patient.AllPatientGroupBean;
import com.elrivia.help.bean.patient.SetPatientGroupParam;
import com.elrivia.help.db.PatientApply;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.gallenix.constant.DataConstant;
import com.gallenix.widget.tagview.TagContainerLayout;
import com.gallenix.widget.tagview.TagData;
import com.gallenix.widget.tagview.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class PatientSetGroupPresenter {
    private PatientSetGroupActivity activity;
    private Context context;

    public PatientSetGroupPresenter(PatientSetGroupActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Sets the title and installs both click listeners; the listeners look views up by index, so
     * they only work once bindingGroupData has filled tagAll.
     */
    public void initView(TagContainerLayout tagAll, TagContainerLayout tagNow) {
        activity.setTvTitleView("设置分组");
        initTagView(tagAll, tagNow);
    }

    private void initTagView(TagContainerLayout tagAll, TagContainerLayout tagNow) {
        tagAll.setOnTagDataClickListener(new TagView.OnTagDataClickListener() {
            @Override
            public void onTagClick(int position, TagData tagData) {
                // The clicked view's selected flag decides whether this click adds the group to
                // tagNow or takes it out.
                TagView tagView = tagAll.getTagView(position);
                if (!tagView.getIsViewSelected()) {
                    tagView.setTagTextColor(ContextCompat.getColor(context, R.color.white));
                    tagView.selectView();
                    tagNow.addTagData(tagData);
                    activity.setTvNowHintView(false);
                } else {
                    // Deselecting restores the unselected colours and removes each tagNow entry
                    // with the same id; the hint shows again once tagNow is empty.
                    tagView.setTagTextColor(ContextCompat.getColor(context, R.color.color141D2A));
                    tagView.setTagBackgroundColor(ContextCompat.getColor(context, R.color.bg_all));
                    tagView.deselectView();
                    List<TagData> tagDataList = tagNow.getTagsData();
                    if (tagDataList != null && tagDataList.size() > 0) {
                        for (int i = 0; i < tagDataList.size(); i++) {
                            TagData item = tagDataList.get(i);
                            if (item != null && item.getId().equals(tagData.getId())) {
                                tagNow.removeTag(i);
                                activity.setTvNowHintView(tagNow.getTagsData().size() == 0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onSelectedTagDrag(int position, TagData tagData) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, TagData tagData) {

            }
        });
        tagNow.setOnTagDataClickListener(new TagView.OnTagDataClickListener() {
            @Override
            public void onTagClick(int position, TagData tagData) {
                // The matching group is found by both name and id, and its index i is used as the
                // tagAll view position. This holds because bindingGroupData fills tagAll and
                // getGroupAllTagData from the same list in the same order.
                tagNow.removeTag(position);
                activity.setTvNowHintView(tagNow.getTagsData().size() == 0);
                for (int i = 0; i < activity.getGroupAllTagData().size(); i++) {
                    TagData tagData1 = activity.getGroupAllTagData().get(i);
                    if (tagData1.getName().equals(tagData.getName()) && tagData1.getId().equals(tagData.getId())) {
                        TagView tagView = tagAll.getTagView(i);
                        tagView.setTagTextColor(ContextCompat.getColor(context, R.color.color141D2A));
                        tagView.setTagBackgroundColor(ContextCompat.getColor(context, R.color.bg_all));
                        tagView.deselectView();
                        break;
                    }
                }
            }

            @Override
            public void onSelectedTagDrag(int position, TagData tagData) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, TagData tagData) {

            }
        });
    }

    private void bindingGroupData(List<AllPatientGroupBean> groupList) {
        // A null or empty list leaves the view untouched. Entries with an empty groupId are
        // skipped, so tag indexes count only the kept groups.
        if (groupList == null || groupList.size() == 0) return;
        List colorList = new ArrayList<>();
        List<TagData> tagList = new ArrayList<>();
        for (AllPatientGroupBean item : groupList) {
            if (!TextUtils.isEmpty(item.getGroupId())) {
                tagList.add(new TagData(item.getGroupId(), item.getGroupName()));
                // One colour entry per kept tag keeps colorList the same length as tagList, and
                // every tag gets the same DataConstant colour.
                colorList.add(DataConstant.colorsTagPatientRequst);
            }
        }
        // Stored on the activity before the views are built, because the tagNow click handler maps
        // indexes through this list.
        activity.setGroupAllTagData(tagList);
        activity.setTagAllView(tagList, colorList);
        updateGroupStateView(tagList);
    }

    private void updateGroupStateView(List<TagData> tagList) {
        String groups = activity.getGroups();
        // With no groups string nothing is preselected, and the hint stays as the success callback
        // set it.
        if (groups == null || groups.length() == 0) return;
        activity.setTvNowHintView(false);
        List<String> groupIdList = new ArrayList<>();
        // Example: "3,7" splits to ["3","7"], while "3" becomes a one-item list. Arrays.asList
        // gives a fixed-size list, which is only read below.
        if (groups.contains(",")) {
            groupIdList = Arrays.asList(groups.split(","));
        } else {
            groupIdList.add(groups);
        }
        if (groupIdList == null || groupIdList.size() == 0) return;
        // For each tag whose id appears in groupIdList, the tagAll view at that index is selected
        // and the tag is added to tagNow. The break stops at the first matching id for that tag.
        for (int i = 0; i < tagList.size(); i++) {
            for (int j = 0; j < groupIdList.size(); j++) {
                if (tagList.get(i).getId().equals(groupIdList.get(j))) {
                    updateGroupAllView(i);
                    updateGroupNowView(tagList.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Skips a tag whose id is already in tagNow, so a repeated id in the groups string adds only
     * one entry.
     */
    private void updateGroupNowView(TagData tagData) {
        for (TagData item : activity.getTagNow().getTagsData()) {
            if (item.getId().equals(tagData.getId())) return;
        }
        activity.getTagNow().addTagData(tagData);
    }

    /**
     * Only marks the view selected with white text; tagNow is left to updateGroupNowView.
     */
    private void updateGroupAllView(int position) {
        TagView tagView = activity.getTagAll().getTagView(position);
        if (!tagView.getIsViewSelected()) {
            tagView.setTagTextColor(ContextCompat.getColor(context, R.color.white));
            tagView.selectView();
        }
    }

    /**
     * The user id comes from the current DoctorManager session. On success the hint is first
     * shown, then bindingGroupData hides it again if preselected groups exist.
     */
    public void getAllGroupList(Server server, RetrofitManager retrofitManager) {
        activity.showLoading("加载中...");
        Call<BaseBean<List<AllPatientGroupBean>>> call = server.getService().getGroupWithMemberListVo(DoctorManager.getInstance().getSession().getUserId());
        retrofitManager.call(call, new RetrofitCallback<List<AllPatientGroupBean>>() {
            @Override
            public void success(List<AllPatientGroupBean> dataBeanList) {
                activity.hideLoading();
                activity.setTvNowHintView(true);
                bindingGroupData(dataBeanList);
            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                activity.hideLoading();
                activity.showToast(errorBean.getErrorMsg());
            }
        });
    }

    /**
     * Hands the param's groupList string back under the key ConsummateConstants.group; the
     * activity is not finished here.
     */
    public void setPatientGroup(SetPatientGroupParam setPatientGroupParam) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ConsummateConstants.group, setPatientGroupParam.getGroupList()));
    }

    /**
     * Sends the param through the shared Server instance and a new RetrofitManager. The screen
     * closes only after success; a failure keeps it open and shows the server message.
     */
    public void setPatientGroupAPI(SetPatientGroupParam setPatientGroupParam) {
        activity.showLoading("加载中...");
        Call<BaseBean<Boolean>> call = Server.getInstance().getService().setPatientGroup(setPatientGroupParam);
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean result) {
                activity.hideLoading();
                activity.showToast("保存成功");
                activity.finish();
            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                activity.hideLoading();
                activity.showToast(errorBean.getErrorMsg());
            }
        });
    }

    /**
     * The patient is taken by position from the apply list DoctorManager holds for the session
     * user, so position must be within that list. groupList is the ids and the names, each
     * comma-joined, then joined by a semicolon: tags (1,A),(2,B) give "1,2;A,B", and an empty list
     * gives ";".
     */
    public SetPatientGroupParam getPatientGroupBean(int position, List<TagData> tagDataList) {
        DoctorManager manager = DoctorManager.getInstance();
        PatientApply patientApply = manager.getPatientApplyList(manager.getSession().getUserId()).get(position);
        SetPatientGroupParam setPatientGroupParam = new SetPatientGroupParam();
        setPatientGroupParam.setCustId(patientApply.getCustId());
        setPatientGroupParam.setDoctorId(patientApply.getDoctorId());
        StringBuilder groupID = new StringBuilder();
        StringBuilder groupName = new StringBuilder();
        for (int j = 0; j < tagDataList.size(); j++) {
            groupID.append(tagDataList.get(j).getId());
            groupName.append(tagDataList.get(j).getName());
            if (j < tagDataList.size() - 1) {
                groupID.append(",");
                groupName.append(",");
            }
        }
        setPatientGroupParam.setGroupList(groupID.toString() + ";" + groupName.toString());
        return setPatientGroupParam;
    }

    /**
     * Joins the tags the same way as getPatientGroupBean, but the doctor id is the session user
     * and groupList holds ids only: tags (1,A),(2,B) give "1,2".
     */
    public SetPatientGroupParam getPatientGroupParam(String custID, List<TagData> tagDataList) {
        SetPatientGroupParam setPatientGroupParam = new SetPatientGroupParam();
        setPatientGroupParam.setCustId(custID);
        setPatientGroupParam.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        StringBuilder groupID = new StringBuilder();
        StringBuilder groupName = new StringBuilder();
        for (int j = 0; j < tagDataList.size(); j++) {
            groupID.append(tagDataList.get(j).getId());
            groupName.append(tagDataList.get(j).getName());
            if (j < tagDataList.size() - 1) {
                groupID.append(",");
                groupName.append(",");
            }
        }
        setPatientGroupParam.setGroupList(groupID.toString());
        return setPatientGroupParam;
    }

    /**
     * Writes the current tagNow ids back to the activity as a comma-joined string with no trailing
     * comma. Ids 4 and 9 give "4,9", and an empty tagNow gives an empty string.
     */
    public void updateGroups() {
        List<TagData> tagDataList = activity.getTagNow().getTagsData();
        if (tagDataList == null) return;
        StringBuilder groupIDBuilder = new StringBuilder();
        for (int i = 0; i < tagDataList.size(); i++) {
            if (i == tagDataList.size() - 1) {
                groupIDBuilder.append(tagDataList.get(i).getId());
                break;
            }
            groupIDBuilder.append(tagDataList.get(i).getId());
            groupIDBuilder.append(",");
        }
        activity.setGroups(groupIDBuilder.toString());
    }
}

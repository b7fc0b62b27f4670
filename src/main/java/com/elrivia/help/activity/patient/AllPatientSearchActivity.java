/*
 * Shows a patient search screen that first fetches the session user's groups from the server and
 * renders them as selectable tags, then queries the server's patient list either by a tapped group
 * or by the name typed when the keyboard search action fires. Both paths refill the same data list
 * the adapter displays and switch the default view on or off by result count. The type field
 * records the active mode and decides what the clear button does. When started through
 * search4result, tapping a patient returns it to the caller instead of opening its file.
 */
package com.elrivia.help.activity.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.file.main.PatientFileActivity;
import com.elrivia.help.adapter.patient.SearchPatientAdapter;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.list.patient.SelectPatientParam;
import com.elrivia.help.bean.patient.AllPatientGroupBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.db.Patient;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.gallenix.constant.DataConstant;
import com.gallenix.widget.tagview.TagContainerLayout;
import com.gallenix.widget.tagview.TagData;
import com.gallenix.widget.tagview.TagView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AllPatientSearchActivity extends BaseActivity {

    @BindView(R.id.etName) EditText etName;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tvClear) TextView tvClear;
    @BindView(R.id.llDefault) LinearLayout llDefault;
    @BindView(R.id.llTag) LinearLayout llTag;
    @BindView(R.id.tagGroup) TagContainerLayout tagGroup;

    /**
     * Starts this screen for a result with request code 101 and the open4Transfer flag, so a
     * tapped patient comes back under the "PATIENT" extra rather than opening its file.
     */
    public static void search4result(Activity activity) {
        Intent intent = new Intent(activity, AllPatientSearchActivity.class);
        intent.putExtra("open4Transfer", true);
        activity.startActivityForResult(intent, 101);
    }

    private SearchPatientAdapter adapter;
    /**
     * Mode used by the clear button: 0 while the tag page is showing, 1 after a group tag was
     * tapped, 2 after a keyboard name search.
     */
    private int type = 0;
    /**
     * Given to the adapter at construction and only cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged shows new rows.
     */
    private List<Patient> data = new ArrayList<>();
    /**
     * Kept parallel to colorsTagCommon: one color entry per kept group, so index i is tag view i.
     */
    private List<TagData> groupTagData = new ArrayList<>();
    private List<int[]> colorsTagCommon = new ArrayList<>(); //每个标签要显示的颜色
    /**
     * Sent as the group filter of every patient query; deSelectView sets it to null, so a keyboard
     * search sends no group unless a tag sets it again.
     */
    private String groupId = "";
    private boolean open4Transfer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        open4Transfer = getIntent().getBooleanExtra("open4Transfer", false);

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action returns false and keeps its default handling; the search
                // action hides the tags, clears any tag selection and group id, and passes an
                // empty group name.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    type = 2;
                    llTag.setVisibility(View.GONE);
                    deSelectView();
                    hideKeyboard(etName);
                    searchPatientByName("");
                    return true;
                }
                return false;
            }
        });
        adapter = new SearchPatientAdapter(data);
        adapter.setEmptyView(R.layout.view_empty_patient, (ViewGroup) recyclerView.getParent());
        // The same tap listener serves both modes; open4Transfer is read from the intent before
        // this is set up.
        adapter.setListener(patient -> {
            if (open4Transfer) {
                Intent intent = new Intent();
                intent.putExtra("PATIENT", patient);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                PatientFileActivity.actionStart(context, patient.getCustID(), patient.getCustHxCode());
            }
        });


        LinearLayoutManager m = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(m);
        recyclerView.setAdapter(adapter);
        // The group request starts before the tag listener is attached; tags appear only once the
        // response arrives in setGroupData.
        getGroupList();
        tagGroup.setOnTagDataClickListener(new TagView.OnTagDataClickListener() {
            @Override
            public void onTagClick(int position, TagData tagData) {
                // deSelectView resets every tag and nulls groupId first, so groupId must be
                // assigned only after it, below.
                type = 1;
                deSelectView();
                TagView tagView = tagGroup.getTagView(position);
                if (tagView.getIsViewSelected() == false) {
                    tagView.selectView();
                    tagView.setTagBackgroundColor(Color.parseColor("#FFFFFF"));
                    tagView.setTagTextColor(Color.parseColor("#4DA0F3"));
                    tagView.setTagBorderColor(Color.parseColor("#4DA0F3"));
                } else {
                    tagView.deselectView();
                    tagView.setTagTextColor(Color.parseColor("#141D2A"));
                    tagView.setTagBackgroundColor(Color.parseColor("#F7F7F7"));
                    tagView.setTagBorderColor(Color.parseColor("#F7F7F7"));
                }

                // Position indexes groupTagData because setTagsData received that list in the same
                // order.
                groupId = groupTagData.get(position).getId();
                //根据组获取病人数据
                searchPatientByName(groupTagData.get(position).getName());
            }

            @Override
            public void onTagCrossClick(int position) {
            }

            @Override
            public void onTagLongClick(int position, TagData tagData) {
            }

            @Override
            public void onSelectedTagDrag(int position, TagData tagData) {
            }
        });
    }


    /**
     * Loops over groupTagData.size(), relying on tagGroup holding one view per entry, as
     * setGroupData sets both together.
     */
    private void deSelectView() {
        groupId = null;
        int size = groupTagData.size();
        for (int i= 0; i< size; i ++) {
            TagView tagView = tagGroup.getTagView(i);
            tagView.setTagTextColor(Color.parseColor("#141D2A"));
            tagView.setTagBackgroundColor(Color.parseColor("#F7F7F7"));
            tagView.setTagBorderColor(Color.parseColor("#F7F7F7"));
            tagView.deselectView();
        }
    }


    @OnClick({R.id.tvClear})
    public void onViewClicked(View view) {
        // Case 1 also clears the tag selection; case 2 skips it because the keyboard search
        // already reset the tags.
        switch (type) {
            case 0: //打开的搜索标签页
                finish();
                break;
            case 1: //根据组搜索
                type = 0;
                showTag();
                deSelectView();
                llDefault.setVisibility(View.VISIBLE);
                break;
            case 2:
                type = 0;
                showTag();
                llDefault.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Filters through manager rather than the server, replaces the shown rows and highlights the
     * query text.
     */
    public void searchPatient(String content) {
        List<Patient> list = manager.searchPatient(content);
        data.clear();
        data.addAll(list);

        adapter.setSearchContent(content);
        adapter.notifyDataSetChanged();

        llDefault.setVisibility(View.GONE);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_allpatient_search;
    }



    /**
     * Loading stays shown until success or failure; on failure the tag row keeps its earlier
     * state.
     */
    public void getGroupList() {
        showLoading("加载中...");
        Call<BaseBean<List<AllPatientGroupBean>>> call = server.getService().getGroupWithMemberListVo(manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<List<AllPatientGroupBean>>() {
            @Override
            public void success(List<AllPatientGroupBean> bean) {
                hideLoading();
                //拿到后台的组信息后，去设置tag的data数据
                setGroupData(bean);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                hideLoading();
                showToast(apiErrorBean.getErrorMsg());
            }
        });
    }


    /**
     * A null response leaves both lists empty, so showTag hides the tag row; groups with an empty
     * id are dropped.
     */
    private void setGroupData(List<AllPatientGroupBean> data) {
        groupTagData.clear();
        colorsTagCommon.clear();
        if (data != null) {
            for (AllPatientGroupBean bean : data) {
                //过滤掉组id是空的数据
                if (!TextUtils.isEmpty(bean.getGroupId())) {
                    groupTagData.add(new TagData(bean.getGroupId(), bean.getGroupName()));
                    // Every kept group gets the same DataConstant.colorsTagPatient entry.
                    colorsTagCommon.add(DataConstant.colorsTagPatient);
                }
            }
        }
        tagGroup.setTagsData(groupTagData, colorsTagCommon);
        showTag();
    }


    /**
     * The tag row is visible only when at least one group survived filtering.
     */
    private void showTag() {
        if (colorsTagCommon != null && colorsTagCommon.size() > 0) {
            llTag.setVisibility(View.VISIBLE);
        } else {
            llTag.setVisibility(View.GONE);
        }
    }

    //根据患者搜索病人
    public void searchPatientByName(String groupName) {
        showLoading("加载中...");
        // Captured once as final so the callback highlights the text the query used, even if the
        // field changes meanwhile.
        final String searchName = etName.getText().toString().trim();

        SelectPatientParam patientParam = new SelectPatientParam();
        patientParam.setDoctorId(manager.getSession().getUserId());
        patientParam.setGroupId(groupId);
        patientParam.setCustName(etName.getText().toString().trim());

        PagingParam<SelectPatientParam> param = new PagingParam<>();
        param.setPageNum(0);
        param.setPageSize(0);
        param.setValue(patientParam);

        Call<BaseBean<PagerBean<Patient>>> call = server.getService().selectPatientList(param);
        mRetrofitManager.call(call, new RetrofitCallback<PagerBean<Patient>>() {
            @Override
            public void success(PagerBean<Patient> bean) {
                hideLoading();
                // A null page is treated like an empty result.
                List<Patient> data = bean != null ? bean.getList() : null;
                // The local data shadows the field, so the field is reached through the outer
                // instance.
                AllPatientSearchActivity.this.data.clear();

                if (data != null) {
                    for (Patient patient: data) {
                        // Each patient carries the group name passed in: the tapped tag's name, or
                        // an empty string for a keyboard search.
                        patient.setGroupName(groupName);
                    }
                    AllPatientSearchActivity.this.data.addAll(data);
                }

                // An empty query turns into null, so nothing is highlighted.
                adapter.setSearchContent(searchName.length() == 0 ? null : searchName);
                adapter.notifyDataSetChanged();

                // Example: a group with three patients hides the default view; zero or null rows
                // show it again.
                if (data != null && data.size() != 0) {
                    llDefault.setVisibility(View.GONE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                hideLoading();
                showToast(apiErrorBean.getErrorMsg());
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public void hideKeyboard(View v) {
        // Hides the soft keyboard using the window token of the given view.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}

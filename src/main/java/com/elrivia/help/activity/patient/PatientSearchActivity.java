/*
 * Lets a doctor search their patients by name, then either open a patient's file or hand the
 * chosen patient back to the caller. Pressing the keyboard search action sends the trimmed text to
 * one of two list requests. Which request runs depends on whether a group id came in the intent.
 * Both callbacks refill the shared data list that the adapter renders, and they toggle the default
 * and result panels. The type field records whether results are showing, and the back arrow uses
 * it to either reset to the default panel or close the screen.
 */
package com.elrivia.help.activity.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elrivia.help.bean.patient.GroupPatientRequest;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.bean.sys.PagerRequestBean;
import com.elrivia.help.db.Patient;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PatientSearchActivity extends BaseActivity  {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.llDefault)
    LinearLayout llDefault;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_patient)
    LinearLayout llPatient;
    /**
     * Read from the intent extra "groupId" at the end of init. When empty, searches go through
     * searchPatientByName; otherwise they go through getPatientByGroupId.
     */
    private String groupId = null;
    private SearchPatientAdapter adapter;
    /**
     * Holds 0 while the default panel is showing and 2 once a search has been submitted;
     * onViewClicked reads it to choose between closing and resetting.
     */
    private int type = 0;
    /**
     * Handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<Patient> data = new ArrayList<>();
    /**
     * True only when started through search4result. It switches a row tap from opening the patient
     * file to returning the patient as the activity result.
     */
    private boolean open4Transfer = false;

    /**
     * The caller must handle request code 101 in onActivityResult and read the Patient from the
     * "PATIENT" extra that comes with RESULT_OK.
     */
    public static void search4result(Activity context) {
        Intent intent = new Intent(context, PatientSearchActivity.class);
        intent.putExtra("open4Transfer", true);
        context.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        open4Transfer = getIntent().getBooleanExtra("open4Transfer", false);
        // Blank or whitespace-only input shows a toast and returns false, leaving the keyboard
        // action unconsumed. A submitted search returns true.
        etName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("搜索内容不能为空");
                    return false;
                }
                type = 2;
                hideKeyboard(etName);
                // groupId is assigned at the end of init, but this listener only runs on a later
                // key press, so it already sees the intent value.
                if (TextUtils.isEmpty(groupId)) {
                    searchPatientByName(etName.getText().toString().trim());
                } else {
                    getPatientByGroupId();
                }

                return true;
            }
            return false;
        });
        adapter = new SearchPatientAdapter(data);
        adapter.setEmptyView(R.layout.view_empty_patient, (ViewGroup) recyclerView.getParent());
        adapter.setListener(patient -> {
            if (open4Transfer){
                Intent intent =new Intent();
                intent.putExtra("PATIENT",patient);
                setResult(RESULT_OK,intent);
                finish();
            }else {
                PatientFileActivity.actionStart(context,patient.getCustID(),null);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        groupId = getIntent().getStringExtra("groupId");
    }

    /**
     * Searches within the group given by groupId, sending the session's doctor id and the trimmed
     * name text, with page number and size both 0. Unlike searchPatientByName, a null body here
     * only refreshes the adapter. A failure here only shows the error, leaving the current list
     * and panels as they were.
     */
    private void getPatientByGroupId() {
        PagerRequestBean<GroupPatientRequest> request = new PagerRequestBean<>();
        GroupPatientRequest  pagingParam=new GroupPatientRequest();
        request.setPageNum(0);
        request.setPageSize(0);
        // The value is attached before its fields are filled. This works because the request holds
        // this same GroupPatientRequest object, so the later setters still reach the sent payload.
        request.setValue(pagingParam);
        pagingParam.setDoctorId(manager.getSession().getUserId());
        pagingParam.setGroupId(groupId);
        pagingParam.setCustName(etName.getText().toString().trim());
        showLoading("加载中...");
        Call<BaseBean<PagerBean<Patient>>> arrayListCall = server.getService().selectPatientList(request);
        mRetrofitManager.call(arrayListCall, new RetrofitCallback<PagerBean<Patient>>() {
            @Override
            public void success(PagerBean<Patient> data) {
                hideLoading();
                if (data == null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (data.getList() != null && data.getList().size() > 0) {
                    // Qualified with the class name because the callback parameter data shadows
                    // the activity's list field.
                    PatientSearchActivity.this.data.clear();
                    PatientSearchActivity.this.data.addAll(data.getList());
                    adapter.setSearchContent(etName.getText().toString().trim());
                    adapter.notifyDataSetChanged();
                    llDefault.setVisibility(View.GONE);
                    llPatient.setVisibility(View.VISIBLE);
                } else {
                    // No matches hides both the default and the result panel, and the adapter is
                    // told the list is now empty.
                    PatientSearchActivity.this.data.clear();
                    llDefault.setVisibility(View.GONE);
                    llPatient.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }

        });
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_all_search;
    }

    /**
     * With type 0 this closes the screen. With type 2 it clears the input and results and restores
     * the default panel, ready for a new search. Any other type value does nothing.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (type) {
            case 0:
                finish();
                break;
            case 2:
                type = 0;
                etName.setText("");
                data.clear();
                adapter.notifyDataSetChanged();
                llPatient.setVisibility(View.GONE);
                llDefault.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Searches the doctor's patients by the given name and also sends groupId; from the search
     * action it is only reached when groupId is empty. A null response body shows a toast and
     * leaves the list untouched. A request failure clears the list and hides both panels before
     * showing the error.
     */
    public void searchPatientByName(String key) {
        showLoading("加载中...");

        SelectPatientParam patient = new SelectPatientParam();
        patient.setDoctorId(manager.getSession().getUserId());
        patient.setGroupId(groupId);
        patient.setCustName(key);
        PagingParam<SelectPatientParam> pageBean=new PagingParam<>();
        pageBean.setPageNum(0);
        pageBean.setPageSize(0);
        pageBean.setValue(patient);
        Call<BaseBean<PagerBean<Patient>>> arrayListCall = server.getService().selectPatientList(pageBean);
        mRetrofitManager.call(arrayListCall, new RetrofitCallback<PagerBean<Patient>>() {
            @Override
            public void success(PagerBean<Patient> data) {
                hideLoading();
                if (data == null) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }
                List<Patient> users = data.getList();
                if (users != null && users.size() > 0) {
                    PatientSearchActivity.this.data.clear();
                    PatientSearchActivity.this.data.addAll(users);
                    // key is the already trimmed text passed in by the caller, so the adapter gets
                    // exactly the string that was searched.
                    adapter.setSearchContent(key);
                    adapter.notifyDataSetChanged();
                    llDefault.setVisibility(View.GONE);
                    llPatient.setVisibility(View.VISIBLE);
                } else {
                    PatientSearchActivity.this.data.clear();
                    llDefault.setVisibility(View.GONE);
                    llPatient.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                // Here data means the activity's list field, since failure has no parameter of
                // that name.
                data.clear();
                adapter.notifyDataSetChanged();
                llDefault.setVisibility(View.GONE);
                llPatient.setVisibility(View.GONE);
                showToast(error.getErrorMsg());
            }
        });
    }

    /**
     * Hides the soft keyboard for the window that holds the given view, passing no extra flags.
     */
    @Override
    public void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

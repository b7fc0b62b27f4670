/*
 * Lets the user pick patients from the signed-in doctor's patient list and returns the picks to
 * the caller under the extra "newmembers". onCreate reads the "patients" extra, wires the adapter,
 * search box and letter side bar, then fetches the list. filledData tags each patient with an
 * initial letter, the list is sorted, and the result is stored in sortList. The search action
 * filters sortList, and clearing the search text restores it. The Next button returns a result
 * only when at least one patient is selected.
 */
package com.elrivia.help.activity.patient.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.patient.PatientMemberAdapter;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.adapter.py.PatientPinyinComparator;
import com.elrivia.help.adapter.py.SideBar;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.list.patient.SelectPatientParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.db.Patient;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * 选择病人
 */
public class PatientSelectedActivity extends BaseActivity implements PatientMemberAdapter.onPatientMemberClickListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.rv_selected)
    RecyclerView rvSelected;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * Full fetched list after tagging and sorting. It is the source for search and for the reset
     * when the search text is cleared.
     */
    private List<Patient> sortList; //字母排序集合
    private PatientMemberAdapter adapter;
    private CharacterParser characterParser;
    private PatientPinyinComparator pinyinComparator;
    /**
     * Stays null when the caller sent no "patients" extra.
     */
    private List<Patient> tempList;  //从上个界面传递过来的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
        getPatientList();
    }

    private void initData() {
        pinyinComparator = new PatientPinyinComparator(); //姓名排序
        characterParser = CharacterParser.getInstance();  //拼音
        // getSerializableExtra returns null when the extra is absent.
        tempList = (List<Patient>) getIntent().getSerializableExtra("patients");
    }

    private void searchPatient() {
        // The match is a case-sensitive substring test on custName against the trimmed query, so
        // "an" matches "Ann" but not "ANN".
        List<Patient> searchIds = new ArrayList<>();
        // A search made before the fetch completes does nothing.
        if (sortList == null) {
            return;
        }
        for (Patient patient : sortList) {
            if (patient.getCustName() != null && patient.getCustName().contains(tvSearch.getText().toString().trim())) {
                searchIds.add(patient);
            }
        }
        // With no matches only the empty view is shown; the adapter keeps its previous rows, and
        // they come back into view once the search text is cleared.
        if (searchIds.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvSelected.setVisibility(View.INVISIBLE);
        } else {
            llEmpty.setVisibility(View.INVISIBLE);
            rvSelected.setVisibility(View.VISIBLE);
            adapter.setNewData(searchIds);
        }

    }

    private void initViews() {
        tvNext.setText("下一步");
        sideBar.setTextView(dialog);
        rvSelected.setLayoutManager(new LinearLayoutManager(PatientSelectedActivity.this));
        adapter = new PatientMemberAdapter(R.layout.item_patient_select);
        // Gives the adapter the patients from the previous screen before any fetched data is set.
        adapter.setMemberList(tempList);
        rvSelected.setAdapter(adapter);
        tvSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action filters the list; typing alone does not.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                hideKeyboard(tvSearch);
                searchPatient();
                return true;
            }
            return false;
        });

        // 分割线
        rvSelected.addItemDecoration(new RecycleViewDivider(PatientSelectedActivity.this, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现时的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A -1 result skips the scroll, so touching a letter that no row has leaves the
                // list where it is.
                if (position != -1) {
                    rvSelected.scrollToPosition(position);
                }
            }
        });
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a blank query is handled here. It restores the full sorted list; other
                // edits wait for the search action.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    adapter.setNewData(sortList);
                    // Before the first successful fetch, sortList is null and the visibility is
                    // left unchanged.
                    if (sortList != null) {
                        llEmpty.setVisibility(View.INVISIBLE);
                        rvSelected.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        adapter.setOnPatientMemberClickListener(this);
    }

    /**
     * 为列表数据填充首字母
     */
    private List<Patient> filledData(List<Patient> list) {
        List<Patient> mSortList = new ArrayList<>();
        // The same Patient objects are updated in place and collected into a new list; the input
        // list is not reordered.
        for (int i = 0; i < list.size(); i++) {
            Patient member = list.get(i);
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(member.getCustName());
            // Takes the first pinyin letter, e.g. a name read as "zhang" gives "Z"; an empty
            // pinyin gives "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // E.g. a name whose pinyin starts with "w" gets "W".
                member.setSortLetters(sortString.toUpperCase());
            } else {
                // A first character that is a digit or a symbol groups the patient under "#", so
                // the side bar can still reach that patient.
                member.setSortLetters("#");
            }
            mSortList.add(member);
        }
        return mSortList;
    }

    public void getPatientList() {
        showLoading("加载中...");
        SelectPatientParam selectPatientParam = new SelectPatientParam();
        selectPatientParam.setDoctorId(manager.getSession().getUserId());
        PagingParam<SelectPatientParam> pagingParam = new PagingParam<>();
        pagingParam.setPageNum(0);
        pagingParam.setPageSize(0);
        pagingParam.setValue(selectPatientParam);
        Call<BaseBean<PagerBean<Patient>>> call = server.getService().selectPatientList(pagingParam);
        mRetrofitManager.call(call, new RetrofitCallback<PagerBean<Patient>>() {
            @Override
            public void success(PagerBean<Patient> groupBeans) {
                hideLoading();
                if (groupBeans == null || groupBeans.getList().size() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                    rvSelected.setVisibility(View.INVISIBLE);
                } else {
                    // Copies the server list so that sorting does not reorder the response
                    // object's own list.
                    List<Patient> patientList = new ArrayList<>(groupBeans.getList());
                    if (patientList.size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        rvSelected.setVisibility(View.INVISIBLE);

                    } else {
                        llEmpty.setVisibility(View.INVISIBLE);
                        rvSelected.setVisibility(View.VISIBLE);
                        // Letters are assigned before sorting, and the sorted result becomes both
                        // the adapter data and the base for later searches.
                        sortList = filledData(patientList);
                        Collections.sort(sortList, pinyinComparator);
                        adapter.setNewData(sortList);
                    }
                }
            }

            @Override
            public void failure(ApiErrorBean apiError) {
                hideLoading();
                // On failure sortList keeps whatever it held, so search still works on earlier
                // data.
                showToast(apiError.getErrorMsg());
            }
        });
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_selected;
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_next)
    public void onNextViewClicked() {
        // With nothing selected the activity finishes without setResult, so the caller receives
        // the default RESULT_CANCELED and no data.
        if (memberHasChange()) {
            Intent intent = new Intent();
            // The selected list is put into the Intent as a Serializable, so its elements must be
            // serializable too.
            intent.putExtra("newmembers", (Serializable) adapter.getSelectedPatient());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Any non-empty selection counts as a change; whether it differs from the patients passed in
     * is not checked.
     */
    private boolean memberHasChange() {
        if (adapter.getSelectedPatient().size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onPatientClick() {
        // The button label shows the count, e.g. with 2 patients selected it reads "下一步(2)".
        if (adapter.getSelectedPatient().size() == 0 || adapter.getSelectedPatient() == null) {
            tvNext.setText("下一步");
        } else {
            tvNext.setText("下一步(" + adapter.getSelectedPatient().size() + ")");
        }

    }
}

/*
 * Creates a patient group, or edits an existing one when a group arrives in the "group" extra. The
 * current members live in listBeans, which always ends with a placeholder Patient; picked patients
 * are inserted before it, and the change check drops it by position. tempGroupName and
 * tempListBeans keep the original name and members, so the back button and the save label can
 * decide whether to ask, save or just close. Adding, updating and deleting each call the server.
 * On success each one sends a local broadcast announcing the group change and then closes the
 * screen.
 */
package com.elrivia.help.activity.patient.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.patient.GroupMemberAdapter;
import com.elrivia.help.bean.patient.AddGroupBean;
import com.elrivia.help.bean.patient.AllPatientGroupBean;
import com.elrivia.help.bean.patient.group.AddGroupParam;
import com.elrivia.help.bean.patient.group.EditGroupParam;
import com.elrivia.help.db.Patient;
import com.elrivia.help.util.TextUtil;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PatientAddGroupActivity extends BaseActivity implements GroupMemberAdapter.onMemberOperateListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivInfo)
    TextView ivInfo;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.et_groupname)
    EditText etGroupname;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    private GroupMemberAdapter adapter;
    /**
     * The group being edited, or null in create mode. Its null-ness chooses between adding and
     * updating, and decides whether delete is shown.
     */
    private AllPatientGroupBean groupBean;
    private boolean isEdit = false;
    /**
     * Kept as the last element of listBeans.
     */
    private Patient tempBean = new Patient();//占位
    /**
     * Snapshot of the members the group had when opened. It stays empty in create mode.
     */
    private List<Patient> tempListBeans = new ArrayList<>();
    /**
     * The grid shows this list directly, because it is handed to the adapter, so edits here only
     * need notifyDataSetChanged.
     */
    private List<Patient> listBeans = new ArrayList<>();
    private List<Patient> newMemberBeans = new ArrayList<>();
    /**
     * The original group name, null in create mode. It is compared with the trimmed input to
     * detect a rename.
     */
    private String tempGroupName;

    public static void launchActivity(Context cxt, AllPatientGroupBean groupBean) {
        Intent intent = new Intent(cxt, PatientAddGroupActivity.class);
        intent.putExtra("group", groupBean);
        cxt.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatas();
        initViews();
    }

    private void initDatas() {
        groupBean = (AllPatientGroupBean) getIntent().getSerializableExtra("group");
        if (groupBean == null) {
            isEdit = false;
            // Create mode hides delete and grays the save label until a name is typed.
            tvDelete.setVisibility(View.INVISIBLE);
            ivInfo.setTextColor(ContextCompat.getColor(this, R.color.color_text_6165));
        } else {
            isEdit = true;
            tvDelete.setVisibility(View.VISIBLE);
            etGroupname.setText(groupBean.getGroupName());
            tempGroupName = groupBean.getGroupName();
            if (groupBean.getCustList() != null) {
                tempListBeans.addAll(groupBean.getCustList());
                // The members are added before the placeholder is appended below, which keeps the
                // placeholder last.
                listBeans.addAll(0, groupBean.getCustList());
            }
            ivInfo.setTextColor(ContextCompat.getColor(this, R.color.color_register));
            tvTitle.setText("编辑分组");
        }
        // Every insertion elsewhere goes before this element, so it stays at the end.
        listBeans.add(tempBean);
    }

    private void initViews() {
        etGroupname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the save label's color follows the text. Blank-name saves are blocked in
                // onViewClicked and in the save methods.
                if (TextUtil.isEmpty(s.toString())) {
                    ivInfo.setTextColor(ContextCompat.getColor(PatientAddGroupActivity.this, R.color.color_text_6165));
                } else {
                    ivInfo.setTextColor(ContextCompat.getColor(PatientAddGroupActivity.this, R.color.color_register));
                }
            }
        });

        // Members are laid out five per row.
        rvMember.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new GroupMemberAdapter(listBeans);
        adapter.setMemberOperateListener(this);
        rvMember.setAdapter(adapter);
    }

    /**
     * 删除分组
     */
    private void deleteGroup() {
        showLoading("加载中...");
        // Needs groupBean to be non-null. It is only reached from tv_delete, which is INVISIBLE
        // and so not clickable in create mode.
        Call<BaseBean<Boolean>> call = server.getService().deleteGroup(groupBean.getGroupId());
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean result) {
                hideLoading();
                // A false result keeps the screen open and shows the failure message.
                if (result) {
                    refreshPatientList();
                    ToastUtil.showLongMessage("删除成功");
                    PatientAddGroupActivity.this.finish();
                } else {
                    ToastUtil.showLongMessage("删除失败");
                }
            }

            @Override
            public void failure(ApiErrorBean bean) {
                hideLoading();
                PatientAddGroupActivity.this.showToast(bean.getErrorMsg());
            }
        });
    }

    private void refreshPatientList() {
        Intent intent = new Intent();
        // The action string and the "showDialog" extra must match what the receiver registers for,
        // or the group change goes unnoticed.
        intent.setAction("com.elrivia.help.patienGrouptChange");
        intent.putExtra("showDialog", false);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 删除分组弹框
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除该分组?")
                .setCancelable(true)
                .setPositiveButton("确定", (dialog, which) -> deleteGroup())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * 保存编辑询问弹框
     */
    private void showAddDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否保存本次编辑?")
                .setCancelable(true)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Saves in the matching mode. Each save method checks the trimmed name itself
                    // and may show a toast and stay on the screen.
                    if (groupBean == null) {
                        addGroup();
                    } else {
                        updateGroup();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    // Cancel discards the edits and leaves the screen.
                    finish();
                });
        builder.show();
    }

    /**
     * 新增分组
     */
    public void addGroup() {
        if (TextUtil.isEmpty(etGroupname.getText().toString().trim())) {
            ToastUtil.showLongMessage("请输入分组名称");
            return;
        }
        showLoading("加载中...");
        ArrayList<String> listCustIds = new ArrayList<>();
        // Collects the customer ids in display order and skips any entry whose id is null or
        // empty.
        for (Patient bean : listBeans) {
            if (!TextUtils.isEmpty(bean.getCustID())) {
                listCustIds.add(bean.getCustID());
            }
        }
        AddGroupParam mAddGroupParam = new AddGroupParam();
        mAddGroupParam.setDoctorId(manager.getSession().getUserId());
        mAddGroupParam.setGroupName(etGroupname.getText().toString().trim());
        mAddGroupParam.setCustIdList(listCustIds);
        Call<BaseBean<AddGroupBean>> call = server.getService().addGroup(mAddGroupParam);
        mRetrofitManager.call(call, new RetrofitCallback<AddGroupBean>() {
            @Override
            public void success(AddGroupBean bean) {
                hideLoading();
                refreshPatientList();
                ToastUtil.showLongMessage("添加成功");
                PatientAddGroupActivity.this.finish();
            }

            @Override
            public void failure(ApiErrorBean bean) {
                hideLoading();
                PatientAddGroupActivity.this.showToast(bean.getErrorMsg());
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // If dataChange opened the save dialog, the screen stays open until the user
                // answers.
                if (dataChange()) return;
                finish();
                break;
            case R.id.ivInfo:
                // A blank or whitespace-only name makes the save label do nothing.
                if (TextUtil.isEmpty(etGroupname.getText().toString().trim())) return;
                if (groupBean == null) {
                    if (!TextUtil.isEmpty(etGroupname.getText().toString())) {
                        addGroup();
                    } else {
                        finish();
                    }
                } else {
                    if (!TextUtil.isEmpty(etGroupname.getText().toString())) {
                        // In edit mode an unchanged name still saves when the member list changed.
                        // With neither changed, the screen just closes.
                        if (TextUtils.equals(tempGroupName, etGroupname.getText().toString().trim())) {
                            if (listHasChange()) {
                                updateGroup();
                            } else {
                                finish();
                            }
                        } else {
                            updateGroup();
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when it opened the save dialog, telling callers to skip the normal back.
     * It asks when a new group has any typed text, when an edited group gets a different non-blank
     * name, or when the members differ from the snapshot. Example: create mode with an empty name
     * but one member added compares snapshot size 0 with 2 - 1 = 1, so the dialog appears.
     */
    private boolean dataChange() {
        if (groupBean == null && !TextUtil.isEmpty(etGroupname.getText().toString())) {
            showAddDialog();
            return true;
        }
        if (groupBean != null && !TextUtil.isEmpty(etGroupname.getText().toString())
                && !TextUtils.equals(tempGroupName, etGroupname.getText().toString().trim())) {
            showAddDialog();
            return true;
        }
        if (listHasChange()) {
            showAddDialog();
            return true;
        }
        return false;
    }

    private void updateGroup() {
        if (TextUtil.isEmpty(etGroupname.getText().toString().trim())) {
            ToastUtil.showLongMessage("请输入分组名称");
            return;
        }
        showLoading("加载中...");
        ArrayList<String> listCustIds = new ArrayList<>();
        for (Patient bean : listBeans) {
            if (!TextUtils.isEmpty(bean.getCustID())) {
                listCustIds.add(bean.getCustID());
            }
        }
        EditGroupParam mEditGroupParam = new EditGroupParam();
        mEditGroupParam.setDoctorId(manager.getSession().getUserId());
        // groupBean is non-null on every path that reaches here.
        mEditGroupParam.setGroupId(groupBean.getGroupId());
        mEditGroupParam.setGroupName(etGroupname.getText().toString().trim());
        mEditGroupParam.setCustIdList(listCustIds);
        Call<BaseBean<Boolean>> call = server.getService().updateGroup(mEditGroupParam);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean result) {
                hideLoading();
                if (result) {
                    refreshPatientList();
                    ToastUtil.showLongMessage("保存成功");
                    PatientAddGroupActivity.this.finish();
                } else {
                    ToastUtil.showLongMessage("保存失败");
                }
            }

            @Override
            public void failure(ApiErrorBean bean) {
                hideLoading();
                PatientAddGroupActivity.this.showToast(bean.getErrorMsg());
            }
        });
    }

    /**
     * Example: snapshot [A, B] and listBeans [A, C, placeholder]. The sizes match (2 == 3 - 1),
     * the copy drops the placeholder, and containsAll([A, C]) is false, so a change is reported.
     * The same members in a new order count as unchanged.
     */
    private boolean listHasChange() {
        if (tempListBeans.size() != listBeans.size() - 1) { //listBeans多了一个tempBean
            return true;
        }
        List<Patient> cList = new ArrayList<>(listBeans);
        cList.remove(cList.size() - 1);//去掉多的tempBean
        return !tempListBeans.containsAll(cList);
    }

    @OnClick(R.id.tv_delete)
    public void onViewClicked() {
        showDeleteDialog();
    }

    @Override
    public void onAddMemberClick(int position) {
        Intent intent = new Intent(this, PatientSelectedActivity.class);
        // The whole current list is passed, placeholder included. ArrayList is Serializable, so
        // the cast holds.
        intent.putExtra("patients", (Serializable) listBeans);
        startActivityForResult(intent, 100);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code.
        if (resultCode == Activity.RESULT_OK) {
            List<Patient> members = (List<Patient>) data.getSerializableExtra("newmembers");
            newMemberBeans.clear();
            newMemberBeans.addAll(members);
            // Inserts the selected patients just before the placeholder so it stays last.
            listBeans.addAll(listBeans.size() - 1, members);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDelMemberClick(int position, Patient memberBean) {
        // Removes the first entry equal to the tapped member, then redraws the grid.
        listBeans.remove(memberBean);
        newMemberBeans.remove(memberBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same unsaved-change check as the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dataChange()) return true;
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_addgroup;
    }
}

/*
 * Renames a group chat. The screen takes the group id, Hyphenate code and current name from the
 * launching intent and puts the name into the edit field. On send it requires a non-blank name,
 * posts the trimmed name with the current user's id, and on a true result sends a local
 * ".groupChange" broadcast and closes.
 */
package com.elrivia.help.activity.team.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.patient.group.ChangeNameParam;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;

import retrofit2.Call;

/**
 * 群名称修改
 */
public class GroupNameUpdateActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.etGroupName)
    EditText etGroupName;
    @BindView(R.id.ivClear)
    ImageView ivClear;

    /**
     * All three come from intent extras; groupId and groupHxCode are only passed through to the
     * request.
     */
    private String groupId,groupHxCode,groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init(){
        groupId = getIntent().getStringExtra("groupId");
        groupHxCode = getIntent().getStringExtra("groupHxCode");
        groupName = getIntent().getStringExtra("groupName");
        // An absent or empty name leaves the field blank so the user types one from scratch.
        if (!TextUtils.isEmpty(groupName)){
            etGroupName.setText(groupName);
        }
    }

    /**
     * 按钮事件
     */
    @OnClick({R.id.ivBack, R.id.tvSend,R.id.ivClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSend:
                // This check uses the trimmed text, the same as the name that is sent.
                if (TextUtils.isEmpty(etGroupName.getText().toString().trim())){
                    showToast("请输入群聊名称");
                    return;
                }
                updateGroupName();
                break;
            case R.id.ivClear:
                // Only empties the field; the user still has to enter a name before sending.
                etGroupName.setText("");
                break;
        }
    }

    /**
     * 更新群名称
     */
    public void updateGroupName(){
        showLoading("加载中...");
        ChangeNameParam param = new ChangeNameParam();
        // The user id comes from the DoctorManager singleton.
        param.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setGroupId(groupId);
        param.setGroupHxcode(groupHxCode);
        // Surrounding spaces are dropped, so "  Ward A " is sent as "Ward A".
        param.setNewGroupName(etGroupName.getText().toString().trim());

        Call<BaseBean<Boolean>> call = server.getService().updateGroupName(param);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                hideLoading();
                // On false the screen stays open with the typed name, so the user can send again.
                if (!value) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }else {
                    showToast("群名称修改成功");
                    Intent intent = new Intent();
                    // The broadcast tells listeners the group changed; GroupInfoActivity also
                    // reloads its details in onResume.
                    intent.setAction("com.elrivia.help" + ".groupChange");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    finish();
                }
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                // On failure the screen stays open and the error text is shown.
                hideLoading();
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_group_name_update;
    }
}

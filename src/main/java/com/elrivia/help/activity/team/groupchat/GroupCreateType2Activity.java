/*
 * Second way to create a group: the chosen members arrive as a JSON string extra, the user types a
 * group name, and both are posted as a create-group request. init parses the "groupMembers" extra
 * with gson into GroupMemberBean objects; the send button checks the name and member count before
 * createGroup runs. A successful reply opens the new group chat, sends the local group-change
 * broadcast and closes this screen.
 */
package com.elrivia.help.activity.team.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.doctor.CreateGroupResultsBean;
import com.elrivia.help.bean.doctor.GroupMemberBean;
import com.elrivia.help.bean.request.CreateGroupBean;
import com.google.gson.reflect.TypeToken;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.StringUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupCreateType2Activity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.bSend)
    Button bSend;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etGroupName)
    EditText etGroupName;

    private List<GroupMemberBean> groupMemberBeanList;
    /**
     * Raw JSON text of the members, kept alongside its parsed form.
     */
    private String groupMembers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create2);
        ButterKnife.bind(this);
        init();
    }

    public void init() {

        groupMembers = getIntent().getStringExtra("groupMembers");

        // A missing extra yields a null list under Gson's handling of null input, which the send
        // check then reports as bad data.
        groupMemberBeanList = gson.fromJson(groupMembers, new TypeToken<List<GroupMemberBean>>() {
        }.getType());

    }

    @OnClick({R.id.ivBack, R.id.ivClear, R.id.bSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClear:
                etGroupName.setText("");
                break;
            case R.id.bSend:
                CharSequence etApplyRemarkCs = etGroupName.getText();
                // The name is trimmed first, so a name of only spaces is rejected.
                if (TextUtils.isEmpty(etApplyRemarkCs.toString().trim())) {
                    showToast("请输入群聊名称");
                    return;
                }

                // The passed member list must hold at least three entries before a request goes
                // out.
                if(groupMemberBeanList!=null&&groupMemberBeanList.size()>=3) {
                    createGroup();
                }else{
                    showToast("数据异常");
                }
                break;
        }
    }

    public void createGroup() {
        showLoading("加载中...");
        final CreateGroupBean createGroup = new CreateGroupBean();
        createGroup.setDoctorHxcode(manager.getImUser().getHxCode());
        createGroup.setDoctorId(manager.getSession().getUserId());
        createGroup.setDoctorName(manager.getSession().getUserName());
        // Sends the same trimmed name the click handler validated.
        createGroup.setGroupName(etGroupName.getText().toString().trim());
        createGroup.setGroupMembers(groupMemberBeanList);
        Call<CreateGroupResultsBean> call = server.getService().createGroup(createGroup);
        mRetrofitManager.call(call, new Callback<CreateGroupResultsBean>() {
            @Override
            public void onResponse(Call<CreateGroupResultsBean> call, Response<CreateGroupResultsBean> response) {
                hideLoading();
                CreateGroupResultsBean bean = response.body();
                // A missing body is handled up front, so the branches below can call bean methods
                // freely.
                if (bean == null) {
                    showToast("数据异常");
                    return;
                }
                if (StringUtils.isNotEmpty(bean.getCode()) && ResponseCons.SUCCESS_CODE.equals(bean.getCode())) {
                    // The chat opens only when a group hx code comes back; it is passed as the
                    // userId extra with chatType 2.
                    if (!TextUtils.isEmpty(bean.getValue().getGroupHxCode())) {
                        Intent intent = new Intent(context, GroupChatActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("userId", bean.getValue().getGroupHxCode());
                        startActivity(intent);

                        Intent intentBroadcast = new Intent();
                        intentBroadcast.setAction("com.elrivia.help.groupChange");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intentBroadcast);
                        finish();
                    }else{
                        showToast("数据异常");
                    }
                } else {
                    showToast(bean.getMessage());
                    ALog.d(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CreateGroupResultsBean> call, Throwable throwable) {
                // A cancelled call shows no error and leaves the loading state alone.
                if (!call.isCanceled()) {
                    showToast(parseError(throwable));
                    hideLoading();
                }
            }
        });
    }
}

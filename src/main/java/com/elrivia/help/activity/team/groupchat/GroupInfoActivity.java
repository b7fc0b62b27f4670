/*
 * Shows one group chat's details and lets the user manage it: rename it, add or remove members, or
 * leave it. The group's Hyphenate code and type come from the launching intent. Each onResume
 * calls getGroupInfo, which fills groupInfo and data and then binds the member grid; every other
 * action reads those two fields and shows "数据异常" while they are unset. A group with isKyGroup == 1
 * uses the delKyGroupMember endpoint through RetrofitCallback, and any other group uses
 * delGroupMember and checks the response code itself. A successful change sends a local
 * ".groupChange" or ".outGroup" broadcast.
 */
package com.elrivia.help.activity.team.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.team.GroupMemberAdapter;
import com.elrivia.help.bean.group.DelGroupMemberParam;
import com.elrivia.help.bean.group.GroupInfoBean;
import com.elrivia.help.bean.group.GroupInfoParam;
import com.elrivia.help.db.GroupMember;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.MyAlertDialog;
import com.hyphenate.chat.EMClient;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.StringUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 群聊信息
 */
public class GroupInfoActivity extends BaseActivity implements GroupMemberAdapter.OnMemberClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOut)
    TextView tvOut;
    @BindView(R.id.contentNestedScrollView)
    NestedScrollView contentNestedScrollView;
    @BindView(R.id.memberRecyclerView)
    RecyclerView memberRecyclerView;
    @BindView(R.id.llGroupName)
    LinearLayout llGroupName;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;

    /**
     * The member list from the last successful getGroupInfo; it is shared with the adapter and
     * with the add-member screen.
     */
    private List<GroupMember> data;
    /**
     * True while the delete buttons are shown; showOrHideDel flips it and showGroupMembers clears
     * it.
     */
    private boolean delType = false;
    private GroupInfoBean groupInfo;
    private GroupMemberAdapter adapter;
    /**
     * Both come from intent extras in init; groupHxCode is the key for every detail request.
     */
    private String groupHxCode,groupType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Missing extras leave the fields null; a null groupHxCode is still sent to the server as is.
     */
    public void init() {
        groupHxCode = getIntent().getStringExtra("groupHxCode");
        groupType = getIntent().getStringExtra("groupType");
    }

    /**
     * 绑定群聊/单位联系人列表
     */
    private void showGroupMembers(List<GroupMember> list, String groupDepartmentName, String teamMemberCount) {
        // An empty or null list leaves the grid, the title and the group name as they were.
        if (null != list && !list.isEmpty()) {
            // isGroupOwner reads groupInfo, so this method must only run after groupInfo has been
            // set.
            boolean isOwner = isGroupOwner();
            if (null == adapter) {
                // The adapter is built once, so the owner flag passed here stays fixed across
                // later refreshes.
                adapter = new GroupMemberAdapter(true, isOwner);
            }
            // Resets the toggle so the next remove click turns the delete buttons on.
            delType = false;

            tvGroupName.setText(groupDepartmentName);
            tvTitle.setText(teamMemberCount);
            adapter.setMembers(list);
            // For group types "5" and "6" no listener is set, so add, remove and delete clicks
            // never reach this activity.
            if (!TextUtils.equals("5",groupType) && !TextUtils.equals("6",groupType)){
                adapter.setOnMemberClickListener(this);
            }
            memberRecyclerView.setAdapter(adapter);
            // The grid has five columns, so 12 members fill two full rows and two cells of a
            // third; the layout manager is replaced on every refresh.
            memberRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            memberRecyclerView.setNestedScrollingEnabled(false);
            memberRecyclerView.setHasFixedSize(true);
            memberRecyclerView.setFocusable(false);
        }
    }

    /**
     * 添加群聊成员
     */
    @Override
    public void onAddMemberClick() {
        addMember();
    }

    /**
     * 显示或隐藏成员删除按钮
     */
    @Override
    public void onRemoveMemberClick() {
        showOrHideDel();
    }

    @Override
    public void onUserMemberClick(GroupMember userInfo) {
    }

    /**
     * 删除群成员
     */
    @Override
    public void onDelMemberClick(final GroupMember userInfo) {
        // This guards against a click before the first successful load, when there is nothing to
        // delete from.
        if (groupInfo == null || data == null || data.size() <= 0) {
            showToast("数据异常");
            return;
        }

        MyAlertDialog dialog = new MyAlertDialog(context,R.style.DialogStyle);
        dialog.setTitle("确定删除" + userInfo.getUserName() + "吗？");
        dialog.setOnConfirmListener(new MyAlertDialog.OnClickListener() {
            @Override
            public void onClick(MyAlertDialog dialog, View view) {
                DelGroupMemberParam param = new DelGroupMemberParam();
                param.setDelDoctorId(userInfo.getUserId());
                param.setDelDoctorHxCode(userInfo.getUserHxCode());
                param.setGroupHxcode(groupInfo.getGroupHxCode());
                // The current user sends the request and the chosen member is the one removed.
                param.setDoctorId(manager.getSession().getUserId());

                // The same param goes to a different endpoint, chosen by the group kind.
                if (groupInfo.getIsKyGroup() == 1) {
                    delKyGroupMember(param);
                } else {
                    delGroupMember(param);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 事件
     */
    @OnClick({R.id.ivBack, R.id.tvOut, R.id.llGroupName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvOut:
                // Leaving asks for confirmation first; the request is only sent from the confirm
                // listener.
                MyAlertDialog dialog = new MyAlertDialog(context,R.style.DialogStyle);
                dialog.setTitle("确定退出群聊？");
                dialog.setOnConfirmListener(new MyAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MyAlertDialog mDialog, View view) {
                        // groupInfo is null until a load succeeds, and both leave calls read its
                        // Hyphenate code.
                        if (groupInfo != null) {
                            if (groupInfo.getIsKyGroup() == 1) {
                                outKyGroup();
                            } else {
                                outGroup();
                            }
                        } else {
                            showToast("数据异常");
                        }

                        mDialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.llGroupName:
                if (groupInfo != null){
                    // The rename screen gets the id, the code and the current name as extras;
                    // onResume reloads the details when the user returns.
                    Intent intent = new Intent(context,GroupNameUpdateActivity.class);
                    intent.putExtra("groupId",groupInfo.getGroupId());
                    intent.putExtra("groupHxCode",groupInfo.getGroupHxCode());
                    intent.putExtra("groupName",groupInfo.getGroupName());
                    startActivity(intent);
                }else {
                    showToast("数据异常");
                }
                break;
        }
    }

    /**
     * 添加成员
     */
    private void addMember() {
        if (groupInfo == null) {
            showToast("数据异常");
            return;
        }
        // Copies the current members into groupInfo before it is serialised, so the add screen
        // receives the existing members in the JSON.
        groupInfo.setGroupListInfoModelList(data);
        String json = gson.toJson(groupInfo);
        Intent intent = new Intent(context, GroupAddMemberActivity.class);
        intent.putExtra("groupInfo", json);
        startActivity(intent);
    }

    /**
     * 显示或隐藏删除按钮
     */
    private void showOrHideDel() {
        // For example, when delType is false every member gets showDel true, the whole grid is
        // redrawn and delType becomes true; the next click reverses this.
        if (delType) {
            // data is non-null here because the listener is only set after showGroupMembers got a
            // non-empty list.
            for (GroupMember member : data) {
                member.setShowDel(false);
            }
            adapter.setMembers(data);
            adapter.notifyDataSetChanged();
            delType = false;
        } else {
            for (GroupMember member : data) {
                member.setShowDel(true);
            }
            adapter.setMembers(data);
            adapter.notifyDataSetChanged();
            delType = true;
        }
    }

    /**
     * 群聊详情
     */
    public void getGroupInfo() {
        GroupInfoParam param = new GroupInfoParam();
        param.setUserId(manager.getSession().getUserId());
        param.setGroupHxcode(groupHxCode);
        Call<BaseBean<GroupInfoBean>> call = server.getService().groupInfo(param);
        mRetrofitManager.call(call, new Callback<BaseBean<GroupInfoBean>>() {
            @Override
            public void onResponse(Call<BaseBean<GroupInfoBean>> call, Response<BaseBean<GroupInfoBean>> response) {
                // This hides the loading shown by onResume, including when the body is missing.
                hideLoading();
                if (response.body() == null) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }
                groupInfo = null;
                // groupInfo is replaced before the code is checked, so after an error code it
                // holds whatever value that response carried.
                groupInfo = response.body().getValue();
                if (StringUtils.isNotEmpty(response.body().getCode())
                        && ResponseCons.SUCCESS_CODE.equals(response.body().getCode())) {
                    data = null;
                    data = groupInfo.getGroupListInfoModelList();
                    //绑定群聊
                    String name = groupInfo.getGroupName();
                    // For a group named "Ward" with 12 members, tvTitle shows "Ward(12)" and
                    // tvGroupName shows "Ward".
                    String departmentName = groupInfo.getGroupName() + "(" + data.size() + ")";
                    showGroupMembers(data, name, departmentName);
                    // Hands the fresh member list to the shared manager as well.
                    manager.addGroupMemberList(groupInfo.getGroupListInfoModelList());
                    // isKyGroup 群的管理员不显示退出按钮
                    boolean isGroundOwner = groupInfo.getIsKyGroup() == 1 && groupInfo.getGroupAdminId().equals(manager.getSession().getUserId());
                    if (isGroundOwner){
                        tvOut.setVisibility(View.GONE);
                    }else {
                        tvOut.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showMessage(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<GroupInfoBean>> call, Throwable t) {
                // A cancelled call shows no toast and does not hide the loading view.
                if (!call.isCanceled()) {
                    ToastUtil.showMessage(parseError(t));
                    hideLoading();
                }
            }
        });
    }

    /**
     * 删除群聊成员
     */
    public void delGroupMember(DelGroupMemberParam param) {
        showLoading("加载中...");
        Call<BaseBean<Boolean>> call = server.getService().delGroupMember(param);
        mRetrofitManager.call(call, new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                hideLoading();
                BaseBean<Boolean> body = response.body();
                if (body == null) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }
                if (StringUtils.isNotEmpty(body.getCode())
                        && (ResponseCons.SUCCESS_CODE.equals(body.getCode()) || body.getCode().equals("11009"))) {
                    if (body.getCode().equals("11009")) {
                        ToastUtil.showMessage("退出讨论成功");
                        Intent intent = new Intent();
                        intent.setAction("com.elrivia.help" + ".outGroup");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        // Also drops the local chat conversation and its stored messages, so the
                        // group no longer shows in the chat list.
                        EMClient.getInstance().chatManager().deleteConversation(groupInfo.getGroupHxCode(), true);
                        finish();
                    } else {
                        ToastUtil.showMessage("成员删除成功");
                        // Reloads the details to redraw the grid; unlike onResume, no loading view
                        // is shown for this refresh.
                        getGroupInfo();
                        Intent intent = new Intent();
                        intent.setAction("com.elrivia.help" + ".groupChange");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                } else {
                    ToastUtil.showMessage(body.getMessage());
                    ALog.d(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                if (!call.isCanceled()) {
                    showToast(parseError(t));
                    hideLoading();
                }
            }
        });
    }

    /**
     * 删除群聊成员（isKyGroup 群）
     */
    public void delKyGroupMember(DelGroupMemberParam param) {
        showLoading("加载中...");
        Call<BaseBean<Boolean>> call = server.getService().delKyGroupMember(param);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                hideLoading();
                // The value false is reported as a server error, and the member list is not
                // reloaded.
                if (!value) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }
                ToastUtil.showMessage("成员删除成功");
                getGroupInfo();
                Intent intent = new Intent();
                intent.setAction("com.elrivia.help" + ".groupChange");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                hideLoading();
                // The error text from the RetrofitCallback is shown as is.
                ToastUtil.showMessage(errorBean.getErrorMsg());
            }
        });
    }

    /**
     * 退群
     */
    public void outGroup() {
        showLoading("加载中...");
        DelGroupMemberParam param = new DelGroupMemberParam();
        // Leaving reuses the remove-member request, with the current user as both the sender and
        // the member removed.
        param.setDelDoctorId(manager.getSession().getUserId());
        param.setDelDoctorHxCode(manager.getImUser().getHxCode());
        param.setGroupHxcode(groupInfo.getGroupHxCode());
        param.setDoctorId(manager.getSession().getUserId());

        Call<BaseBean<Boolean>> call = server.getService().delGroupMember(param);
        mRetrofitManager.call(call, new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                hideLoading();

                BaseBean<Boolean> body = response.body();
                if (body == null) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }
                if (StringUtils.isNotEmpty(body.getCode())
                        && (ResponseCons.SUCCESS_CODE.equals(body.getCode()) || body.getCode().equals("11009"))) {
                    ToastUtil.showMessage("退出讨论成功");
                    Intent intent = new Intent();
                    intent.setAction("com.elrivia.help" + ".outGroup");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    EMClient.getInstance().chatManager().deleteConversation(groupInfo.getGroupHxCode(), true);
                    // The activity closes after the broadcast, so the screens behind it are told
                    // of the exit before this one goes.
                    finish();
                } else {
                    ToastUtil.showMessage(body.getMessage());
                    ALog.d(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                if (!call.isCanceled()) {
                    ToastUtil.showMessage(parseError(t));
                    hideLoading();
                }
            }
        });
    }

    /**
     * 退群（isKyGroup 群）
     */
    public void outKyGroup() {
        showLoading("加载中...");
        DelGroupMemberParam param = new DelGroupMemberParam();
        param.setDoctorId(manager.getSession().getUserId());
        param.setDelDoctorHxCode(manager.getImUser().getHxCode());
        param.setGroupHxcode(groupInfo.getGroupHxCode());
        // This is the same param as outGroup, sent to the endpoint for groups with isKyGroup == 1.
        param.setDelDoctorId(manager.getSession().getUserId());

        Call<BaseBean<Boolean>> call = server.getService().delKyGroupMember(param);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                hideLoading();

                // On false the user stays on this screen and stays in the group.
                if (!value) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }
                ToastUtil.showMessage("退出讨论成功");
                Intent intent = new Intent();
                intent.setAction("com.elrivia.help" + ".outGroup");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                // The conversation is removed only after the server confirms the exit.
                EMClient.getInstance().chatManager().deleteConversation(groupInfo.getGroupHxCode(), true);
                finish();
            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                hideLoading();
                ToastUtil.showMessage(errorBean.getErrorMsg());
            }
        });
    }


    private boolean isGroupOwner() {
        // Ownership is decided by Hyphenate code here, while the exit button check in getGroupInfo
        // compares user ids.
        return manager.getImUser().getHxCode().equals(groupInfo.getGroupAdminHxCode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are fetched again each time the screen comes back, so changes made in the
        // rename or add screens show up here.
        showLoading("加载中...");
        getGroupInfo();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_group_info;
    }
}

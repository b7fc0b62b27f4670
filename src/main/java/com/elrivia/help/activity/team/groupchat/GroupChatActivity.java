/*
 * Runs one group conversation. launch puts the chat type and the group's IM id into the intent.
 * init styles the status bar, registers a receiver for the group-change and leave-group actions,
 * requests runtime permissions and reads the group id. It also prepares a dialog for lost
 * membership, adds an EaseChatFragment fed with the intent extras, and calls getGroupInfo.
 * getGroupInfo sets the title from the group name and member count, or shows the dialog on a
 * non-success code; the dialog's confirm deletes the local conversation and closes the screen. The
 * receiver refetches the info or closes the screen, and onDestroy unregisters it.
 */
package com.elrivia.help.activity.team.groupchat;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.group.GroupInfoBean;
import com.elrivia.help.bean.group.GroupInfoParam;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.view.MyAlertDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupChatActivity extends BaseActivity {
    /**
     * The group's IM id from the "userId" extra. It is set in init and used as the conversation id
     * for deletion, for the info request and for GroupInfoActivity.
     */
    private String username;
    private GroupChangeReceiver groupChangeReceiver;
    /**
     * Shown when the group info request returns a non-success code.
     */
    private MyAlertDialog myAlertDialog;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * True while groupChangeReceiver is registered, so onDestroy removes only a receiver that init
     * added.
     */
    private boolean mReceiverTag = false;

    /**
     * When this activity receives a new intent for the same group, the current screen is kept. For
     * a different group it closes itself and starts afresh with the new intent, because init reads
     * the id and builds the chat fragment only once, at creation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String user = intent.getStringExtra("userId");
        if (username.equals(user)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group);
        ButterKnife.bind(this);
        init();
    }

    /**
     * chatId is the group's IM id; init later passes both extras to the chat fragment through
     * setArguments.
     */
    public static void launch(Context mContext, String chatId) {
        Intent intent = new Intent(mContext, GroupChatActivity.class);
        // chat type 2 = group chat
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", chatId);
        mContext.startActivity(intent);
    }

    public void init() {
        // keyboardEnable with ADJUST_RESIZE shrinks the window when the soft keyboard opens, so
        // the chat input stays above the keyboard.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.elrivia.help.groupChange");
            intentFilter.addAction("com.elrivia.help.outGroup");
            groupChangeReceiver = new GroupChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(groupChangeReceiver, intentFilter);
        }
        // The permission request does not wait for an answer, so the chat fragment is added
        // whatever the user decides.
        getPersimmions();
        username = getIntent().getStringExtra("userId");
        myAlertDialog = new MyAlertDialog(context, R.style.DialogStyle);
        myAlertDialog.setTitle("您已不是群聊成员");
        // With cancel disabled and the cancel button hidden, confirm is the only way to leave the
        // dialog.
        myAlertDialog.setCancelable(false);
        myAlertDialog.setBCancelGone();
        myAlertDialog.setOnConfirmListener(new MyAlertDialog.OnClickListener() {
            @Override
            public void onClick(MyAlertDialog dialogInterface, View view) {
                // Passing true also deletes the stored messages of this group conversation before
                // the screen closes.
                EMClient.getInstance().chatManager().deleteConversation(username, true);
                dialogInterface.dismiss();
                finish();
            }
        });
        ALog.d(username);
        EaseChatFragment fragment = new EaseChatFragment();//聊天界面的fragment
        // The full extras, chat type 2 and the group id, tell the fragment to open this group's
        // conversation.
        fragment.setArguments(getIntent().getExtras());//将参数设置给fragment

        getSupportFragmentManager().beginTransaction().add(R.id.layout_chat, fragment).commit();
        // Runs last, after username is set, because the request is keyed by that id.
        getGroupInfo();
    }

    @OnClick({R.id.ivBack, R.id.ivInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivInfo:
                ALog.d(username);
                // The info screen receives the same id under the "groupHxCode" key.
                Intent intent = new Intent(context, GroupInfoActivity.class);
                intent.putExtra("groupHxCode", username);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the user id and group code. A null body is ignored. A success code with a value, a
     * non-empty name and a member list sets the title and caches the members in manager; a success
     * without these leaves the title unchanged. Any other code is read as lost membership and
     * shows the dialog.
     */
    public void getGroupInfo() {
        GroupInfoParam param = new GroupInfoParam();
        param.setUserId(manager.getSession().getUserId());
        param.setGroupHxcode(username);
        Call<BaseBean<GroupInfoBean>> call = server.getService().groupInfo(param);
        mRetrofitManager.call(call, new Callback<BaseBean<GroupInfoBean>>() {
            @Override
            public void onResponse(Call<BaseBean<GroupInfoBean>> call, Response<BaseBean<GroupInfoBean>> response) {
                hideLoading();
                BaseBean<GroupInfoBean> groupInfoResultsBean = response.body();
                if (groupInfoResultsBean == null) {
                    return;
                }
                if (StringUtils.isNotEmpty(groupInfoResultsBean.getCode()) && ResponseCons.SUCCESS_CODE.equals(groupInfoResultsBean.getCode())) {
                    if (groupInfoResultsBean.getValue() != null && !TextUtils.isEmpty(groupInfoResultsBean.getValue().getGroupName()) && groupInfoResultsBean.getValue().getGroupListInfoModelList() != null) {
                        // For a group named "Ward" with 12 entries in the member list, the title
                        // becomes "Ward(12)".
                        tvTitle.setText(groupInfoResultsBean.getValue().getGroupName() + "(" + groupInfoResultsBean.getValue().getGroupListInfoModelList().size() + ")");
                        manager.addGroupMemberList(groupInfoResultsBean.getValue().getGroupListInfoModelList());
                    }
                } else {
                    myAlertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<GroupInfoBean>> call, Throwable t) {
                // Errors from a cancelled call are dropped; other failures show the parsed error
                // and leave the title as it was.
                if (!call.isCanceled()) {
                    showToast(parseError(t));
                    hideLoading();
                }
            }
        });
    }

    /**
     * onRequestPermissionsResult uses this code to recognise answers to the request made in
     * getPersimmions.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Only on API 23 and above, where permissions are granted at runtime. Camera, audio and both
     * location permissions are added whenever ungranted. Storage and phone state go through
     * addPermission, which leaves out those that need a rationale. A request is made only when at
     * least one permission was collected.
     */
    @TargetApi(23)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // 读写权限
            addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // 读取电话状态权限
            addPermission(permissions, Manifest.permission.READ_PHONE_STATE);

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }

        }
    }

    /**
     * Adds the permission only when it is ungranted and no rationale should be shown. It returns
     * true when the permission is already granted or needs a rationale, and false when it was
     * added to the list.
     */
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // At the first denied permission that still allows a rationale, the whole request is
        // repeated and the scan stops. Denials that allow no rationale, such as ones the user will
        // not be asked about again, are not retried.
        if (requestCode == SDK_PERMISSION_REQUEST) {
            int i = 0;
            for (; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean b = ActivityCompat.shouldShowRequestPermissionRationale(GroupChatActivity.this, permissions[i]);
                    if (b) {
                        getPersimmions();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Skips unregistering when init never registered the receiver.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(groupChangeReceiver);
        }
        super.onDestroy();
    }

    public class GroupChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions in the init filter reach this receiver: a group change
            // refetches the title and members, and leaving the group closes the chat.
            switch (intent.getAction()) {
                case "com.elrivia.help.groupChange":
                    getGroupInfo();
                    break;
                case "com.elrivia.help.outGroup":
                    finish();
                    break;
            }
        }
    }
}

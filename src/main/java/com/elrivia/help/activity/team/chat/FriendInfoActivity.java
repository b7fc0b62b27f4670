/*
 * Shows the profile of one chat contact, chosen by the "username" extra, and lets the user delete
 * a doctor friend. initView reads all extras, hides the action buttons, then reveals them from
 * boolean extras and picks the profile source from HxChatHelper.getUserCharacter: value 1 fills
 * doctor fields from the SearchDoctorBean extra, value 3 fills health-manager fields from the
 * HealtherManager extra or else from cached chat user info, and other values leave the layout as
 * inflated. Deleting needs a confirmation dialog. After that, delFriend calls the server and, on
 * success, removes the local apply record and the IM conversation, broadcasts a change and closes.
 */
package com.elrivia.help.activity.team.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.community.chat.group.complain.GroupComplainActivity;
import com.elrivia.help.bean.doctor.HealtherManager;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.view.MyAlertDialog;
import com.elrivia.help.view.OvalImageView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.gallenix.common.util.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class FriendInfoActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivHead)
    OvalImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tvIMID)
    TextView tvIMID;
    @BindView(R.id.tvHospital)
    TextView tvHospital;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvSection)
    TextView tvSection;
    @BindView(R.id.llSection)
    LinearLayout llSection;
    @BindView(R.id.tvZC)
    TextView tvZC;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvVerifyInfo)
    TextView tvVerifyInfo;
    @BindView(R.id.llVerify)
    LinearLayout llVerify;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.tvIgnore)
    TextView tvIgnore;
    @BindView(R.id.tvPass)
    TextView tvPass;
    @BindView(R.id.llReport)
    LinearLayout llReport;


    /**
     * IM id of the contact. It keys the character lookup, the cached chat info read in
     * setManagerData, and the conversation removed after a deletion.
     */
    private String username;
    HealtherManager healtherManager;
    SearchDoctorBean searchDoctorBean;
    /**
     * Display flags read from the intent. isPass and isIgnore also reveal the llVerify row, while
     * isDel only takes effect for character 1 contacts.
     */
    private boolean isDel = false;
    private boolean isPass = false;
    private boolean isIgnore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_firend_info;
    }

    public void initView() {

        username = getIntent().getStringExtra("username");
        healtherManager = (HealtherManager) getIntent().getSerializableExtra("healther");
        isDel = getIntent().getBooleanExtra("isDel", false);
        isPass = getIntent().getBooleanExtra("isPass", false);
        isIgnore = getIntent().getBooleanExtra("isIgnore", false);
        searchDoctorBean = (SearchDoctorBean) getIntent().getSerializableExtra("doctorinfo");
        // Every action is hidden first, so the screen shows only the buttons the extras ask for,
        // whatever the layout default is.
        resetTabBtn();
        if (isPass) {
            llVerify.setVisibility(View.VISIBLE);
            tvPass.setVisibility(View.VISIBLE);
        }
        if (isIgnore) {
            llVerify.setVisibility(View.VISIBLE);
            tvIgnore.setVisibility(View.VISIBLE);
        }
        int userCharacter = HxChatHelper.getUserCharacter(username);
        switch (userCharacter) {
            case 1:
                if (isDel) {
                    tvDel.setVisibility(View.VISIBLE);
                }
                setFriendData();
                break;
            // The HealtherManager extra takes priority over cached chat info. If neither exists
            // the screen closes, since there is nothing to show.
            case 3:
                if (healtherManager != null) {
                    tvPosition.setText("公司");
                    llPhone.setVisibility(View.VISIBLE);
                    GlideUtils.loadPicture(activity, R.mipmap.ic_doctor_head, healtherManager.getUserHeadSculpture(), ivHead);
                    tvName.setText(healtherManager.getUserName());
                    // INVISIBLE rather than GONE hides the IM id row but keeps its space in the
                    // layout.
                    tvIMID.setVisibility(View.INVISIBLE);
                    tvHospital.setText(healtherManager.getUserCompany());
                    String levelS = "";
                    // Level "1" gives the junior title and "2" the intermediate one. Any other
                    // value, including null or "3", falls to the senior title; e.g. level "2"
                    // yields "中级健康管理师".
                    if (TextUtils.equals("1", healtherManager.getUserLevel())) {
                        levelS = "初级";
                    } else if (TextUtils.equals("2", healtherManager.getUserLevel())) {
                        levelS = "中级";
                    } else {
                        levelS = "高级";
                    }
                    tvZC.setText(levelS + "健康管理师");
                    tvPhone.setText(healtherManager.getUserPhone());
                    tvIntro.setText(healtherManager.getUserRemark());
                } else if (HxChatHelper.hasUser(this, username)) {
                    setManagerData();
                } else {
                    finish();
                }
                break;
        }


    }

    /**
     * Fills the health-manager fields key by key from chat user info cached under username. It is
     * reached only after HxChatHelper.hasUser has confirmed an entry. No level is available here,
     * so the title is the bare role text.
     */
    private void setManagerData() {
        tvPosition.setText("公司");
        llPhone.setVisibility(View.VISIBLE);
        GlideUtils.loadPicture(activity, R.mipmap.ic_doctor_head,
                HxChatHelper.getInfoByKey(this, username, HxChatHelper.CHAT_USER_ACATAR), ivHead);
        tvName.setText(HxChatHelper.getInfoByKey(this, username, HxChatHelper.CHAT_USER_NAME));
        tvIMID.setVisibility(View.INVISIBLE);
        tvHospital.setText(HxChatHelper.getInfoByKey(this, username, HxChatHelper.CHAT_USER_COMPANY));
        tvZC.setText("健康管理师");
        tvPhone.setText(HxChatHelper.getInfoByKey(this, username, HxChatHelper.CHAT_USER_PHONE));
        tvIntro.setText(HxChatHelper.getInfoByKey(this, username, HxChatHelper.CHAT_USER_DESC));
    }

    /**
     * Fills the doctor-friend fields from the SearchDoctorBean extra and shows the department row,
     * which only doctors have. Without the bean the contact is treated as no longer a friend: a
     * toast is shown and the screen closes.
     */
    private void setFriendData() {
        tvPosition.setText("医院");
        if (searchDoctorBean != null) {
            llSection.setVisibility(View.VISIBLE);
            GlideUtils.loadPicture(activity, R.mipmap.ic_doctor_head, searchDoctorBean.getUserHeadSculpture(), ivHead);
            tvName.setText(searchDoctorBean.getUserName());
            tvIMID.setText("麦芽号：" + searchDoctorBean.getUserMaltCode());
            tvHospital.setText(searchDoctorBean.getDoctorHospitalName());

            tvSection.setText(searchDoctorBean.getDeptSubNames());
            tvZC.setText(searchDoctorBean.getDoctorPositionName());
            tvIntro.setText(searchDoctorBean.getFriendRemark());
        } else {
            showToast("您已不是对方好友");
            finish();
        }
    }

    protected void resetTabBtn() {
        llVerify.setVisibility(View.GONE);
        tvPass.setVisibility(View.GONE);
        tvDel.setVisibility(View.GONE);
        tvIgnore.setVisibility(View.GONE);
    }

    /**
     * Deletion runs only from the dialog's confirm listener, which calls delFriend and then
     * dismisses. llReport opens the complaint screen with an empty string argument.
     */
    @OnClick({R.id.ivBack, R.id.tvPass, R.id.tvDel, R.id.llReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvPass:
                showToast("通过验证");
                break;
            case R.id.tvDel:
                MyAlertDialog dialog = new MyAlertDialog(context, R.style.DialogStyle);
                dialog.setTitle("确定删除该医友？");
                dialog.setOnConfirmListener(new MyAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MyAlertDialog dialog, View view) {
                        delFriend();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            case R.id.llReport:
                GroupComplainActivity.actionStart(this, "");
                break;
        }
    }

    /**
     * Sends the logged-in user id and the friend's id from searchDoctorBean, so it relies on
     * setFriendData having found that bean. A true result clears the local friend-apply record
     * keyed by the user's own hx code, deletes the IM conversation with username together with its
     * messages, broadcasts and closes. A false result or an API error only shows a toast and keeps
     * the screen open.
     */
    public void delFriend() {
        showLoading("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("loginDoctorId", manager.getSession().getUserId());
        map.put("friendDoctorId", searchDoctorBean.getUserId());
        Call call = server.getService().delFriend(map);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean result) {
                hideLoading();
                if (result) {
                    showToast("好友删除成功");
                    manager.deleteFriendApply(manager.getImUser().getHxCode(), searchDoctorBean.getUserId());
                    EMClient.getInstance().chatManager().deleteConversation(username, true);
                    Intent intent = new Intent();
                    // Receivers registered for "com.elrivia.help.friendChange" with
                    // LocalBroadcastManager refresh their friend lists. Only this process receives
                    // it.
                    intent.setAction("com.elrivia.help.friendChange");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    finish();

                } else {
                    showToast("好友删除失败");
                }
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                hideLoading();
                showToast(apiErrorBean.getErrorMsg());
            }
        });
    }


}

/*
 * Lets the viewer write a note and send a friend request to the user carried in the "bean" extra.
 * init pre-fills the note with the viewer's own name. friendApply collects the viewer's session
 * profile, the note and the target code into a map, serialises it with gson, and passes that
 * string along with the contact request through the IM client. The request runs on a background
 * thread and posts its result back to the UI thread, and the screen closes only on success.
 */
package com.elrivia.help.activity.team.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.util.TextUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送好友请求
 */
public class SendFriendApplyActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etApplyRemark)
    EditText etApplyRemark;

    private SearchDoctorBean doctorBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_firend_apply;
    }

    public void init() {
        doctorBean = (SearchDoctorBean) getIntent().getSerializableExtra("bean");
        // The note is pre-filled only when a bean exists and its user name is non-empty, yet the
        // text uses the viewer's own session name.
        if (doctorBean != null && !TextUtil.isEmpty(doctorBean.getUserName())) {
            etApplyRemark.setText("我是" + manager.getSession().getUserName());
        }
    }

    @OnClick({R.id.ivBack, R.id.ivClear, R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClear:
                // Clearing leaves an empty note, which is still sent as an empty applyRemark.
                etApplyRemark.setText("");
                break;
            case R.id.tvSend:
                friendApply();
                break;
        }
    }

    public void friendApply() {
        showLoading("加载中...");
        Map<String, Object> friendMap = new HashMap<>();
        // All values except applyRemark and targetUserHxCode come from the viewer's own session or
        // IM user, so the JSON describes the sender.
        friendMap.put("userId", manager.getSession().getUserId());
        friendMap.put("userHxCode", manager.getImUser().getHxCode());
        friendMap.put("userMaltCode", manager.getSession().getUserMaltCode());
        friendMap.put("userName", manager.getSession().getUserName());
        friendMap.put("doctorHospitalName", manager.getSession().getDoctorHospitalName());
        friendMap.put("deptSubNames", manager.getSession().getDeptSubNames());
        friendMap.put("doctorPositionName", manager.getSession().getDoctorPositionName());
        friendMap.put("friendRemark", manager.getSession().getUserProfiles());
        friendMap.put("userHeadSculpture", manager.getSession().getUserHeadSculpture());
        // Requests sent from this screen always carry type 0.
        friendMap.put("type", 0);
        friendMap.put("applyRemark", etApplyRemark.getText().toString().trim());
        friendMap.put("targetUserHxCode", doctorBean.getUserHxCode());
        // addContact waits for the IM server, so it runs off the main thread and the loading
        // dialog stays drawn meanwhile; its outcome is shown back on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The target code is passed both as the contact to add and inside the JSON as
                    // targetUserHxCode.
                    EMClient.getInstance().contactManager().addContact(doctorBean.getUserHxCode(), gson.toJson(friendMap));
                    // UI updates must go back to the main thread; on success the screen also
                    // finishes.
                    runOnUiThread(() -> {
                        hideLoading();
                        showToast("添加好友请求已发送");
                        finish();
                    });
                } catch (HyphenateException e) {
                    // On failure the screen stays open with the note intact, so the user can tap
                    // send again.
                    runOnUiThread(() -> {
                        hideLoading();
                        showToast("添加好友请求发送失敗");
                    });
                    ALog.d(e.getMessage());
                    e.printStackTrace();
                }
            }
        }.start();
    }
}

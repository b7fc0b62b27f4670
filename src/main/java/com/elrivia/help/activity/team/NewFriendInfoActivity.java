/*
 * Shows the details of one friend request, passed in as a serialized SearchDoctorBean under the
 * "bean" extra, and lets the user accept it. initView fills the text views from the bean and uses
 * its type to pick which button shows. Tapping tvPass converts the bean to a FriendApply and calls
 * friendPass, which posts the acceptance to the server. On success the request is stored locally
 * as accepted, a local "com.elrivia.help.friendChange" broadcast tells the request list to reload,
 * and the screen closes.
 */
package com.elrivia.help.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.db.FriendApply;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.view.OvalImageView;
import com.gallenix.common.util.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 好友请求详情
 */


public class NewFriendInfoActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHead)
    OvalImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIMID)
    TextView tvIMID;
    @BindView(R.id.tvHospital)
    TextView tvHospital;
    @BindView(R.id.tvSection)
    TextView tvSection;
    @BindView(R.id.tvZC)
    TextView tvZC;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvVerifyInfo)
    TextView tvVerifyInfo;
    @BindView(R.id.llVerify)
    LinearLayout llVerify;
    @BindView(R.id.tvPass)
    TextView tvPass;
    @BindView(R.id.tvIgnore)
    TextView tvIgnore;

    /**
     * Request shown on this screen. It stays null when the extra is missing, in which case
     * initView returns before filling any view.
     */
    private SearchDoctorBean doctorBean;

    @Override
    public int contentLayout() {
        return R.layout.activity_firend_info_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    public void initView() {
        doctorBean = (SearchDoctorBean) getIntent().getSerializableExtra("bean");
        if (doctorBean == null) {
            return;
        }
        GlideUtils.loadPicture(activity, R.mipmap.ic_doctor_head, doctorBean.getUserHeadSculpture(), ivHead);
        tvName.setText(doctorBean.getUserName());
        tvIMID.setText("麦芽号：" + doctorBean.getUserMaltCode());
        tvHospital.setText(doctorBean.getDoctorHospitalName());
        tvSection.setText(doctorBean.getDeptSubNames());
        tvZC.setText(doctorBean.getDoctorPositionName());
        tvIntro.setText(doctorBean.getFriendRemark());
        tvVerifyInfo.setText(doctorBean.getApplyRemark());

        // Type 0 is a pending request and shows only the accept button. Types 1 (set on
        // acceptance) and 2 (set by the list's ignore action) hide it and turn tvIgnore into a
        // status label. Any other value leaves both views as the layout defines them.
        switch (doctorBean.getType()) {
            case 0:
                tvIgnore.setVisibility(View.GONE);
                tvPass.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvIgnore.setText("已通过");
                tvIgnore.setVisibility(View.VISIBLE);
                tvPass.setVisibility(View.GONE);
                break;
            case 2:
                tvIgnore.setText("已忽略");
                tvIgnore.setVisibility(View.VISIBLE);
                tvPass.setVisibility(View.GONE);
                break;
        }
    }


    @OnClick({R.id.ivBack, R.id.tvPass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvPass:
                // The Gson round-trip copies each field whose JSON name matches between
                // SearchDoctorBean and FriendApply, so getUserId on the result carries the bean's
                // user id. Fields that FriendApply lacks are dropped.
                String json = gson.toJson(doctorBean);
                FriendApply friendApply = gson.fromJson(json, FriendApply.class);
                friendPass(friendApply);
                break;
        }
    }

    /**
     * Sends the logged-in doctor's id and the applicant's id to the friendPass endpoint, and hides
     * the loading indicator in both outcomes. A true reply marks the request accepted. A false
     * reply or a failure only shows a toast and keeps the screen open.
     */
    public void friendPass(final FriendApply apply) {
        showLoading("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("loginDoctorId", manager.getSession().getUserId());
        map.put("friendDoctorId", apply.getUserId());

        Call call = server.getService().friendPass(map);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean b) {
                hideLoading();
                if (b) {
                    showToast("好友申请通过");
                    apply.setType(1);
                    // Records the current IM user's code on the request before storing it. The
                    // list screen queries stored requests by that same code.
                    apply.setTargetUserHxCode(manager.getImUser().getHxCode());
                    manager.addFriendApply(apply);

                    Intent intent = new Intent();
                    // NewFriendsMsgActivity registers for this action and calls refresh when it
                    // arrives.
                    intent.setAction("com.elrivia.help.friendChange");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    finish();
                } else {
                    showToast("好友添加失败");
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

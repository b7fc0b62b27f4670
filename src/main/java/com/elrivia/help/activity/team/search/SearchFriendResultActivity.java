/*
 * Displays a found user's profile from the SearchDoctorBean passed under the "bean" extra and lets
 * the viewer send a friend request. launch puts the bean in the Intent, and initView reads it back
 * and fills the head image, name, code, hospital, department, position and remark. Tapping add
 * forwards the same bean to SendFriendApplyActivity, unless the user is already a friend or is the
 * viewer.
 */
package com.elrivia.help.activity.team.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.gallenix.common.util.GlideUtils;

public class SearchFriendResultActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHead)
    ImageView ivHead;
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
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    private SearchDoctorBean doctorBean;

    public static void launch(Context context,SearchDoctorBean doctorBean) {
        Intent localIntent = new Intent(context, SearchFriendResultActivity.class);
        localIntent.putExtra("bean",doctorBean);
        context.startActivity(localIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public int contentLayout() {
        return R.layout.activity_firend_search_result;
    }

    public void initView() {
        doctorBean = (SearchDoctorBean) getIntent().getSerializableExtra("bean");
        // With no bean in the Intent, every field keeps its layout default.
        if (doctorBean != null) {
            GlideUtils.loadPicture(activity, R.mipmap.ic_doctor_head, doctorBean.getUserHeadSculpture(), ivHead);
            tvName.setText(doctorBean.getUserName());
            // The label is prepended to the user's code, so a code such as 12345 shows with that
            // label directly in front of it.
            tvIMID.setText("麦芽号：" + doctorBean.getUserMaltCode());
            tvHospital.setText(doctorBean.getDoctorHospitalName());
            tvSection.setText(doctorBean.getDeptSubNames());
            tvZC.setText(doctorBean.getDoctorPositionName());
            tvIntro.setText(doctorBean.getFriendRemark());
        }
    }

    @OnClick({R.id.ivBack, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAdd:
                // An isFriend value of 0 is the only one that allows a request; any other value
                // shows the friend-exists toast.
                if (doctorBean.getIsFriend() == 0) {
                    // Comparing the found user's code with the signed-in IM user's code blocks a
                    // request to oneself.
                    if(doctorBean.getUserHxCode().equals(manager.getImUser().getHxCode())){
                        showToast("您不能添加自己到通讯录");
                        return;
                    }
                    Intent intent = new Intent(context, SendFriendApplyActivity.class);
                    intent.putExtra("bean",doctorBean);
                    startActivity(intent);
                } else {
                    showToast("好友已存在");
                }
                break;
        }
    }
}

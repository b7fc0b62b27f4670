/*
 * Shows the signed-in user's profile page and routes taps to other screens. setData is the public
 * entry that fills the header, text fields, disease tags and introduction from a Session. It also
 * stores the disease ids and names locally. onResume builds a presenter and calls selectByPhone
 * with fields from the base fragment. Clicks are gated: when DoctorManager.isHealthAdvisor() is
 * true, every target except the header container shows a message and stops. A loading dialog is
 * opened when the view is created.
 */
package com.elrivia.help.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ClickUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.mine.ConsultationActivity;
import com.elrivia.help.activity.mine.PersonIntroduceActivity;
import com.elrivia.help.activity.mine.income.IncomeMainActivity;
import com.elrivia.help.activity.mine.info.UserInfoMainActivity;
import com.elrivia.help.activity.mine.order.OrderMainActivity;
import com.elrivia.help.db.Session;
import com.elrivia.help.fragment.base.BaseFragment;
import com.elrivia.help.fragment.main.presenter.MyFragmentPresenter;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.MntAppUtils;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.util.AppModuleUtil;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.IntentUtils;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.gallenix.widget.roundimage.RoundImageView;
import com.gallenix.widget.tagview.TagContainerLayout;
import com.veltaren.mine.GoodAtDiseaseActivity;

public class MyFragment extends BaseFragment {

    private static final String TAG = MyFragment.class.getSimpleName();
    @BindView(R.id.iv_head_left)
    RoundImageView ivHeadLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.lin_ddsr)
    LinearLayout linDdsr;
    Unbinder unbinder;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_grjs)
    TextView tvGrjs;
    @BindView(R.id.lin_grjs_no)
    LinearLayout linGrjsNo;
    @BindView(R.id.lin_grjs_have)
    LinearLayout linGrjsHave;
    @BindView(R.id.btn_grjs)
    TextView btnGrjs;
    @BindView(R.id.tagcontainerLayoutSelect)
    TagContainerLayout tagcontainerLayoutSelect;
    @BindView(R.id.lin_scjb_no)
    LinearLayout linScjbNo;
    @BindView(R.id.lin_scjb_have)
    LinearLayout linScjbHave;
    @BindView(R.id.btn_scjb)
    TextView btnScjb;
    @BindView(R.id.cl_mine)
    ConstraintLayout rlMine;
    @BindView(R.id.im_zixun)
    ImageView imZixun;
    @BindView(R.id.lin_zixun)
    LinearLayout linZixun;
    @BindView(R.id.im_dingdan)
    ImageView imDingdan;
    @BindView(R.id.lin_dingdan)
    LinearLayout linDingdan;
    @BindView(R.id.im_shouru)
    ImageView imShouru;
    @BindView(R.id.lin_shouru)
    LinearLayout linShouru;
    @BindView(R.id.im_setting)
    ImageView imSetting;
    /**
     * Captured in onCreate and used as the context for image loading, local storage and
     * navigation.
     */
    private Activity mActivity;
    /**
     * Holds the introduction text passed to the introduction screen; it stays null until setData
     * sees a non-empty one.
     */
    private String introduceStr;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        setTAG(TAG);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        LoadingDialogManager.showLoadingDialog(mActivity);
        // Adds a pressed-scale effect to the three entry rows.
        ClickUtils.applyPressedViewScale(linZixun, linDingdan, linShouru);
        return view;
    }

    public void setData(Session session) {
        // A null session leaves every view unchanged, but the scroll reset below still runs.
        if (session != null) {
            // An empty avatar URL skips the load, so the view keeps the image it already had.
            if (!TextUtils.isEmpty(session.getUserHeadSculpture())) {
                GlideUtils.loadPicture(mActivity, R.mipmap.ic_doctor_head, session.getUserHeadSculpture(), ivHeadLeft);
            }
            tvOffice.setText(MntAppUtils.getSecondDeptName(session.getDeptSubNames()));
            tvName.setText(session.getUserName());
            tvZhicheng.setText(session.getDoctorPositionName());
            tvHospital.setText(session.getDoctorHospitalName());
            String goodDiseaseIds = session.getGoodDiseaseIds();
            String goodDiseaseNames = session.getGoodDiseaseNames();
            // Saved before the emptiness check, so empty or null values are stored as well.
            AppModuleUtil.saveLocalGoodDiseaseParam(mActivity, goodDiseaseIds, goodDiseaseNames);
            // Tags are shown only when both ids and names are non-empty. For example, ids present
            // with names empty shows the empty-state layout instead.
            if (!TextUtils.isEmpty(goodDiseaseNames) && !TextUtils.isEmpty(goodDiseaseIds)) {
                linScjbNo.setVisibility(View.GONE);
                linScjbHave.setVisibility(View.VISIBLE);
                tagcontainerLayoutSelect.setTagsData(MntAppUtils.getDiseaseListData(goodDiseaseIds, goodDiseaseNames));
            } else {
                linScjbNo.setVisibility(View.VISIBLE);
                linScjbHave.setVisibility(View.GONE);
            }

            // An empty introduction shows the empty-state row and leaves introduceStr as it was.
            if (!TextUtils.isEmpty(session.getUserProfiles())) {
                linGrjsNo.setVisibility(View.GONE);
                linGrjsHave.setVisibility(View.VISIBLE);
                tvGrjs.setText(session.getUserProfiles());
                introduceStr = session.getUserProfiles();
            } else {
                linGrjsNo.setVisibility(View.VISIBLE);
                linGrjsHave.setVisibility(View.GONE);
            }
        }
        // Scrolls back to the top after each call, including when the session is null.
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollTo(0, 0);
    }

    @OnClick({R.id.btn_grjs, R.id.btn_scjb, R.id.cl_mine, R.id.lin_zixun, R.id.lin_dingdan, R.id.lin_shouru, R.id.im_shouru})
    public void onViewClicked(View view) {
        // Checked before the switch, so for that user type only the header container click gets
        // through.
        if (DoctorManager.isHealthAdvisor() && view.getId() != R.id.cl_mine) {
            ToastUtil.showHealthAdvisorNoFunctionMessage();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_grjs:
                //跳转个人介绍
                Bundle bundle = new Bundle();
                // Passed under the key "bundle"; the value may be null if no introduction was ever
                // set.
                bundle.putString("bundle", introduceStr);
                IntentUtils.startActivityParams(mActivity, PersonIntroduceActivity.class, bundle, false);
                break;
            case R.id.btn_scjb:
                //跳转擅长疾病
                IntentUtils.startActivity(mActivity, GoodAtDiseaseActivity.class, false);
                break;
            case R.id.cl_mine:
                //点击头像跳转我的页面 实名认证信息
                IntentUtils.startActivity(mActivity, UserInfoMainActivity.class, false);
                break;
            case R.id.lin_zixun:
                //跳转我的会话
                startActivity(new Intent(mActivity, ConsultationActivity.class));
                break;
            case R.id.lin_dingdan:
                //跳转订单中心
                OrderMainActivity.launch(getActivity());
                break;
            // The icon and its row open the same screen.
            case R.id.im_shouru:
            case R.id.lin_shouru:
                IntentUtils.startActivity(mActivity, IncomeMainActivity.class, false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is created on each resume, so the profile request runs every time the
        // fragment comes back to the foreground.
        new MyFragmentPresenter(this).selectByPhone(server, mRetrofitManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}

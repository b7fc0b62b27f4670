/*
 * Shows the signed-in user's profile and routes taps to the screens that edit it. Each onResume
 * builds a fresh UserInfoMainPresenter and refetches the profile by the session's phone, so edits
 * made on the child screens appear on return. The presenter calls back into setData, which fills
 * the views and caches the avatar URL and address fields that onViewClicked later hands to the
 * avatar and address screens. Health advisors can only log out or go back. dialogLogout is static,
 * so any Activity can show the same logout confirmation.
 */
package com.elrivia.help.activity.mine.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.common.AboutUsActivity;
import com.elrivia.help.activity.mine.info.presenter.UserInfoMainPresenter;
import com.elrivia.help.activity.mine.logoff.LogOffActivity;
import com.elrivia.help.db.Session;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.MntAppUtils;
import com.elrivia.help.util.UMMobHelper;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.util.AppModuleUtil;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.IntentUtils;
import com.gallenix.widget.roundimage.RoundImageView;

public class UserInfoMainActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHead)
    RoundImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvKeshi)
    TextView tvKeshi;
    @BindView(R.id.tvZhicheng)
    TextView tvZhicheng;
    @BindView(R.id.llHead)
    LinearLayout llHead;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llAbout)
    LinearLayout llAbout;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;

    /**
     * 头像地址
     */
    private String imgUrl = "";

    /**
     * Address ids, description and detail from the last profile fetch; they stay null until
     * setData runs and are forwarded unchanged to AddressMainActivity under keys of the same
     * names.
     */
    private String userAddressIds;
    private String userAddressDesc;
    private String userAddressDetail;

    @Override
    public int contentLayout() {
        return R.layout.activity_mine_info_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume rather than once in onCreate keeps the screen current after
        // the user returns from the email, phone, address or avatar screens.
        new UserInfoMainPresenter(this, this).selectByPhone(server, mRetrofitManager);
    }

    private void initView() {
        tvTitle.setText("个人信息");
    }

    @OnClick({R.id.ivBack, R.id.llLogout, R.id.llPhone, R.id.llLogoffAccount, R.id.llAbout, R.id.llAddress, R.id.llEmail, R.id.ivHead, R.id.llHead})
    public void onViewClicked(View view) {
        //进入app后 健康顾问无法使用该业务
        if (DoctorManager.isHealthAdvisor() && view.getId() != R.id.llLogout && view.getId() != R.id.ivBack) {
            ToastUtil.showHealthAdvisorNoFunctionMessage();
            return;
        }
        switch (view.getId()) {
            case R.id.llHead:
                Bundle bd = new Bundle();
                // Passes the cached avatar URL, which is an empty string before the first fetch
                // and whatever the server sent after it, even if that is empty or null; TYPE is
                // always empty here.
                bd.putString("URL", imgUrl);
                bd.putString("TYPE", "");
                IntentUtils.startActivityParams(activity, ShowBigPicWithActivity.class, bd, false);
                break;
            case R.id.llEmail:
                // The editor starts from the email currently on screen, trimmed.
                EmailMainActivity.actionStart(this, tvEmail.getText().toString().trim());
                break;
            case R.id.llPhone:
                IntentUtils.startActivity(activity, UpdatePhone1Activity.class, false);
                break;
            case R.id.llAddress:
                Bundle bundle = new Bundle();
                bundle.putString("userAddressIds", userAddressIds);
                bundle.putString("userAddressDetail", userAddressDetail);
                bundle.putString("userAddressDesc", userAddressDesc);
                IntentUtils.startActivityParams(activity, AddressMainActivity.class, bundle, false);
                break;
            case R.id.llLogoffAccount:
                LogOffActivity.launch(this);
                break;
            //关于我们
            case R.id.llAbout:
                IntentUtils.startActivity(activity, AboutUsActivity.class, false);
                break;
            case R.id.llLogout:
                // Logout asks for confirmation first; the sign-off itself happens only in the
                // dialog's positive button.
                dialogLogout(activity);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * 退出登录
     */
    public static void dialogLogout(Activity activity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("友情提示");
        dialog.setMessage("您确定要退出应用吗？");
        dialog.setIcon(R.mipmap.ic_logo);
        // On confirm, analytics sign-off runs before the dialog is dismissed, and then
        // AppModuleUtil.logOutAfterDo takes over with the given activity; cancel only dismisses.
        dialog.setPositiveButton("确定", (dialog1, which) -> {
            //友盟统计注销
            UMMobHelper.MobSignOff();
            dialog1.dismiss();
            AppModuleUtil.logOutAfterDo(activity);
        });
        dialog.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
        dialog.create().show();
    }


    /**
     * Called by UserInfoMainPresenter after a successful fetch. The avatar is loaded only when its
     * URL is non-empty, otherwise the existing image stays. Sex and department pass through
     * MntAppUtils to become display text, and the address fields are cached for the address row.
     */
    public void setData(Session session) {
        imgUrl = session.getUserHeadSculpture();
        if (!TextUtils.isEmpty(session.getUserHeadSculpture())) {
            GlideUtils.loadPicture(activity, R.mipmap.ic_doctor_head, session.getUserHeadSculpture(), ivHead);
        }
        tvSex.setText(MntAppUtils.getSexName(session.getUserSex()));
        tvKeshi.setText(MntAppUtils.getDeptName(session.getDeptSubNames()));
        tvName.setText(session.getUserName());
        tvZhicheng.setText(session.getDoctorPositionName());
        tvEmail.setText(session.getUserEmail());
        tvPhone.setText(session.getUserPhone());
        tvAddress.setText(session.getUserAddressDetail());
        userAddressIds = session.getUserAddressIds();
        userAddressDesc = session.getUserAddressDesc();
        userAddressDetail = session.getUserAddressDetail();
    }
}

/*
 * Shows a splash advertisement for about three seconds, then sends the user to login, to the main
 * screen or to the ad's detail page. The ad arrives as a serialized HomeAdviceBean, and its cover
 * is drawn as the background only while its end time is still in the future. A CountDownTimer
 * updates the skip label and, when it finishes, runs the same goToMain path the skip button uses.
 * Tapping the ad cancels the timer and opens the detail page instead. goToMain checks the stored
 * login token and session user, then asks the presenter for doctor info.
 */
package com.gallenix.common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.common.AdvertisementDetailActivity;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.bean.doctor.SelectDoctorInfoRequest;
import com.elrivia.help.bean.sys.HomeAdviceBean;
import com.elrivia.help.db.IMUser;
import com.elrivia.help.http.EnvironmentHelper;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.DateUtil;
import com.elrivia.help.util.DelayFinishUtil;
import com.elrivia.help.util.DeviceUtil;
import com.gallenix.common.impl.AdvertisementContract;
import com.gallenix.common.impl.AdvertisementPresenterImpl;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.util.IntentUtils;

import java.text.ParseException;
import java.util.Date;

public class AdvertisementActivity extends MvpActivity<AdvertisementPresenterImpl> implements AdvertisementContract.View {
    private RelativeLayout rlAd;
    private TextView tvSkip;

    private CountDownTimer countDownTimer;
    /**
     * Set once the detail page is opened, so a late onFinish cannot also route the user through
     * goToMain.
     */
    private boolean isGoAdvertisement = false;
    /**
     * The extra 50 ms makes the first tick read 3 rather than 2: 3050 / 1000 = 3 in integer
     * division, whereas 2999 / 1000 would give 2.
     */
    private long WAIT_TIME = 3050;// 总倒计时时间
    private HomeAdviceBean adviceBean;

    @Override
    public void initialize() {
        // getExtras() must be non-null, so the launcher has to pass a bundle; a missing bean is
        // allowed and later disables both the cover and the ad click.
        adviceBean = (HomeAdviceBean) getIntent().getExtras().getSerializable("bundle");

        initView();
    }

    @Override
    public AdvertisementPresenterImpl initPresenter() {
        return new AdvertisementPresenterImpl(this);
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cover is requested again each time; a bean without an end
        // time keeps the plain layout.
        if (adviceBean != null) {
            if (adviceBean.getAddedEndTime() == null) return;
            long endtime = 0;
            long nowtime = 0;
            try {
                nowtime = new Date().getTime();
                endtime = DateUtil.stringToStamp(adviceBean.getAddedEndTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If parsing failed, endtime is still 0, so this check treats the ad as expired and
            // skips the cover.
            if (nowtime >= endtime) return;
            setData(adviceBean);
        }
    }

    private void initView() {
        rlAd = findViewById(R.id.rlAd);
        // The click only needs a bean, so it works even when the cover was not drawn because the
        // ad had expired.
        rlAd.setOnClickListener(view -> goToDetailAd());
        tvSkip = findViewById(R.id.tvSkip);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    // Cancelling first keeps onFinish from calling goToMain a second time after
                    // the skip.
                    countDownTimer.cancel();//关闭倒计时
                }
                goToMain();
            }
        });
        // The timer starts here in initialize, before onResume requests the cover, so the
        // countdown does not wait for the image.
        startTimer();
    }

    private void setData(HomeAdviceBean bean) {
        // Glide decodes the cover into a Bitmap, and the target wraps it as the layout background
        // once it is ready.
        Glide.with(this).asBitmap().load(bean.getAdvCover())//加载数据
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        BitmapDrawable bd = new BitmapDrawable(bitmap);
                        rlAd.setBackground(bd);
                    }
                });

    }

    private void goToMain() {
        if (!TextUtils.isEmpty(PreferencesLocalUtils.getLoginToken(this))) {
            //对应用环境模式的设置
            new EnvironmentHelper().getAppVersionEnvironmentAsync(this);

            // A token alone is not enough: the session must also hold a user id, which becomes the
            // doctor id of the request.
            if (TextUtils.isEmpty(DoctorManager.getInstance().getSession().getUserId())) {
                goToLogin();
            } else {
                SelectDoctorInfoRequest request = new SelectDoctorInfoRequest();
                request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
                request.setDeviceAppType(1);
                request.setDeviceCode(DeviceUtil.getDeviceId(this));
                // The reply comes back through the AdvertisementContract.View methods this
                // activity overrides, goToLogin and goToMainPage.
                mPresenter.selectDoctorInfo(request);
            }
        } else {
            goToLogin();
        }
    }

    @Override
    public void goToLogin() {
        IntentUtils.startActivity(this, LoginWithYzmActivity.class, false);
        DelayFinishUtil.welcomeFinish(this);
    }

    @Override
    public void goToMainPage() {
        IMUser user = DoctorManager.getInstance().getImUser();
        // All three IM credentials must be non-empty; any gap sends the user to login instead of
        // the main screen.
        if (user == null
                || TextUtils.isEmpty(user.getHxCode())
                || TextUtils.isEmpty(user.getHxPwd())
                || TextUtils.isEmpty(user.getToken())) {
            goToLogin();
            return;
        }

        IntentUtils.startActivity(this, MainActivity.class, false);
        DelayFinishUtil.welcomeFinish(this);
    }

    /**
     * 跳到详情页面
     */
    private void goToDetailAd() {
        if (adviceBean == null) return;
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Set before leaving so that, should the timer still fire, onFinish returns without
        // routing.
        isGoAdvertisement = true;
        Bundle bundle = new Bundle();
        // The bean is passed on under the same "bundle" key this activity reads it from.
        bundle.putSerializable("bundle", adviceBean);
        IntentUtils.startActivityParams(this, AdvertisementDetailActivity.class, bundle, false);
        DelayFinishUtil.welcomeFinish(this);
    }

    /**
     * 倒计时3秒，一次1秒
     */
    private void startTimer() {
        countDownTimer = new CountDownTimer(WAIT_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds before the division, so the long is narrowed to int and then
                // divided; for example, 2049 ms left shows 2.
                tvSkip.setText("跳过" + (int) millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                if (isGoAdvertisement)
                    return;
                else
                    goToMain();
            }
        };
        countDownTimer.start();// 开始计时
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they cannot update views or start navigation after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}

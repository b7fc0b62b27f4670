/*
 * Splash screen that sends first runs to the guide and all other runs to the advertisement screen.
 * After environment setup it waits 2 seconds. It then either posts GO_GUIDE at once, or fetches
 * the home advertisement and posts GO_ADVERTISEMENT one second after the reply. MyHandler starts
 * the target screen, passing the fetched bean to the ad screen. onDestroy removes pending messages
 * and cancels calls, so nothing fires once the screen is gone.
 */
package com.elrivia.help.activity.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elrivia.help.HxEaseuiHelper;
import com.elrivia.help.R;
import com.elrivia.help.bean.sys.HomeAdviceBean;
import com.elrivia.help.http.EnvironmentHelper;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.gallenix.common.AdvertisementActivity;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.util.IntentUtils;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends Activity {

    private static final int GO_GUIDE = 1001;
    private static final int GO_ADVERTISEMENT = 1002;
    public static final long WELCOME_AD_DELAY_MILLIS = 1000L;

    private Handler handler;
    private RetrofitManager retrofitManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // When this activity is not the root of its task, it closes at once and skips all setup;
        // onDestroy then finds handler and retrofitManager null, which is why it checks them.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        retrofitManager=new RetrofitManager();
        EnvironmentHelper.changeEnvironment(this);
        new EnvironmentHelper().getAppVersionEnvironmentAsync(this);
        //初始化环信handler
        HxEaseuiHelper.getInstance().initHandler(getMainLooper());
        handler = new MyHandler(this);
        // The ad path waits 2000 ms here plus WELCOME_AD_DELAY_MILLIS (1000 ms) after the reply,
        // so at least 3 seconds; the guide path waits only the 2 seconds.
        handler.postDelayed(() -> goNextPage(), 2000L);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (retrofitManager!=null){
            retrofitManager.cancelAll();
        }
    }

    private void goNextPage() {
        if (PreferencesLocalUtils.getIfFirstGuide(this)) {
            handler.sendEmptyMessage(GO_GUIDE);
        } else {
            //获取首页广告
            getHomeAdvice();
        }
    }

    /**
     * Starts as an empty bean, so the ad screen still gets this object when the body is null or
     * the call fails.
     */
    private HomeAdviceBean adviceBean=new HomeAdviceBean();
    /**
     * 首页广告
     */
    public void getHomeAdvice() {
        Call<BaseBean<HomeAdviceBean>> adviceCall = Server.getInstance().getService(5)
                .getHomeAdvice();

        retrofitManager.call(adviceCall, new Callback<BaseBean<HomeAdviceBean>>() {
            @Override
            public void onResponse(Call<BaseBean<HomeAdviceBean>> call, Response<BaseBean<HomeAdviceBean>> response) {
                if (response.body()!=null){
                    adviceBean=response.body().getValue();
                }
                // Any response, including an error status, moves on to the ad screen.
                handler.sendEmptyMessageDelayed(GO_ADVERTISEMENT,WELCOME_AD_DELAY_MILLIS);
            }

            @Override
            public void onFailure(Call<BaseBean<HomeAdviceBean>> call, Throwable t) {
                // A cancelled call posts nothing; any other failure still moves on to the ad
                // screen with the current bean.
                if (!call.isCanceled()) {
                    handler.sendEmptyMessageDelayed(GO_ADVERTISEMENT,WELCOME_AD_DELAY_MILLIS);
                }
            }
        });
    }




    /**
     * Static, holding the activity only through a weak reference, so queued messages do not keep
     * it alive; a message that arrives after the activity is gone is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<WelcomeActivity> activityWeakReference;

        public MyHandler(WelcomeActivity action) {
            activityWeakReference = new WeakReference<>(action);
        }

        @Override
        public void handleMessage(Message msg) {
            WelcomeActivity action = activityWeakReference.get();
            if (action != null) {
                switch (msg.what) {
                    case GO_GUIDE:
                        //第一次进去
                        IntentUtils.startActivity(action, FirstGuideActivity.class, true);
                        break;
                    case GO_ADVERTISEMENT:
                        Bundle bundle = new Bundle();
                        // Reads the outer activity's private bean, which the network callback sets
                        // before it sends this message.
                        bundle.putSerializable("bundle", action.adviceBean);
                        IntentUtils.startActivityParams(action, AdvertisementActivity.class, bundle, true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}

/*
 * Hosts a video call screen. actionStart packs the username, the incoming-call flag and the
 * customer into the launch Intent, and initData copies them into arguments for a VideoCallFragment
 * placed in fl_fragment. New intents, leave hints, back presses and kick-outs are then forwarded
 * to that fragment. The window shows over the lock screen and stays on, and on destroy a local
 * broadcast asks for the chat page to refresh.
 */
package com.welriren.tjl.easevideo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.welriren.tjl.easevideo.R;
import com.welriren.tjl.easevideo.ui.fragment.VideoCallFragment;

public class ChatVideoCallActivity extends BaseInitActivity {
    private VideoCallFragment fragment;
    EaseTitleBar titleBar;

    /**
     * @param isComingCall :是否是被叫，用于区分主叫或被叫
     *
     */
    public static void actionStart(Context activity, String name, boolean isComingCall, Customer customer) {
        Intent intent = new Intent(activity, ChatVideoCallActivity.class);
        intent.putExtra("username", name);
        intent.putExtra("isComingCall", isComingCall);
        intent.putExtra("customer", customer);
        // Only incoming calls add FLAG_ACTIVITY_NEW_TASK, which Android requires when the given
        // Context is not an Activity.
        if (isComingCall) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_common_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Wakes the screen, shows above and dismisses the keyguard, and keeps the screen on while
        // the call is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams
                .FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        fragment = new VideoCallFragment();
        Bundle bundle = new Bundle();
        // Copies the launch extras under the same keys; a missing isComingCall reads as false, the
        // caller side.
        bundle.putString("username", getIntent().getStringExtra("username"));
        bundle.putBoolean("isComingCall", getIntent().getBooleanExtra("isComingCall", false));
        bundle.putSerializable("customer", getIntent().getSerializableExtra("customer"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isClickByFloat = intent.getBooleanExtra("isClickByFloat", false);
        // onNewIntent does not replace getIntent(), so the flag is written into the original
        // Intent for later reads.
        getIntent().putExtra("isClickByFloat", isClickByFloat);
        if (fragment != null && fragment.isAdded()) {
            fragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        if (fragment != null && fragment.isAdded()) {
            fragment.onUserLeaveHint();
        }
    }

    @Override
    protected void initSystemFit() {
        //此页不做沉浸处理，通话页面，视频
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Before the fragment exists, or once its isBackPress flag is set, back works normally;
        // otherwise the fragment handles it.
        if (fragment == null || fragment.isBackPress) {
            super.onBackPressed();
            return;
        }
        fragment.onBackPress();
    }

    @Override
    public void onKickOut() {
        // Any exception is ignored, including the one raised when fragment is still null.
        try {
            fragment.hangupAction();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Sent before super.onDestroy() to receivers registered with this app's
            // LocalBroadcastManager for the REFRESH_CHAT_PAGE action.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("REFRESH_CHAT_PAGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}

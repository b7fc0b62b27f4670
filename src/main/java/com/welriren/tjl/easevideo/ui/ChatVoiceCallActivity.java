/*
 * Hosts a voice call: actionStart puts the username, the incoming flag and the Customer into the
 * intent, and initData hands those extras unchanged to an EaseCallFragment in fl_fragment.
 * BaseInitActivity runs initView before initData, so the window is set up first. Back presses and
 * sign-outs go to the fragment.
 */
package com.welriren.tjl.easevideo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.hyphenate.easeui.model.Customer;
import com.welriren.tjl.easevideo.R;
import com.welriren.tjl.easevideo.ui.fragment.EaseCallFragment;

/**
 * Voice call with a doctor friend, full screen; back and a sign-out hang up first.
 */
public class ChatVoiceCallActivity extends BaseInitActivity {
    private EaseCallFragment fragment;

    public static void actionStart(Context context, String name, boolean isComingCall, Customer customer) {
        Intent intent = new Intent(context, ChatVoiceCallActivity.class);
        intent.putExtra("username", name);
        intent.putExtra("isComingCall", isComingCall);
        intent.putExtra("customer", customer);
        if (isComingCall) {
            // Only incoming calls add NEW_TASK, which Android needs when an activity is started
            // from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_common_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        findViewById(R.id.title_bar).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        fragment = new EaseCallFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Finishes normally only once the fragment sets isBackPress; otherwise the fragment
        // handles back.
        if (fragment.isBackPress) {
            super.onBackPressed();
        } else {
            fragment.onBackPress();
        }
    }

    @Override
    public void onKickOut() {
        // Replaces the base finish: the fragment hangs up rather than the screen closing here.
        fragment.hangupAction();
    }
}

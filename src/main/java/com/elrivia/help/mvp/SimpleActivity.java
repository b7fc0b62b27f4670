/*
 * Base activity without a presenter. onCreate sets the layout, binds views and runs initialize.
 * Subclasses may listen for local broadcasts by calling registBroadCast and overriding
 * onReceiveMessage, and the receiver registered there is removed in onDestroy.
 */
package com.elrivia.help.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.elrivia.help.activity.base.BaseActivity;

import javax.annotation.Nullable;

/**
 * SimpleActivity基类
 *
 */
public abstract class SimpleActivity extends BaseActivity {
    //注册广播
    private MessaageReceiver messaageReceiver;

    /**
     * Actions passed to the latest registBroadCast call.
     */
    String[] actions = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout id of 0 skips setContentView, binding and initialize.
        if (contentLayout() == 0) {
            return;
        }

        setContentView(contentLayout());

        ButterKnife.bind(this);

        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only a receiver created by registBroadCast is unregistered; without that call the field
        // stays null and this step is skipped.
        if (messaageReceiver != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
            broadcastManager.unregisterReceiver(messaageReceiver);
        }
    }

    /**
     * 布局资源id
     */
    @Override
    public abstract int contentLayout();

    /**
     * 初始化
     */
    public abstract void initialize();

    /**
     * 动态注册广播
     *
     * @param receivers 要监听的广播action
     */
    protected void registBroadCast(@Nullable String... receivers) {
        // Each given action is added to one filter, and the receiver is registered with
        // LocalBroadcastManager, so only broadcasts sent through that manager in this process
        // reach it.
        actions = receivers;

        IntentFilter intentFilter = new IntentFilter();

        for (int i = 0; i < receivers.length; i++) {
            intentFilter.addAction(receivers[i]);
        }

        messaageReceiver = new MessaageReceiver();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastManager.registerReceiver(messaageReceiver, intentFilter);

    }

    public class MessaageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped; all others go to onReceiveMessage, which does
            // nothing unless a subclass overrides it.
            if (intent.getAction() == null) {
                return;
            }

            onReceiveMessage(intent);
        }
    }

    protected void onReceiveMessage(Intent intent) {

    }

    protected void closeSoftKeyInput() {
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}

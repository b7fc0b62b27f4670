package com.welriren.tjl.easevideo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the call screens: the layout, the status bar, the views and the data, in that order. The
 * call screen on top is kept so that a sign-out can end its call.
 */
public abstract class BaseInitActivity extends AppCompatActivity {
    private static BaseInitActivity instance;

    /** The call screen that is open, or null. */
    public static BaseInitActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(getLayoutId());
        initSystemFit();
        initView(savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();

    protected void initSystemFit() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /** The account was signed out: the call ends with the screen. */
    public void onKickOut() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}

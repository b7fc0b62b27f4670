package com.gallenix.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elrivia.help.R;
import com.gyf.immersionbar.ImmersionBar;

import org.xutils.x;

/**
 * Activity base of the xUtils screens: injects the @ContentView layout and views, white status bar.
 */
public class BaseStatusXutilsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }
}

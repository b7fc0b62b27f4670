/*
 * Shows the first-run guide as four swipeable layouts in a PageFrameLayout, with on and off
 * indicator icons, in a portrait, untitled, full-screen window.
 */
package com.elrivia.help.activity.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.elrivia.help.R;
import com.elrivia.help.activity.common.guide.PageFrameLayout;

public class FirstGuideActivity extends FragmentActivity {
    //引导页的滑动容器
    private PageFrameLayout contentFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the no-title feature are applied before super.onCreate and
        // setContentView, because requestWindowFeature must come before any content is added.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_guide);
        //获得引导页需要滑动的所有的页面的id
        contentFrameLayout = findViewById(R.id.contentFrameLayout);

        // Order here is the order the pages appear in.
        int[] layouts = {R.layout.first_page_tab1, R.layout.first_page_tab2,R.layout.first_page_tab3,R.layout.first_page_tab4};

        //初始化
        contentFrameLayout.setUpViews(layouts, R.mipmap.ic_banner_on,R.mipmap.ic_banner_off);
    }

    /**
     * 设置全屏
     */
    public static void setFullScreen(Activity activity) {
        // Callers must invoke this before setContentView because of requestWindowFeature; it also
        // locks the screen to portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

/*
 * Shows the registration screen titled "submitted successfully", with a single button that leaves
 * it through AppModuleUtil's login navigation. The toolbar's navigation icon goes back through
 * onBackPressed.
 */
package com.gallenix.common.register;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.gallenix.common.util.AppModuleUtil;

public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView back_toolbar_title;
    private Activity mActivity = this;
    /**
     * Title text, meaning "submitted successfully", placed in back_toolbar_title.
     */
    private String titleStr = "提交成功";
    private Button btn_gohome ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * 数据初始化
     */
    private void init() {
        initToolBar();//标题
        btn_gohome = findViewById(R.id.btn_gohome);
        btn_gohome.setOnClickListener(this);
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        toolbar = findViewById(R.id.back_toolbar);
        back_toolbar_title = findViewById(R.id.back_toolbar_title);
        // Clears the built-in toolbar title so only the custom title view shows text.
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_register_success;
    }

    private void doNext(){
        // Passes the current activity and two empty arguments to the login navigation helper.
        AppModuleUtil.goToLoginActivityWithSaveParams(mActivity,"", "");
    }
    @Override
    public void onClick(View v) {
        // Only btn_gohome is handled; a click from any other view falls through with no effect.
        switch (v.getId()){
            case R.id.btn_gohome:
                doNext();
                break ;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}

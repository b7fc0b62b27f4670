/*
 * Shows the text passed in the launching Intent's "bundle" extra inside an editable field, under a
 * toolbar with a back arrow and a fixed title. Views are looked up by hand in initView, which runs
 * before the field is filled.
 */
package com.veltaren.jkfw;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.gallenix.util.StringUtils;

/**
 * <p>描述：干预记录 </p>
 */
public class GanyuRecordActivity extends BaseActivity {
    private Activity mActivity = this;
    private String feedBackTitle = "干预记录";

    private Toolbar toolbar;
    private TextView toolbarTitle;

    private EditText et_content;

    private String recordStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the Intent to carry extras; getExtras() returning null would fail here.
        recordStr = getIntent().getExtras().getString("bundle");
        initView();

        // A missing or empty string leaves the field blank.
        if (!TextUtils.isEmpty(recordStr)){
            et_content.setText(StringUtils.setStringAll(recordStr));
        }
    }

    /**
     * Must run before the setText in onCreate, since et_content is null until this lookup.
     */
    private void initView(){
        initToolBar();
        et_content =findViewById(R.id.et_content);
    }

    private void initToolBar() {
        toolbar = findViewById(R.id.back_toolbar);
        toolbarTitle = findViewById(R.id.back_toolbar_title);
        toolbar.setTitle("");
        toolbarTitle.setText(feedBackTitle);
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
        return R.layout.activity_ganyu_record;
    }

}

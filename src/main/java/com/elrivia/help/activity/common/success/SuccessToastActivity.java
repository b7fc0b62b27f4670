/*
 * Shows a confirmation screen built from a SuccessInfoData passed in the launching Intent under
 * the key "success". onCreate reads that object once and sets the top-bar title, falling back to
 * the default text when topBarContent is empty. onResume then copies the object's image and texts
 * into the views each time the screen comes back to the foreground. Both the back icon and the
 * action button just finish the activity.
 */
package com.elrivia.help.activity.common.success;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.gallenix.common.data.SuccessInfoData;
import com.gallenix.common.util.GlideUtils;

/**
 * description : 成功提示页
 */
public class SuccessToastActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitleFu)
    TextView tvTitleFu;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnDo)
    Button btnDo;

    /**
     * Default top-bar text, replaced in initView when data carries a non-empty topBarContent.
     */
    private String titleStr = "提交成功";


    /**
     * Read once in initView and reused by setData on every resume; when it is null, the layout's
     * own texts stay in place.
     */
    private SuccessInfoData data;


    /**
     * 跳转方法
     *
     * @param context
     * @param data
     */
    public static void launch(Context context, SuccessInfoData data) {
        Intent intent = new Intent(context, SuccessToastActivity.class);
        intent.putExtra("success", data);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_common_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // 页面标题
        tvTitle.setText(titleStr);

        data = (SuccessInfoData) this.getIntent().getExtras().getSerializable("success");
        if (data != null && !TextUtils.isEmpty(data.topBarContent)) {
            titleStr = data.topBarContent;
        }
        // Set tvTitle again after the override above, so it shows topBarContent when present.
        tvTitle.setText(titleStr);
    }

    @OnClick({R.id.ivBack, R.id.btnDo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // 返回上一页
                finish();
                break;
            case R.id.btnDo:
                //按钮点击事件：关闭页面
                finish();
                break;
        }
    }

    /**
     * Empty or null title fields are set to "" rather than skipped, so those views show nothing
     * instead of their layout text. An empty btnContent instead keeps the button's layout label.
     */
    private void setData() {
        if (data != null) {
            GlideUtils.loadPicture(activity, R.mipmap.ic_register_success
                    , data.topImage, ivTop);
            if (!TextUtils.isEmpty(data.title)) {
                tvTitle1.setText(data.title);
            } else {
                tvTitle1.setText("");
            }
            if (!TextUtils.isEmpty(data.titleFu)) {
                tvTitleFu.setText(data.titleFu);
            } else {
                tvTitleFu.setText("");
            }
            if (!TextUtils.isEmpty(data.titleContent)) {
                tvContent.setText(data.titleContent);
            } else {
                tvContent.setText("");
            }
            if (!TextUtils.isEmpty(data.btnContent)) {
                btnDo.setText(data.btnContent);
            }
        }

    }

    /**
     * Runs after onCreate, so data has already been read when setData fills the views.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

}

/*
 * Confirmation screen shown after a join application succeeds. launch starts it from any
 * FragmentActivity, initialize hides the top back icon and sets the title, and the btn_back button
 * finishes it.
 */
package com.elrivia.help.activity.medical.association.committee;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.mvp.SimpleActivity;

/**
 * 申请成功页面
 */
public class ApplySuccessActivity extends SimpleActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    public static void launch(FragmentActivity activity) {
        Intent intent = new Intent(activity, ApplySuccessActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void initialize() {
        // INVISIBLE hides the icon but keeps its layout space, unlike GONE.
        ivBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("申请成功");

    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_association_applysuccess;
    }
}

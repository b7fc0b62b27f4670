/*
 * Shows the water record screen, which sets its title and closes on the back button. launch starts
 * it with no extras, and initPresenter supplies a WaterPresenterImpl that gets this activity as
 * its lifecycle owner.
 */
package com.elrivia.help.activity.external.hospital.function.water;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.water.impl.WaterContract;
import com.elrivia.help.activity.external.hospital.function.water.impl.WaterPresenterImpl;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;

public class WaterActivity extends MvpActivity<WaterPresenterImpl> implements WaterContract.View {
    private static final String TAG = WaterActivity.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static void launch(Context context) {
        Intent intent = new Intent(context, WaterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("饮水记录");
    }

    @Override
    public WaterPresenterImpl initPresenter() {
        return new WaterPresenterImpl(this);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // Clicks that PreventClicksUtil rejects for this view id are ignored before any action
        // runs.
        if (PreventClicksUtil.check(view.getId())) return;
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public int contentLayout() {
        // This layout must contain ivBack and tvTitle, because the binding looks up both as
        // required views.
        return R.layout.activity_external_hospital_water;
    }
}

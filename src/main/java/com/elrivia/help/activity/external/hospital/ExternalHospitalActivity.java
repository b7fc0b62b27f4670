/*
 * Hub screen listing a patient's out-of-hospital monitoring categories. launch passes a patient id
 * under "patientId", and initialize reads it back and sets the title. Every category tile routes
 * through onViewClicked to its own detail activity and forwards that id. The presenter is created
 * through initPresenter for the MvpActivity base, and the layout comes from contentLayout.
 */
package com.elrivia.help.activity.external.hospital;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.discomfort.DiscomfortActivity;
import com.elrivia.help.activity.external.hospital.function.food.FoodActivity;
import com.elrivia.help.activity.external.hospital.function.health.diary.HealthDiaryActivity;
import com.elrivia.help.activity.external.hospital.function.hipline.HiplineActivity;
import com.elrivia.help.activity.external.hospital.function.ketone.KetoneActivity;
import com.elrivia.help.activity.external.hospital.function.medication.MedicationActivity;
import com.elrivia.help.activity.external.hospital.function.mood.MoodActivity;
import com.elrivia.help.activity.external.hospital.function.pressure.PressureActivity;
import com.elrivia.help.activity.external.hospital.function.sport.SportActivity;
import com.elrivia.help.activity.external.hospital.function.sugar.SugarActivity;
import com.elrivia.help.activity.external.hospital.function.waistline.WaistlineActivity;
import com.elrivia.help.activity.external.hospital.function.water.WaterActivity;
import com.elrivia.help.activity.external.hospital.function.weight.WeightActivity;
import com.elrivia.help.activity.external.hospital.impl.ExternalHospitalContract;
import com.elrivia.help.activity.external.hospital.impl.ExternalHospitalPresenterImpl;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;

public class ExternalHospitalActivity extends MvpActivity<ExternalHospitalPresenterImpl> implements ExternalHospitalContract.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private static final String TAG = ExternalHospitalActivity.class.getSimpleName();

    /**
     * Read from the launching Intent in initialize. It stays null if the extra was absent and is
     * passed on unchanged to each category screen.
     */
    private String patientId;

    /**
     * The extra key must match the "patientId" read in initialize.
     */
    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, ExternalHospitalActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // Title text for the shared top bar. patientId is then read from the same Intent that
        // launch built.
        tvTitle.setText("院外监测信息");
        patientId = getIntent().getStringExtra("patientId");

    }

    @Override
    public ExternalHospitalPresenterImpl initPresenter() {
        return new ExternalHospitalPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_monitoring;
    }

    /**
     * One handler serves the back icon and all thirteen category tiles. An id listed here but
     * missing from the switch below gets a listener whose clicks do nothing.
     */
    @OnClick({R.id.ivBack, R.id.ub_sport, R.id.ub_mood, R.id.ub_food, R.id.ub_diary, R.id.ub_water,
            R.id.ub_sugar, R.id.ub_pressure, R.id.ub_weight, R.id.ub_discomfort, R.id.ub_medication,
            R.id.ub_ketone, R.id.ub_waistline, R.id.ub_hipline})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this id, the click is dropped before the
        // switch, so nothing is launched for it.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ub_sport:
                SportActivity.launch(this, patientId);
                break;
            case R.id.ub_mood:
                MoodActivity.launch(this, patientId);
                break;
            case R.id.ub_food:
                FoodActivity.launch(this, patientId);
                break;
            case R.id.ub_diary:
                HealthDiaryActivity.launch(this, patientId);
                break;
            // Unlike the other tiles, the water screen is launched with the context only and
            // receives no patient id.
            case R.id.ub_water:
                WaterActivity.launch(this);
                break;
            case R.id.ub_sugar:
                SugarActivity.launch(this, patientId);
                break;
            case R.id.ub_pressure:
                PressureActivity.launch(this, patientId);
                break;
            case R.id.ub_weight:
                WeightActivity.launch(this, patientId);
                break;
            case R.id.ub_discomfort:
                DiscomfortActivity.launch(this, patientId);
                break;
            case R.id.ub_medication:
                MedicationActivity.launch(this, patientId);
                break;
            case R.id.ub_ketone:
                KetoneActivity.launch(this, patientId);
                break;
            case R.id.ub_waistline:
                WaistlineActivity.launch(this, patientId);
                break;
            case R.id.ub_hipline:
                HiplineActivity.launch(this, patientId);
                break;
            // The back icon closes this hub and returns to the previous screen.
            case R.id.ivBack:
                finish();
                break;
        }

    }

}

/*
 * Shows six patient file values in a layout that the view inflates into itself. onFinishInflate
 * binds the six text views, and setNewData later copies the values from a PatientFileInfoViewParam
 * into them. setNewData must come after inflation, because the fields are null until then.
 */
package com.elrivia.help.activity.patient.file.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.file.main.parameter.PatientFileInfoViewParam;

public class PatientFileInfoView extends ConstraintLayout {

    private Context context;
    private TextView tvBirthday,
            tvMenstrualPeriod,
            tvExpectedDate,
            tvPregnancyWeight,
            tvWeight,
            tvEmbryoNumber;

    public PatientFileInfoView(Context context) {
        this(context, null);
    }

    public PatientFileInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatientFileInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this view as the root attaches the inflated children to it, so findViewById
        // below searches this view's own tree.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.activity_patient_file_info, this);
        tvBirthday = view.findViewById(R.id.tv_birthday);
        tvMenstrualPeriod = view.findViewById(R.id.tv_menstrual_period);
        tvExpectedDate = view.findViewById(R.id.tv_expected_date);
        tvPregnancyWeight = view.findViewById(R.id.tv_pregnancy_weight);
        tvWeight = view.findViewById(R.id.tv_weight);
        tvEmbryoNumber = view.findViewById(R.id.tv_embryo_number);
    }

    /**
     * A null value shows as empty text, except the embryo number, which shows "-". For example, a
     * param whose birthday and embryo number are both null leaves the birthday blank and puts "-"
     * in the embryo field. The param itself must not be null.
     */
    public void setNewData(PatientFileInfoViewParam param) {
        tvBirthday.setText(param.getBirthday() == null ? "" : param.getBirthday());
        tvMenstrualPeriod.setText(param.getMenstrualPeriod() == null ? "" : param.getMenstrualPeriod());
        tvExpectedDate.setText(param.getExpectedDate() == null ? "" : param.getExpectedDate());
        tvPregnancyWeight.setText(param.getPregnancyWeight() == null ? "" : param.getPregnancyWeight());
        tvWeight.setText(param.getWeight() == null ? "" :param.getWeight());
        tvEmbryoNumber.setText(param.getEmbryoNumber() == null ? "-" : param.getEmbryoNumber());
        invalidate();
    }
}

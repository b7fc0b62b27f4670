package com.elrivia.help.adapter.py;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.patient.InServicePatientBean;
import com.elrivia.help.util.GlideUtil;

/**
 * Patients in service sorted by the first letter of their names (sorted by the caller), with the
 * letter as a section header on the first row of each letter.
 */
public class CourseSortPatientAdapter extends LetterSortAdapter<InServicePatientBean> {

    public CourseSortPatientAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getSortLetters(InServicePatientBean patient) {
        return patient.getSortLetters();
    }

    @Override
    protected void bindRow(View row, InServicePatientBean patient) {
        ((TextView) row.findViewById(R.id.tvName)).setText(patient.getPatientName());
        ((TextView) row.findViewById(R.id.tvInfo)).setText(patient.getPatientAge() + "岁");
        row.findViewById(R.id.ivCheck).setVisibility(View.GONE);
        GlideUtil.load(context, R.mipmap.ic_patient_head, patient.getPatientHeadSculpture(), (ImageView) row.findViewById(R.id.ivHead));
    }
}

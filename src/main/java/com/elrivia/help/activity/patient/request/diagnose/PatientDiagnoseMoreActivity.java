/*
 * Lets the user search a list of diagnoses and mark entries to add, then hands the marked ones
 * back when they leave through the back icon. The names already chosen arrive as a comma-separated
 * "strAddNames" extra and are kept so the presenter can pre-mark matching rows. Each action builds
 * a new PatientDiagnoseMorePresenter around this activity. The adapter and listResult live here,
 * so those short-lived presenters share them.
 */
package com.elrivia.help.activity.patient.request.diagnose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.request.diagnose.presenter.PatientDiagnoseMorePresenter;
import com.elrivia.help.util.PreventClicksUtil;
import com.veltaren.mine.data.DiseaseData;

import java.util.ArrayList;
import java.util.List;

public class PatientDiagnoseMoreActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String strAddNames;

    private BaseQuickAdapter<DiseaseData, BaseViewHolder> adapter;
    /**
     * Collects the rows the user has clicked across all searches, so a later search that replaces
     * the adapter data keeps earlier picks.
     */
    private List<DiseaseData> listResult = new ArrayList<>(); //结果集

    /**
     * The context must be an Activity. Request code 1 is the value the caller's onActivityResult
     * checks.
     */
    public static void actionStart(Context context, String strText) {
        Intent intent = new Intent(context, PatientDiagnoseMoreActivity.class);
        intent.putExtra("strAddNames", strText);
        ((Activity)context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_diagnose_more);
        ButterKnife.bind(this);

        // This is null when the extra is missing. The presenter treats null and empty alike as no
        // names already chosen.
        strAddNames = getIntent().getStringExtra("strAddNames");
        PatientDiagnoseMorePresenter morePresenter = new PatientDiagnoseMorePresenter(this, context);
        morePresenter.initView(recyclerView, etSearch);
    }

    //设置title
    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                // The result is set before finish, so the caller receives RESULT_OK with the
                // marked diagnoses.
                PatientDiagnoseMorePresenter morePresenter = new PatientDiagnoseMorePresenter(this, context);
                morePresenter.setResultDiagnose ();
                finish();
                break;
        }
    }

    public List<DiseaseData> getListResult() {
        return listResult;
    }

    public void seekCommonDiagnosis () {
        // Surrounding spaces are trimmed, and an empty string is still sent as the search term.
        String str = etSearch.getText().toString().trim();
        PatientDiagnoseMorePresenter morePresenter = new PatientDiagnoseMorePresenter(this, context);
        morePresenter.seekCommonDiagnosis (str);
    }

    public String getStrAddNames() {
        return strAddNames;
    }

    public BaseQuickAdapter<DiseaseData, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<DiseaseData, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }
}

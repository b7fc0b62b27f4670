/*
 * Paged, searchable list of patients for one health service, showing either closed cases or
 * ongoing ones depending on the isServiceClosed extra. The base paging activity drives loading,
 * and doPagerNetWork hands the presenter the trimmed name filter, the mode, the service id, the
 * service type and the current page. The chosen adapter reports row taps back to this activity.
 * Those taps open pages in WebActivity, built from fixed H5 base URLs plus query parameters.
 */
package com.elrivia.help.activity.work.jkfw;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.jkfw.impl.HealthServiceContract;
import com.elrivia.help.activity.work.jkfw.impl.HealthServicePresenter;
import com.elrivia.help.adapter.jkfw.PatientAdapter;
import com.elrivia.help.adapter.jkfw.PatientCloseAdapter;
import com.elrivia.help.bean.jkfw.JkfwPatientBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthServiceActivity extends MvpPagerActivity<HealthServicePresenter, JkfwPatientBean> implements HealthServiceContract.View, PatientCloseAdapter.onClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private boolean isServiceClosed=false;
    private String serviceId;
    private int serviceType;

    /**
     * NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP reuses an instance already
     * in the task by clearing the activities above it.
     */
    public static void launch(Context context, boolean isServiceClosed, String serviceId,int serviceType) {
        Intent intent = new Intent(context, HealthServiceActivity.class);
        intent.putExtra("isServiceClosed", isServiceClosed);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("serviceType", serviceType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    @Override
    public void initialize() {
        // The title shows the closed-case or in-service label depending on the mode.
        tvTitle.setText(isServiceClosed?"已结案":"服务中");
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action hides the keyboard and reloads, using the same
                // load(true) call that initialize makes. Other actions return false so default
                // handling continues.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(etName);
                    load(true);
                    return true;
                }
                return false;
            }
        });
        load(true);
    }

    @Override
    public HealthServicePresenter initPresenter() {
        // Fills the fields the other callbacks read. A missing isServiceClosed extra counts as
        // true, and a missing serviceType as 0.
        isServiceClosed=getIntent().getBooleanExtra("isServiceClosed",true);
        serviceId=getIntent().getStringExtra("serviceId");
        serviceType=getIntent().getIntExtra("serviceType",0);
        return new HealthServicePresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_jkfw_patient;
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onClick(JkfwPatientBean jkfwPatientBean) {
         // The query values are appended as they are: the doctor id from the session, the patient
         // and personnel ids from the tapped row, and this screen's serviceId.
         String url = Constants.H5.SERVICE_DETAIL + "doctorId=" + DoctorManager.getInstance().getSession().getUserId() + "&patientId=" + jkfwPatientBean.getPatientId()
                + "&serviceId=" + serviceId + "&servicePersonnelId=" + jkfwPatientBean.getServicePersonnelId();

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", "服务详情");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onReportClick(JkfwPatientBean jkfwPatientBean) {
        // Opens the report only when the row has a report id. Otherwise a toast says the closing
        // report has not been generated yet.
        if (!TextUtils.isEmpty(jkfwPatientBean.getReportId())){
            String url = Constants.H5.REPORT + "examId=" + jkfwPatientBean.getReportId() + "&serviceId=" + serviceId
                    + "&doctorId=" + DoctorManager.getInstance().getSession().getUserId();

            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "健康服务报告");
            intent.putExtra("url", url);
            startActivity(intent);
        }else showToast("暂未生成结案报告");


    }


    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Closed cases use PatientCloseAdapter and ongoing ones use PatientAdapter. Each is given
        // this activity as its listener.
        if (isServiceClosed){
            adapter=new PatientCloseAdapter(list);
            ((PatientCloseAdapter)adapter).setListener(this);

        }else {

            adapter=new PatientAdapter(list);
            ((PatientAdapter)adapter).setListener(this);
        }
        return adapter;
    }


    @Override
    public RecyclerView initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Attaches the adapter field, which initAdapter fills.
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void doPagerNetWork() {
        // The name filter is read at request time, so a search reload and later page loads use
        // whatever text the box holds then.
        mPresenter.getData(etName.getText().toString().trim(),isServiceClosed,serviceId,serviceType,getPage());
    }
    @Override
    public void setupEmptyView() {
        // The flag keeps the empty view from being created more than once across reloads.
        if (!isEmptyViewSet) {
            isEmptyViewSet = true;
            EmptyView emptyView = new EmptyView(context);
            emptyView.initView(R.mipmap.ic_patient_empty, "暂无患者");
            adapter.setEmptyView(emptyView);
        }
    }

}

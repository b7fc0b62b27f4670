/*
 * Lists the patients whose cases are closed for one health service, using the same layout, paging,
 * search and refresh flow as the in-service list but requesting service state 6. The service id
 * and type come from the starting intent. getData merges each reply into the data list shown by
 * the adapter, replacing it for page 1 and appending for later pages, while page and isLastPage
 * carry the paging state between requests. A row tap opens the service details page, and the
 * adapter's report callback opens the closing report if one exists.
 */
package com.elrivia.help.activity.work.jkfw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.adapter.jkfw.PatientCloseAdapter;
import com.elrivia.help.bean.jkfw.JkfwPatientBean;
import com.elrivia.help.bean.jkfw.PatientRequest;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.bean.sys.PagerRequestBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * [已结案]
 */
public class JkfwPatientCloseActivity extends BaseActivity implements PatientCloseAdapter.onClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<JkfwPatientBean> data = new ArrayList<>();
    private PatientCloseAdapter adapter;
    private EmptyView emptyView;
    /**
     * One-based page number last requested: search and refresh reset it to 1, load-more raises it,
     * and a failed later page lowers it again.
     */
    private int page = 1;
    private boolean isLastPage = false;
    private String serviceId;
    private int serviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jkfw_patient);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        serviceId = getIntent().getStringExtra("serviceId");
        serviceType = getIntent().getIntExtra("serviceType", 0);
        tvTitle.setText("已结案");

        // Only the search key is handled. It resets to page 1 and empties the list before querying
        // with the trimmed text, so stale rows vanish while the filtered page loads.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etName);  //隐藏键盘
                    page = 1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    getData(etName.getText().toString().trim());
                    return true;
                }

                return false;
            }
        });

        emptyView = new EmptyView(context);
        emptyView.initView(R.mipmap.ic_patient_empty, "暂无患者");
        adapter = new PatientCloseAdapter(data);
        adapter.setEmptyView(emptyView);
        adapter.setListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        // Clearing the search box makes the refresh unfiltered. Rows are swapped only when the
        // first page arrives, since success clears the list for page 1.
        smartRefresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            etName.setText("");
            getData("");
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Once isLastPage is set, no request is sent, so the load-more indicator has to be
            // finished here or it would keep spinning.
            if (isLastPage) {
                showToast("已加载全部数据");
                smartRefresh.finishLoadMore();
            } else {
                ++page;
                getData(etName.getText().toString().trim());
            }
        });

        // Only the first load shows the blocking loading dialog; hideLoading in both callbacks
        // dismisses it.
        showLoading("加载中...");
        getData("");
    }


    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * An empty name, after the trimming done by callers, sends no name filter. The request pairs
     * the current page with a fixed size of 10, so page 3 asks for rows 21 to 30.
     */
    public void getData(String name) {
        PagerRequestBean<PatientRequest> pagerRequestBean = new PagerRequestBean<>();
        PatientRequest request = new PatientRequest();
        request.setDoctorId(manager.getSession().getUserId());
        request.setServiceId(serviceId);
        request.setServiceState(6);
        request.setServiceType(serviceType);
        if (!TextUtils.isEmpty(name)) {
            request.setPatientName(name);
        }

        pagerRequestBean.setPageNum(page);
        pagerRequestBean.setPageSize(10);
        pagerRequestBean.setValue(request);

        Call<BaseBean<PagerBean<JkfwPatientBean>>> call = server.getService().getServicePatient(pagerRequestBean);
        mRetrofitManager.call(call, new RetrofitCallback<PagerBean<JkfwPatientBean>>() {
            @Override
            public void success(PagerBean<JkfwPatientBean> pagerBean) {
                hideLoading();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // A null body stops both indicators but keeps the list and isLastPage as they
                // were, so a later load-more uses the old flag.
                if (pagerBean != null) {
                    isLastPage = pagerBean.isLastPage();
                    // Replacing on page 1 covers both refresh and search; for example, after two
                    // full pages, a refresh that returns 4 rows leaves 4, not 24.
                    if (1 == page) {
                        data.clear();
                        if (pagerBean.getList() != null) {
                            data.addAll(pagerBean.getList());
                        }
                    } else {
                        if (pagerBean.getList() != null) {
                            data.addAll(pagerBean.getList());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                hideLoading();
                showToast(errorBean.getErrorMsg());
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                // A failed first page empties the list; a failed load-more steps the page back and
                // keeps the list.
                if (page > 1) {
                    --page;
                } else {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(JkfwPatientBean data) {
        // Same detail address as the in-service list: the doctor, patient, service and service
        // personnel ids are joined as query parameters.
        String url = Constants.H5.SERVICE_DETAIL + "doctorId=" + DoctorManager.getInstance().getSession().getUserId()
                + "&patientId=" + data.getPatientId() + "&serviceId=" + serviceId + "&servicePersonnelId=" + data.getServicePersonnelId();
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", "服务详情");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onReportClick(JkfwPatientBean data) {
        // With no report id the page is not opened and the user is told no closing report exists
        // yet. Otherwise the report address carries the report id as examId, along with the
        // service and doctor ids.
        if (!TextUtils.isEmpty(data.getReportId())) {
            String url = Constants.H5.REPORT + "examId=" + data.getReportId() + "&serviceId=" + serviceId
                    + "&doctorId=" + DoctorManager.getInstance().getSession().getUserId();
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "健康服务报告");
            intent.putExtra("url", url);
            startActivity(intent);
        } else {
            showToast("暂未生成结案报告");
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

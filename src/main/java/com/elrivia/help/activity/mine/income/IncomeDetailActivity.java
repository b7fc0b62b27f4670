/*
 * Lists the user's income records. onCreate wires a RecyclerView to an adapter that shares the
 * incomeDetailBeans list, then requests the records by doctor ID. A non-empty response replaces
 * the list's contents and is shown; an empty or null response, or a failed request, swaps the list
 * for a no-data view.
 */
package com.elrivia.help.activity.mine.income;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.mine.IncomeAdapter;
import com.elrivia.help.bean.doctor.DoctorIdParam;
import com.elrivia.help.bean.mine.IncomeDetailBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class IncomeDetailActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private IncomeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_incomedetail);
        ButterKnife.bind(this);
        initViews();
        getMyIncomeDetail();
    }

    /**
     * 我的收益明细
     */
    public void getMyIncomeDetail() {
        showLoading("加载中...");
        DoctorIdParam param = new DoctorIdParam();
        param.setDoctorId(manager.getSession().getUserId());
        Call<BaseBean<List<IncomeDetailBean>>> call = server.getService().getMyIncomeDetail(param);
        mRetrofitManager.call(call, new RetrofitCallback<List<IncomeDetailBean>>() {
            @Override
            public void success(List<IncomeDetailBean> response) {
                hideLoading();
                // Null and empty are treated alike; earlier contents of incomeDetailBeans are left
                // in place but hidden.
                if (response == null || response.size() == 0) {
                    showNoData();
                    return;
                }
                llNodata.setVisibility(View.INVISIBLE);
                rvDetail.setVisibility(View.VISIBLE);
                // Cleared and refilled in place, so the adapter, which was built on this same
                // list, sees the new rows.
                incomeDetailBeans.clear();
                incomeDetailBeans.addAll(response);
                adapter.setNewData(incomeDetailBeans);
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
                // On failure the no-data view is shown as well as the error toast.
                showNoData();
            }
        });
    }

    /**
     * Initialised at declaration because initViews hands it to the adapter before any response
     * arrives.
     */
    private List<IncomeDetailBean> incomeDetailBeans = new ArrayList<>();

    private void showNoData() {
        llNodata.setVisibility(View.VISIBLE);
        rvDetail.setVisibility(View.INVISIBLE);
    }

    private void initViews() {
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IncomeAdapter(R.layout.item_inservice, incomeDetailBeans, false);
        rvDetail.setAdapter(adapter);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}

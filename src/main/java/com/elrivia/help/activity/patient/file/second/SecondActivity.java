/*
 * Shows one patient's follow-up reminders in a list with pull-to-refresh and load-more. The
 * activity is a passive view. onCreate hands control to a presenter, which keeps the list state in
 * the ActivityParam held here and calls back the public setters to set the title, the refresh
 * listeners and the adapter. The finish methods end the refresh or load-more indicator once a
 * request completes.
 */
package com.elrivia.help.activity.patient.file.second;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.file.second.paramter.ActivityParam;
import com.elrivia.help.activity.patient.file.second.presenter.SecondPresenter;
import com.elrivia.help.bean.patient.file.SecondDiagnoseBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**<pre>
 *     desc  : 复诊提醒列表界面
 * </pre>
 */
public class SecondActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Holds per-screen state (patient id, page, rows, adapter) and is set by the presenter during
     * initialize. It is null until then, so getParam is only usable after onCreate has run the
     * presenter.
     */
    private ActivityParam param;

    /**
     * The patient id travels under the "patientId" extra, and the presenter reads it back under
     * the same key. A caller that omits it leaves the id null.
     */
    public static void actionStart(Context context, String patientId) {
        Intent intent = new Intent(context, SecondActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_second;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is only held in a local variable. The listeners it registers on the views
        // capture it, which keeps it reachable while those views exist.
        SecondPresenter presenter = new SecondPresenter(this);
        presenter.initialize();
    }

    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    public void setRefreshView(OnRefreshListener refreshListener, OnLoadMoreListener onLoadMoreListener) {
        refresh.setOnRefreshListener(refreshListener);
        refresh.setOnLoadMoreListener(onLoadMoreListener);
    }

    public void setRecyclerView(BaseQuickAdapter<SecondDiagnoseBean, BaseViewHolder> adapter) {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    /**
     * Passing false tells the SmartRefreshLayout the refresh failed. The presenter calls both
     * finish methods after every request, whichever gesture started it.
     */
    public void finishRefresh(boolean isSuccess) {
        if (isSuccess) {
            refresh.finishRefresh();
        } else {
            refresh.finishRefresh(false);
        }
    }

    public void finishLoadMore(boolean isSuccess) {
        if (isSuccess) {
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMore(false);
        }
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:break;
        }
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }
}

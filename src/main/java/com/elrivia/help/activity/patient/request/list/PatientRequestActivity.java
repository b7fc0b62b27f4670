/*
 * Shows the list of patient requests, handing view setup and loading to RequestListPresenter and
 * reloading each time the screen resumes. A RefreshReceiver lets other code trigger the same
 * reload by broadcasting an action built from this class name, which actionReceiver sends. The
 * presenter and the activity share the list adapter and an ActivityParam through the getters and
 * setters here. setNoneView swaps between the empty state and the content.
 */
package com.elrivia.help.activity.patient.request.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.request.list.paramter.ActivityParam;
import com.elrivia.help.activity.patient.request.list.presenter.RequestListPresenter;
import com.elrivia.help.db.PatientApply;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.ReceiverActionUtil;

public class PatientRequestActivity extends BaseActivity {
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.cl_patient_request_none)
    ConstraintLayout clNone;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BaseQuickAdapter<PatientApply, BaseViewHolder> adapter;
    RequestListPresenter presenter;
    private ActivityParam param;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, PatientRequestActivity.class));
    }

    /**
     * The broadcast reaches this screen only while a receiver added through registerReceiver is
     * registered.
     */
    public static void actionReceiver(Context context) {
        Intent intent = new Intent();
        intent.setAction(ReceiverActionUtil.getRefreshReceiver(PatientRequestActivity.class.getName()));
        context.sendBroadcast(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_request_list;
    }
    /**
     * Created with the activity; registerReceiver swaps in a fresh instance before registering.
     */
    private RefreshReceiver receiver = new RefreshReceiver();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here so it exists before onResume calls refresh.
        presenter = new RequestListPresenter(this, context);
        presenter.initView(rvList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows the current requests.
        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver != null){
            unregisterReceiver(receiver);
        }
    }

    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    public void setTvBtnView(String value) {
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setText(value);
    }

    /**
     * True shows the empty layout and hides both the content and the right-hand button; false does
     * the reverse.
     */
    public void setNoneView(boolean none) {
        clNone.setVisibility(none ? View.VISIBLE : View.GONE);
        clContent.setVisibility(none ? View.GONE : View.VISIBLE);
        tvBtn.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    public void clearRequestView() {
        presenter.clearWarnDialog();
    }

    @OnClick({R.id.ivBack, R.id.tvBtn})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this view id, the click is dropped.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvBtn:
                clearRequestView();
                break;
        }
    }

    public BaseQuickAdapter<PatientApply, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<PatientApply, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    class RefreshReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is dropped before the equals call.
            if (intent.getAction() == null) return;
            if (intent.getAction().equals(ReceiverActionUtil.getRefreshReceiver(PatientRequestActivity.class.getName()))) {
                presenter.refresh();
            }
        }
    }

    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        try{
            // Any earlier receiver is unregistered first. The exception Android throws for one
            // that was never registered is caught, so repeated calls leave a single registration.
            if(receiver != null){
                unregisterReceiver(receiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        receiver = new RefreshReceiver();
        filter.addAction(ReceiverActionUtil.getRefreshReceiver(PatientRequestActivity.class.getName()));
        registerReceiver(receiver, filter);
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }
}

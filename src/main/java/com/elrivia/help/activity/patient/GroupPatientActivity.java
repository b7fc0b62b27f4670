/*
 * Lists the patients of one group page by page from the server, in a pull-to-refresh list.
 * onCreate runs init, which reads the groupId, title and open4Transfer extras, builds the adapter
 * over the patients list and wires refresh and load-more, and only then requests the first page.
 * pageNum is shared by those handlers and the request: refresh resets it to 1 and clears the list,
 * load-more increments it before requesting, and a failure rolls it back. A local broadcast
 * receiver, registered in init and unregistered in onDestroy, drops the last opened patient on a
 * patient-change broadcast. In transfer mode a tapped patient, or one returned from search, goes
 * back to the caller as the result.
 */
package com.elrivia.help.activity.patient;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.file.main.PatientFileActivity;
import com.elrivia.help.activity.patient.group.PatientGroupActivity;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.bean.patient.GroupPatientRequest;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.bean.sys.PagerRequestBean;
import com.elrivia.help.db.Patient;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;

public class GroupPatientActivity extends BaseActivity {
    private String groupId;
    private boolean open4Transfer = false;

    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvBtn) TextView tvBtn;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.llEmpty) LinearLayout llEmpty;
    @BindView(R.id.smartRefresh) SmartRefreshLayout smartRefresh;
    @BindView(R.id.llSearch) LinearLayout llSearch;

    private PatientChangeReceiver patientChangeReceiver;

    /**
     * Normal mode: tapping a patient opens their file.
     */
    public static void action(Context activity, String groupId, String name) {
        Intent intent = new Intent(activity, GroupPatientActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("title", name);

        activity.startActivity(intent);
    }

    /**
     * Transfer mode with request code 101: the chosen patient is returned to the caller.
     */
    public static void action4transfer(Activity activity, String groupId, String name) {
        Intent intent = new Intent(activity, GroupPatientActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("title", name);
        intent.putExtra("open4Transfer", true);

        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 101 carrying data is passed unchanged to this screen's own
        // caller, which is how a patient picked in search reaches it.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 101) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must run first, since it reads groupId from the intent; otherwise the empty check
        // below would reject the request.
        init();
        getPatientByGroupId();
    }

    //根据groupId，查询组里面的患者
    private void getPatientByGroupId() {
        // Without a group id no request is made; only a toast is shown.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtil.showLongMessage("无法获取分组信息");
            return;
        }

        // Each request asks for pageSize rows of the current pageNum, filtered by the session user
        // and this group.
        PagerRequestBean<GroupPatientRequest> bean = new PagerRequestBean<>();
        GroupPatientRequest request = new GroupPatientRequest();

        bean.setPageNum(pageNum);
        bean.setPageSize(pageSize);
        bean.setValue(request);
        request.setDoctorId(manager.getSession().getUserId());
        request.setGroupId(groupId);

        showLoading();
        Call<BaseBean<PagerBean<Patient>>> call = server.getService().selectPatientList(bean);

        mRetrofitManager.call(call, new RetrofitCallback<PagerBean<Patient>>() {
            @Override
            public void success(PagerBean<Patient> m) {
                hideLoading();
                // Both finish calls run on every success, ending whichever of refresh or load-more
                // started the request.
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                if (m == null) {
                    smartRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    // A non-empty page is appended; an empty later page keeps the rows already
                    // shown, and only an empty list overall shows the empty view.
                    if (m.getList() != null && m.getList().size() > 0) {
                        patients.addAll(m.getList());
                        adapter.notifyDataSetChanged();
                        smartRefresh.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        // hasNextPage false stops further load-more, e.g. a third page of four
                        // rows.
                        smartRefresh.setNoMoreData(!m.isHasNextPage());
                    } else if (patients.isEmpty()) {
                        smartRefresh.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                hideLoading();
                showToast(apiErrorBean.getErrorMsg());
                // Rolls back the increment made by load-more, so the next load-more asks for the
                // same page again; page 1 is never lowered.
                if (pageNum > 1) pageNum--;
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
            }
        });
    }

    /**
     * Rows requested per page.
     */
    private int pageSize = 10;
    /**
     * One-based page of the next request; the first request after opening asks for page 1.
     */
    private int pageNum = 1;
    /**
     * Guards against registering the receiver twice and unregistering one that was never
     * registered.
     */
    private boolean mReceiverTag = false;   //广播接受者标识
    private BaseQuickAdapter<Patient, BaseViewHolder> adapter;
    /**
     * Layout position of the patient last opened from this list, or -1 when none is pending.
     */
    private int selectedPosition = -1;
    private ArrayList<Patient> patients = new ArrayList<>();

    public void init() {
        if(!mReceiverTag){     //在注册广播接受者的时候 判断是否已被注册,避免重复多次注册广播
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.elrivia.help.patientChange");
            filter.addAction("com.elrivia.help.patienGrouptChange");
            filter.addAction("com.elrivia.help.patientAdd");
            patientChangeReceiver = new PatientChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(patientChangeReceiver,filter);
        }

        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "我的患者";
        }
        tvTitle.setText(title);


        groupId = getIntent().getStringExtra("groupId");
        open4Transfer = getIntent().getBooleanExtra("open4Transfer", false);
        adapter = new BaseQuickAdapter<Patient, BaseViewHolder>(R.layout.item_patient, patients) {
            @Override
            protected void convert(BaseViewHolder helper, final Patient bean) {
                ClickUtils.applyPressedViewScale(helper.itemView);
                // Age is shown with the 岁 suffix, or blank when the age is null.
                helper.setText(R.id.tvName, bean.getCustName())
                        .setText(R.id.tvAge, bean.getCustAge() == null ? "" : bean.getCustAge() + "岁");
                // The divider flag is true for every row except the last.
                helper.setGone(R.id.view_divider, helper.getLayoutPosition() != patients.size() - 1);

                helper.setText(R.id.tvRemark, "诊断：" + bean.getCustDisease()); //备注 --> 诊断
                // No sex hides the icon; "female" gets the woman icon and any other value the man
                // icon.
                if(bean.getCustSex() == null){
                    helper.setGone(R.id.ivSex, false);
                }else {
                    helper.setGone(R.id.ivSex, true);
                    if("female".equals(bean.getCustSex())){
                        helper.setImageResource(R.id.ivSex, R.mipmap.ic_patient_woman);
                    }else{
                        helper.setImageResource(R.id.ivSex, R.mipmap.ic_patient_man);
                    }
                }
                GlideUtil.load(mContext, R.mipmap.ic_patient_head, bean.getCustHeadSculpture(), helper.getView(R.id.ivHead));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (open4Transfer) {
                            Intent intent = new Intent();
                            intent.putExtra("PATIENT", bean);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            // Kept so PatientChangeReceiver knows which row to drop when the
                            // opened patient changes.
                            selectedPosition = helper.getLayoutPosition();  //记录选中的患者位置
                            PatientFileActivity.actionStart(context, bean.getCustID(), bean.getCustHxCode());
                        }
                    }
                });

                // Launches the order screen for this row's patient in either mode.
                helper.itemView.findViewById(R.id.tvDingzhu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SendDingzhuActivity.launch(GroupPatientActivity.this, bean.getCustID());
                    }
                });
            }
        };

        LinearLayoutManager m = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(m);
        recyclerView.setAdapter(adapter);

        // Refresh restarts at page 1 with an empty list and no pending selection, then re-enables
        // load-more after the request is sent.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            selectedPosition = -1;
            patients.clear();
            adapter.notifyDataSetChanged();
            getPatientByGroupId();
            smartRefresh.setNoMoreData(false);   //重新加载
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; the failure callback undoes it.
            pageNum++;
            getPatientByGroupId();
        });
    }

    @OnClick({R.id.ivBack, R.id.tvBtn, R.id.llSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSearch:
                // In transfer mode the search is started for a result, which returns through
                // onActivityResult; otherwise it gets this group's id.
                if (open4Transfer) {
                    PatientSearchActivity.search4result(activity);
                } else {
                    Intent intent = new Intent(context, PatientSearchActivity.class);
                    intent.putExtra("groupId", groupId);
                    startActivity(intent);
                }
                break;
            case R.id.tvBtn:    //分组设置标签
                PatientGroupActivity.lauchActivity(this);
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_group_allpatient;
    }


    //关闭之前移除广播接受者
    @Override
    public void onDestroy(){
        // Unregisters before super.onDestroy, and only if init registered the receiver.
        if (mReceiverTag) {     //注销广播
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(patientChangeReceiver);
        }
        super.onDestroy();
    }

    public class PatientChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Example: after opening the patient in row 3, a patientChange broadcast removes row 3
            // and resets selectedPosition, so a second broadcast removes nothing; the group-change
            // action matches a case that does nothing, and patientAdd matches none.
            switch (intent.getAction()) {
                case "com.elrivia.help.patientChange": //患者信息变化
                    if (selectedPosition != -1) {
                        patients.remove(selectedPosition);
                        adapter.notifyDataSetChanged();
                        selectedPosition = -1;
                    }
                    break;
                case "com.elrivia.help.patienGrouptChange":   //患者分组变化时
                    break;
            }
        }
    }
}

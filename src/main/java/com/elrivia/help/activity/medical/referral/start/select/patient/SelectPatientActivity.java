/*
 * Picks a patient for a referral by first listing the doctor's patient groups, then handing the
 * choice to other screens and passing their answer back. initialize builds the list and asks the
 * presenter for groups by session user id, and showGroups fills it. Tapping a group opens
 * GroupPatientActivity through action4transfer, and the search row opens AllPatientSearchActivity.
 * A RESULT_OK reply carrying data under request code 101 is forwarded unchanged to the caller,
 * which started this screen with RC_PATIENT, and the screen then closes.
 */
package com.elrivia.help.activity.medical.referral.start.select.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.start.StartReferralActivity;
import com.elrivia.help.activity.medical.referral.start.select.patient.impl.SelectPatientContract;
import com.elrivia.help.activity.medical.referral.start.select.patient.impl.SelectPatientPresenterImpl;
import com.elrivia.help.activity.patient.AllPatientSearchActivity;
import com.elrivia.help.activity.patient.GroupPatientActivity;
import com.elrivia.help.bean.patient.AllGroupBean;
import com.elrivia.help.db.Patient;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SelectPatientActivity extends MvpActivity<SelectPatientContract.Presenter> implements
        SelectPatientContract.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    /**
     * The backing list the adapter was built with; it is filled in place so the adapter keeps
     * seeing it.
     */
    private ArrayList<AllGroupBean> allGroupBeans = new ArrayList<>();
    private List<Patient> patients = new ArrayList<>();
    private BaseQuickAdapter adapter;

    public static void launchForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SelectPatientActivity.class), StartReferralActivity.RC_PATIENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        tvTitle.setText("添加患者");
        initRv();
        // Called after initRv so the adapter exists by the time showGroups notifies it.
        mPresenter.getTransferPatientGroupName(manager.getSession().getUserId());
    }

    private void initRv() {
        adapter = new BaseQuickAdapter<AllGroupBean, BaseViewHolder>(R.layout.item_all_group, allGroupBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final AllGroupBean item) {
                helper
                        .setText(R.id.tvName, item.getGroupName())
                        .setText(R.id.tvNum, item.getCustNum() + "人");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the group id and name on; this screen does not finish here, so it
                        // stays underneath and can forward whatever comes back.
                        GroupPatientActivity.action4transfer(activity, item.getGroupId(),item.getGroupName());
                    }
                });
            }
        };
        // Here manager is only the layout manager; the manager read in initialize is a different,
        // inherited member.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(activity, 0, R.drawable.custom_divider));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public int contentLayout() {
        return R.layout.activity_select_patient;
    }

    @Override
    public SelectPatientContract.Presenter initPresenter() {
        return new SelectPatientPresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.llSearch})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports true for this view id, the click is ignored.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSearch:
                AllPatientSearchActivity.search4result(activity);
                break;
        }
    }


    @Override
    public void showGroups(List<AllGroupBean> groups) {
        // Appends to the list the adapter already holds and then redraws every row; earlier
        // entries are not cleared first.
        allGroupBeans.addAll(groups);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled reply or one without data leaves this screen
        // open.
        if (resultCode == RESULT_OK&&data!=null) {
            switch (requestCode) {
                case 101:
                    // The reply's own Intent is passed through as is, so the caller reads the same
                    // extras the child screen set.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}

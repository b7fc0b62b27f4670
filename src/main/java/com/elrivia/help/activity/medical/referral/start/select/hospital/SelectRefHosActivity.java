/*
 * Lets the user pick a hospital for a referral and returns it to the caller as an activity result.
 * launch starts the screen for result with the medical id in the extras. initialize reads that id,
 * sets up the search bar and list, then asks the presenter for hospitals using the session user
 * id. The presenter answers through showHospitals, which fills hospitalBeanList, the one full list
 * the adapter is built on. A search filters that list into a fresh copy and leaves it whole, and
 * tapping a row sets RESULT_OK with the chosen bean under HOSPITAL and closes the screen.
 */
package com.elrivia.help.activity.medical.referral.start.select.hospital;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalBean;
import com.elrivia.help.activity.medical.referral.start.StartReferralActivity;
import com.elrivia.help.activity.medical.referral.start.select.hospital.impl.SelectRefHosContract;
import com.elrivia.help.activity.medical.referral.start.select.hospital.impl.SelectRefHosPresenterImpl;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SelectRefHosActivity extends MvpActivity<SelectRefHosContract.Presenter> implements SelectRefHosContract.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The full, unfiltered hospital list; the adapter starts on this instance and every search is
     * built from it, so it is refilled in place rather than replaced.
     */
    private List<ReferralHospitalBean> hospitalBeanList = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private PagerBean<ReferralHospitalBean> pagerBean;

    /**
     * Overwritten in initialize by the launch extra; if that extra is absent, getStringExtra
     * yields null, not this empty default.
     */
    private String medicalId = "";

    public static void launch(Activity activity, String medicalId) {
        Intent intent = new Intent(activity, SelectRefHosActivity.class);
        intent.putExtra("medicalId",medicalId);
        // The caller receives the chosen hospital under the request code
        // StartReferralActivity.RC_HOSPITAL.
        activity.startActivityForResult(intent, StartReferralActivity.RC_HOSPITAL);
    }


    @Override
    public void initialize() {
        tvTitle.setText("选择医院");
        medicalId = getIntent().getStringExtra("medicalId");
        initSearchBar();
        initRv();
        // Runs after initRv because showHospitals calls setNewData on the adapter; the session
        // user id is sent as the doctor id.
        mPresenter.getRestMedHospitalPage(manager.getSession().getUserId(),medicalId);
    }

    private void initSearchBar() {
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onSearchStart(String searchValue) {
                searchLogic(searchValue);
            }

            @Override
            public void onSearchTextChange(String currentText) {
                // Emptying the box restores the full list without a new search, while a partly
                // edited query keeps the last filtered rows until the next search starts.
                if (currentText.length() == 0) {
                    adapter.setNewData(hospitalBeanList);
                }
            }

            @Override
            public void onClearClick() {

            }

            @Override
            public void onCancelClick() {
                // No setResult is called here, so the caller sees the default cancelled result.
                SelectRefHosActivity.this.finish();
            }
        });
    }

    private void searchLogic(String searchValue) {
        List<ReferralHospitalBean> target = new ArrayList<>();
        for (ReferralHospitalBean bean : hospitalBeanList) {
            // Case-sensitive substring match on the hospital name, and an empty query matches
            // every entry; for example, query "A" keeps "A Hospital" and drops "a Clinic".
            if (bean.getHosName().contains(searchValue)) {
                target.add(bean);
            }
        }
        // target is a new list, so hospitalBeanList stays complete for the next search or reset.
        adapter.setNewData(target);
    }

    private void initRv() {
        adapter = new BaseQuickAdapter<ReferralHospitalBean, BaseViewHolder>(R.layout.item_rm_select_hospital,
                hospitalBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final ReferralHospitalBean item) {
                helper.setText(R.id.tvHospitalName, item.getHosName());
                // The listener is set again on every bind, so a recycled row always returns the
                // item it currently shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent();
                        intent.putExtra("HOSPITAL",item);
                        // The chosen bean goes back under the key HOSPITAL, and finish follows so
                        // the caller's onActivityResult receives it.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        // The empty view is given the RecyclerView's parent as its container and shows while the
        // adapter holds no rows.
        RvHelper.setEmptyView(adapter, (ViewGroup) rv.getParent());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecycleViewDivider(activity, 0,
                R.drawable.custom_divider));
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_select_ref_hos;
    }

    @Override
    public SelectRefHosContract.Presenter initPresenter() {
        return new SelectRefHosPresenterImpl(this);
    }

    @Override
    public void showHospitals(PagerBean<ReferralHospitalBean> pagerBean) {
        this.pagerBean=pagerBean;
        // Clearing and refilling keeps the list instance the adapter was built with, and
        // setNewData points the adapter back at it in case a search left a filtered copy.
        hospitalBeanList.clear();
        hospitalBeanList.addAll(pagerBean.getList());
        adapter.setNewData(hospitalBeanList);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports true for this view id, the click is dropped before
        // any action runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}

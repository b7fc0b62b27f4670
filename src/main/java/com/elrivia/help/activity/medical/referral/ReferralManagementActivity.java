/*
 * Shows the referral management screen for the medicalId passed in the launching Intent: counts in
 * tvWaitNum, tvAlreadyNum and tvTotalServiceMemberNum, an outside list of hospitals and an
 * in-hospital list of departments. The presenter fetches the data and calls back showMainResult
 * for the counts, screening badge and department list, and showSearchResult for the hospital page,
 * which is filtered here by searchKeyword. The main data is fetched in onResume and the hospital
 * list in initialize and again on each search, so the adapters and medicalId must be ready before
 * those requests. Two tab buttons swap which block is visible, and item taps open
 * StartReferralActivity with the chosen hospital or department.
 */
package com.elrivia.help.activity.medical.referral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalDepartmentBean;
import com.elrivia.help.activity.medical.referral.impl.ReferralManageBean;
import com.elrivia.help.activity.medical.referral.impl.ReferralManagementContract;
import com.elrivia.help.activity.medical.referral.impl.ReferralManagementPresenterImpl;
import com.elrivia.help.activity.medical.referral.impl.TitleButtonView190;
import com.elrivia.help.activity.medical.referral.screened.ScreenedActivity;
import com.elrivia.help.activity.medical.referral.start.StartReferralActivity;
import com.elrivia.help.activity.medical.referral.state.ReferralStateActivity;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements the view side of ReferralManagementContract, so the presenter reports results through
 * showMainResult and showSearchResult.
 */
public class ReferralManagementActivity extends MvpActivity<ReferralManagementContract.ReferralManagementPresenter> implements ReferralManagementContract.ReferralManagementView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.tvTotalServiceMemberNum)
    TextView tvTotalServiceMemberNum;
    @BindView(R.id.llReferralWait)
    LinearLayout llReferralWait;
    @BindView(R.id.llReferralAlready)
    LinearLayout llReferralAlready;
    @BindView(R.id.tvWaitNum)
    TextView tvWaitNum;
    @BindView(R.id.tvAlreadyNum)
    TextView tvAlreadyNum;
    @BindView(R.id.llAlreadyScreened)
    LinearLayout llAlreadyScreened;
    @BindView(R.id.tbv)
    TitleButtonView190 tbv;
    @BindView(R.id.llMaReferral)
    LinearLayout llMaReferral;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.rvOutsideHospital)
    RecyclerView rvOutsideHospital;
    @BindView(R.id.rvInsideHospital)
    RecyclerView rvInsideHospital;

    /**
     * adapterOutside shows rmOutsideBeans and adapterInside shows rmInsideBeans. Each adapter
     * keeps the list it was built with, so the lists are cleared and refilled in place and the
     * adapter is then notified; assigning a new list to the field would not reach the adapter.
     */
    private BaseQuickAdapter adapterOutside, adapterInside;
    private String medicalId;
    private PagerBean<ReferralHospitalBean> pagerBean;//外部转诊的医院
    /**
     * Set only by showMainResult. It is read by the screened-patients click check and by the
     * in-hospital item click for getDoctorHospital.
     */
    private ReferralManageBean referralManageBean;
    private List<ReferralHospitalBean> rmOutsideBeans = new ArrayList<>();
    private List<ReferralHospitalDepartmentBean> rmInsideBeans = new ArrayList<>();
    /**
     * Created on the first showBadge call and reused by every later call.
     */
    private QBadgeView screenBadge;
    /**
     * The last searched keyword; the hospital list shows only the hospitals whose name holds it.
     * The request takes no keyword, so the list is filtered here.
     */
    private String searchKeyword = "";

    /**
     * 启动转诊管理页
     *
     * @param context    context
     * @param medicalId
     */
    public static void launch(Context context, String medicalId) {
        Intent intent = new Intent(context, ReferralManagementActivity.class);
        // The key must match the getStringExtra key read in initialize, or medicalId arrives as
        // null.
        intent.putExtra("medicalId", medicalId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // Views are set up before the first fetch so the adapters exist when showSearchResult
        // fills them. medicalId is read before fetchReferralHospitals because it is sent with the
        // request. Any exception is printed and swallowed, leaving the screen set up only as far
        // as it got.
        try {
            initActionBar();
            initTbv();
            initSearchBar();
            initRv();
            medicalId = getIntent().getStringExtra("medicalId");

            //获取用户下属医院列表
            fetchReferralHospitals();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询用户下属的医院列表
     */

    private void fetchReferralHospitals() {
        //获取下属医院列表
        mPresenter.getRestMedHospitalPage(manager.getSession().getUserId(), medicalId);
    }

    /**
     * Fetches the counts and department list each time the screen comes back to the foreground, so
     * numbers changed on the pages opened from here show again on return.
     */
    @Override
    protected void onResume() {
        //获取主界面数据
        this.mPresenter.getReferralManageData(manager.getSession().getUserId(), medicalId);
        super.onResume();
    }

    private void initTbv() {
        // The left and right buttons switch between the two list blocks through onLClick and
        // onRClick. The center button does nothing.
        TitleButtonView190.OnBtnClickListener listener = new TitleButtonView190.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                onLClick();
            }

            @Override
            public void onRightClick() {
                onRClick();
            }

            @Override
            public void onCenterClick() {

            }
        };
        tbv.setTitleView("医联转诊", "院内转诊");
        tbv.setOnBtnClickListener(listener);
    }

    private void initSearchBar() {
        // onCancelClick closes the whole screen, not only the search.
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSearchStart(String keyword) {
                // The keyword is stored before the fetch because showSearchResult filters the
                // response by it when it arrives.
                searchKeyword = keyword;
                fetchReferralHospitals();
            }

            // Refetches only when the text becomes empty while a keyword is active. Typing itself
            // never sends a request, and emptying an already unfiltered box does nothing.
            @Override
            public void onSearchTextChange(String text) {
                // Emptying the text after a search puts the whole list back.
                if (text.length() == 0 && !searchKeyword.isEmpty()) {
                    searchKeyword = "";
                    fetchReferralHospitals();
                }
            }

            @Override
            public void onClearClick() {

            }
        });
    }

    /**
     * Both lists get the same setup: an adapter over its list, a tvReferral child click registered
     * in convert, an empty view placed in the RecyclerView's parent, a vertical layout and a
     * divider.
     */
    private void initRv() {
        (adapterOutside = new BaseQuickAdapter<ReferralHospitalBean, BaseViewHolder>(R.layout.item_rm_outside_hospital, rmOutsideBeans) {
            @Override
            protected void convert(BaseViewHolder helper, ReferralHospitalBean item) {
                GlideUtil.load(context, R.mipmap.icon_hospital_default,
                        item.getHosCover(), helper.getView(R.id.oivHospitalImg));
                helper.setText(R.id.tvHospitalName, item.getHosName());
                // Registering the child click here is what lets tvReferral taps reach
                // onItemChildClick below.
                helper.addOnClickListener(R.id.tvReferral);
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when PreventClicksUtil.check reports that this tap on the view id
                // should be skipped.
                if (PreventClicksUtil.check(view.getId())) return;
                if (view.getId() == R.id.tvReferral) {
                    //转诊到外部
                    StartReferralActivity.launchInAssociation(activity, medicalId, (ReferralHospitalBean) adapter.getItem(position));
                }
            }
        });
        RvHelper.setEmptyView(adapterOutside, (ViewGroup) rvOutsideHospital.getParent());
        rvOutsideHospital.setAdapter(adapterOutside);
        rvOutsideHospital.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvOutsideHospital.addItemDecoration(new RecycleViewDivider(
                activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));

        (adapterInside = new BaseQuickAdapter<ReferralHospitalDepartmentBean, BaseViewHolder>(R.layout.item_rm_inside_hospital, rmInsideBeans) {
            @Override
            protected void convert(BaseViewHolder helper, ReferralHospitalDepartmentBean item) {
                helper.setText(R.id.tvDepartment, item.getDepartmentName());
                helper.addOnClickListener(R.id.tvReferral);
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PreventClicksUtil.check(view.getId())) return;
                // referralManageBean is non-null here. rmInsideBeans is filled only in
                // showMainResult, after the bean is stored, so an item to tap means the bean
                // exists.
                if (view.getId() == R.id.tvReferral) {
                    //院内转诊到科室
                    StartReferralActivity.launchInMyHospital(activity, medicalId, referralManageBean.getDoctorHospital(), (ReferralHospitalDepartmentBean) adapter.getItem(position));
                }
            }
        });
        RvHelper.setEmptyView(adapterInside, (ViewGroup) rvInsideHospital.getParent());
        rvInsideHospital.setAdapter(adapterInside);
        rvInsideHospital.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvInsideHospital.addItemDecoration(new RecycleViewDivider(
                activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
    }

    /**
     * Only the visibility of the two blocks changes; list data and adapters are untouched, so
     * switching tabs sends no request.
     */
    private void onLClick() {
        llMaReferral.setVisibility(View.VISIBLE);
        rvInsideHospital.setVisibility(View.GONE);
    }

    private void onRClick() {
        llMaReferral.setVisibility(View.GONE);
        rvInsideHospital.setVisibility(View.VISIBLE);
    }

    private void initActionBar() {
        tvTitle.setText("转诊管理");
        // tvAction is shown as a text button with no background, and onViewClicked opens the
        // new-referral page from it.
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("发起转诊");
        tvAction.setTextColor(Color.parseColor("#4D9FF3"));
        tvAction.setBackground(null);
    }

    @Override
    public ReferralManagementContract.ReferralManagementPresenter initPresenter() {
        return new ReferralManagementPresenterImpl(this);
    }

    /**
     * The binding class already delivers these clicks through a debouncing listener.
     * PreventClicksUtil adds a second check per view id.
     */
    @OnClick({R.id.ivBack, R.id.tvAction, R.id.llAlreadyScreened, R.id.llReferralWait, R.id.llReferralAlready})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAction:
                //跳转到发起医联转诊
                StartReferralActivity.launchInit(activity, medicalId);
                break;
            // The page opens only after main data has arrived and isIsScreeningPatient is true.
            // That is the same flag that makes llAlreadyScreened visible, so a tap before the data
            // arrives does nothing.
            case R.id.llAlreadyScreened:
                //跳转到已筛选患者页
                if (referralManageBean != null && referralManageBean.isIsScreeningPatient()) {
                    //证明他是有这个权限的
                    ScreenedActivity.launch(activity, medicalId);
                }

                break;
            case R.id.llReferralWait:
                //待接收页面:
                ReferralStateActivity.launch(activity, true, medicalId);
                break;
            // The boolean passed to ReferralStateActivity.launch is the only difference from the
            // previous case.
            case R.id.llReferralAlready:
                //已接收页面：
                ReferralStateActivity.launch(activity, false, medicalId);
                break;
        }
    }

    /**
     * 将数据进行展示
     *
     * @param referralManageBean
     */
    @Override
    public void showMainResult(ReferralManageBean referralManageBean) {
        // A null result leaves the previous counts and lists on screen unchanged.
        if (referralManageBean == null) return;
        try {
            this.referralManageBean = referralManageBean;
            tvWaitNum.setText(this.referralManageBean.getReceptionNumber() + "");
            tvAlreadyNum.setText(this.referralManageBean.getHasServiceNumber() + "");
            tvTotalServiceMemberNum.setText(this.referralManageBean.getServiceTotalNumber() + "人");
            // When the flag is false, INVISIBLE rather than GONE keeps the block's space in the
            // layout.
            if (referralManageBean.isIsScreeningPatient()) {
                llAlreadyScreened.setVisibility(View.VISIBLE);
                showBadge(referralManageBean.getScreeningPatientNumber(), llAlreadyScreened);
            } else {
                llAlreadyScreened.setVisibility(View.INVISIBLE);
            }

            // The department list is rebuilt in place. It is cleared first and then refilled only
            // when the bean's list is non-null, so a null list empties the in-hospital view.
            this.rmInsideBeans.clear();
            if (this.referralManageBean.getRestMedDepartmentInHospitalList() != null) {
                this.rmInsideBeans.addAll(this.referralManageBean.getRestMedDepartmentInHospitalList());
            }
            this.adapterInside.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showSearchResult(PagerBean<ReferralHospitalBean> pagerBean) {
        try {
            // Each response rebuilds the outside list from the page's list. A hospital is kept
            // when searchKeyword is empty or its hosName contains the keyword, using
            // case-sensitive String.contains. For example, keyword "East" keeps "East Hospital"
            // and drops "West Hospital". Any exception is printed and swallowed.
            this.pagerBean = pagerBean;
            this.rmOutsideBeans.clear();
            for (ReferralHospitalBean bean : this.pagerBean.getList()) {
                if (searchKeyword.isEmpty() || bean.getHosName().contains(searchKeyword)) {
                    this.rmOutsideBeans.add(bean);
                }
            }
            this.adapterOutside.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 展示徽标
     *
     * @param num num
     * @param target 控件
     */
    private void showBadge(int num, View target) {
        // One badge view is created lazily and rebound to the target on each call.
        if (screenBadge == null) {
            screenBadge = new QBadgeView(context);
        }
        // A positive number shows a badge at the target's top-end corner; for example, 3 shows
        // "3". Zero or a negative number hides the badge without animation.
        if (num > 0) {
            screenBadge.bindTarget(target)
                    .setBadgeNumber(num)
                    .setBadgeTextSize(12, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgePadding(3, true)
                    .setShowShadow(false);
        } else {
            screenBadge.hide(false);
        }

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_referral_management;
    }
}

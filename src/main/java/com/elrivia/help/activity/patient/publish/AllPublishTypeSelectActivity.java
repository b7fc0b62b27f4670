/*
 * Lets the user pick items of one SelectType and passes the picks on. launch starts it for a
 * result, and submit returns the selected list and type through setResult. launchForConsultation
 * starts it without a result, and submit opens HealthGuideActivity instead. Service, consultation,
 * advertisement and group lists are fetched once by the presenter, and addAllBeans swaps in a
 * whole list. Course and evaluation types page through doPagerNetWork, using the search text and a
 * drop-down filter. The adapter holds the same selectedAllTypeBeans list, and its listener re-runs
 * changeSubmitBtnStatus.
 */
package com.elrivia.help.activity.patient.publish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.patient.mall.classification.views.DropDownTitleView;
import com.elrivia.help.activity.patient.mall.classification.views.GoodPricePartShadow;
import com.elrivia.help.activity.patient.mall.collection.impl.SelectedGoodList;
import com.elrivia.help.activity.patient.mall.health.guide.HealthGuideActivity;
import com.elrivia.help.activity.patient.publish.adaoter.ServiceTypeAdapter;
import com.elrivia.help.activity.patient.publish.bean.DingzhuClassRequest;
import com.elrivia.help.activity.patient.publish.bean.EvaluationRequest;
import com.elrivia.help.activity.patient.publish.bean.SelectType;
import com.elrivia.help.activity.patient.publish.impl.AllPublishContract;
import com.elrivia.help.activity.patient.publish.impl.AllPublishPresenterImpl;
import com.elrivia.help.activity.remote.consultation.service.section.bean.ShadowBean;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.MntDialogHelper;
import com.elrivia.help.util.RecycleViewDivider;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AllPublishTypeSelectActivity extends MvpPagerActivity<AllPublishPresenterImpl, ServiceBean>
        implements AllPublishContract.View {
    private static final String TAG = AllPublishTypeSelectActivity.class.getSimpleName();
    /**
     * Request code used by launch; the caller matches it in onActivityResult to read the returned
     * extras.
     */
    public static final int REQUEST_CODE = 10018;
    private SelectType selectType;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.llTopTotal)
    LinearLayout llTopTotal;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.ddClassType)
    DropDownTitleView ddClassType;

    /**
     * The earlier picks go in as an extra so initialize can carry them over into
     * selectedAllTypeBeans.
     */
    public static void launch(FragmentActivity activity, SelectType selectType, ArrayList<ServiceBean> selectedAllTypeBeans) {
        Intent intent = new Intent(activity, AllPublishTypeSelectActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("selectedAllTypeBeans", selectedAllTypeBeans);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Started without a request code, so no result comes back; the isForConsultation extra makes
     * submit go on to HealthGuideActivity instead.
     */
    public static void launchForConsultation(FragmentActivity activity, SelectType selectType, ArrayList<ServiceBean> selectedAllTypeBeans) {
        Intent intent = new Intent(activity, AllPublishTypeSelectActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("selectedAllTypeBeans", selectedAllTypeBeans);
        intent.putExtra("isForConsultation", true);
        activity.startActivity(intent);
    }

    /**
     * The same list object is handed to the adapter below, so the activity and the adapter read
     * one shared selection.
     */
    private ArrayList<ServiceBean> selectedAllTypeBeans = new ArrayList<>();//选中的服务列表
    /**
     * This field initializer runs before initialize and passes the inherited list that addAllBeans
     * and paging fill. The listener ignores its argument and re-checks selectedAllTypeBeans
     * itself.
     */
    private ServiceTypeAdapter adapter = new ServiceTypeAdapter(list, selectedAllTypeBeans, new ServiceTypeAdapter.Listener() {
        @Override
        public void changeSubmitBtnStatus(List<ServiceBean> list) {
            AllPublishTypeSelectActivity.this.changeSubmitBtnStatus();
        }
    });
    private boolean isForConsultation = false;

    @Override
    public AllPublishPresenterImpl initPresenter() {
        return new AllPublishPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_all_publish_type_selected;
    }

    /**
     * One popup field serves both the course and the evaluation drop-down, since only one of them
     * applies to a given selectType.
     */
    private PartShadowPopupView partShadowPopupViewPrice;
    /**
     * -1 means all courses; the course drop-down sets it to 1 or 2, and every course page request
     * sends it.
     */
    private int courseType = -1;
    /**
     * Empty means no category filter; the evaluation drop-down sets "1" or "2", and every
     * evaluation request sends it.
     */
    private String evaluationType = "";//评估标签类型(1:儿科,2:孕产)

    /**
     * Double-brace initializer: an anonymous ArrayList subclass filled as it is built. The first
     * entry starts checked, and each label must match the strings compared in
     * showCourseTypeDialog.
     */
    private List<ShadowBean> classParamList = new ArrayList<ShadowBean>() {
        {
            add(new ShadowBean("全部", true));
            add(new ShadowBean("平台课", false));
            add(new ShadowBean("专家课", false));
        }
    };
    /**
     * Its labels must match the strings compared in showEvaluationDialog, or a pick would change
     * nothing but the label reset.
     */
    private List<ShadowBean> evaluationParamList = new ArrayList<ShadowBean>() {
        {
            add(new ShadowBean("全部", true));
            add(new ShadowBean("儿科", false));
            add(new ShadowBean("孕产", false));
        }
    };

    @Override
    public void initialize() {
        // The list extra may be missing, and that is handled below. selectType is always set by
        // both launch methods, and the switches below need it non-null.
        ArrayList<ServiceBean> tempList = (ArrayList<ServiceBean>) getIntent().getSerializableExtra("selectedAllTypeBeans");
        selectType = (SelectType) getIntent().getSerializableExtra("selectType");
        isForConsultation = getIntent().getBooleanExtra("isForConsultation", false);

        if (isForConsultation) {
            btnSubmit.setText("下一步");
        }

        if (tempList != null) {
            // Adds to the existing list instead of assigning a new one, because the adapter
            // already holds this list object.
            selectedAllTypeBeans.addAll(tempList);
        }

        // Runs after the copy, so picks that were carried over make the button clickable at once.
        changeSubmitBtnStatus();
        initSearchBar();

        // The drop-down starts selected with the blue arrow, the same look onDismiss gives while
        // it stays selected.
        ddClassType.changeStatus(true);
        ddClassType.getIvDropIcon().setImageResource(R.mipmap.icon_good_arrow_down_blue);

        // Refresh and load-more stay off for the fixed lists; only the course and evaluation cases
        // turn them back on.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);

        // Fixed-list types fetch through the presenter here; the paged types only set up the
        // screen and load in the next switch.
        switch (selectType) {

            case SERVICE:
                tvTitle.setText("选择服务");
                mPresenter.getServiceBeanList();
                break;
            case CONSULTATION:
                tvTitle.setText("远程咨询");
                mPresenter.getConsultBeanList();
                break;
            case EVALUATION:
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadMore(true);
                cusSearchBar.setVisibility(View.VISIBLE);
                llTopTotal.setVisibility(View.VISIBLE);
                tvTitle.setText("选择评估");
                break;
            case CLASS_PLATFORM:
            case CLASS_LIVE:
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadMore(true);
                cusSearchBar.setVisibility(View.VISIBLE);
                llTopTotal.setVisibility(View.VISIBLE);
                tvTitle.setText("选择课程");
                break;
            case ADVERTISEMENT:
                tvTitle.setText("选择广告");
                mPresenter.getAdvertisementBeanList();
                break;
            case GROUP:
                tvTitle.setText("选择社群");
                mPresenter.getGroupBeanList();
                break;
        }

        // The paged types start loading only now, after their search bar and filter row are
        // visible.
        switch (selectType) {
            case CLASS_LIVE:
            case CLASS_PLATFORM:
            case EVALUATION:
                load(true);
                break;
        }
    }

    /**
     * Any pick gives the colored, clickable button; an empty selection gives gray and unclickable,
     * so submit can never send an empty list.
     */
    private void changeSubmitBtnStatus() {
        if (selectedAllTypeBeans.size() > 0) {
            llBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.color_register));
            btnSubmit.setClickable(true);
        } else {
            llBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
            btnSubmit.setClickable(false);
        }
    }

    private void initSearchBar() {
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onSearchStart(String text) {
                // Each search reloads the list, and doPagerNetWork reads the current text straight
                // from the bar.
                load(true);
            }

            @Override
            public void onSearchTextChange(String text) {
                // Emptying the box reloads with no name filter, because doPagerNetWork skips empty
                // text.
                if (TextUtils.isEmpty(text)) {
                    leaveSearchMode();
                }
            }

            @Override
            public void onCancelClick() {
                // Cancel closes the whole screen, not just the search.
                AllPublishTypeSelectActivity.this.finish();
            }

            @Override
            public void onClearClick() {

            }
        });
    }

    /**
     * The same reload as a search; with the bar now empty, the request carries no name filter.
     */
    private void leaveSearchMode() {
        //退出搜索模式
        load(true);
    }

    @Override
    public void addAllBeans(List<ServiceBean> list) {
        // Clears and refills the inherited list in place, since the adapter was built on that same
        // list object.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void showCourseTypeDialog() {
        // A tap while the popup is open only closes it; the next tap builds a new one.
        if (partShadowPopupViewPrice != null && partShadowPopupViewPrice.isShow()) {
            partShadowPopupViewPrice.dismiss();
        } else {

            partShadowPopupViewPrice = new MntDialogHelper().showPartShadow(ddClassType, new GoodPricePartShadow(getActContext(), classParamList, new GoodPricePartShadow.OnItemCheckedListener() {
                @Override
                public void OnItemChecked(ShadowBean bean) {
                    // Matching is by label text. For example, picking "专家课" sets courseType to 2
                    // and that label, then reloads. A label that matches none keeps "全部" as the
                    // text and leaves courseType as it was.
                    String content = "全部";
                    if (bean.getContent().equals("全部")) {
                        ddClassType.changeStatus(true);
                        courseType = -1;
                    } else if (bean.getContent().equals("平台课")) {
                        ddClassType.changeStatus(true);
                        content = "平台课";
                        courseType = 1;
                    } else if (bean.getContent().equals("专家课")) {
                        ddClassType.changeStatus(true);
                        content = "专家课";
                        courseType = 2;
                    }
                    ddClassType.getTvDropName().setText(content);
                    load(true);
                }
            }), new SimpleCallback() {
                @Override
                public void onShow(BasePopupView popupView) {
                    super.onShow(popupView);

                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    // Each time the popup closes, the arrow color follows
                    // ddClassType.isSelected().
                    if (ddClassType.isSelected()) {
                        ddClassType.getIvDropIcon().setImageResource(R.mipmap.icon_good_arrow_down_blue);
                    } else {
                        ddClassType.getIvDropIcon().setImageResource(R.mipmap.icon_good_arrow_down_black);
                    }
                }
            });
        }
    }

    private void showEvaluationDialog() {
        if (partShadowPopupViewPrice != null && partShadowPopupViewPrice.isShow()) {
            partShadowPopupViewPrice.dismiss();
        } else {

            partShadowPopupViewPrice = new MntDialogHelper().showPartShadow(ddClassType, new GoodPricePartShadow(getActContext(), evaluationParamList, new GoodPricePartShadow.OnItemCheckedListener() {
                @Override
                public void OnItemChecked(ShadowBean bean) {
                    String content = "全部";
                    if (bean.getContent().equals("全部")) {
                        ddClassType.changeStatus(true);
                        // Empty means no category filter, the same as the field's starting value.
                        evaluationType = "";
                    } else if (bean.getContent().equals("儿科")) {
                        ddClassType.changeStatus(true);
                        content = "儿科";
                        // Per the field's comment, "1" is pediatrics and "2" is maternity.
                        evaluationType = "1";
                    } else if (bean.getContent().equals("孕产")) {
                        ddClassType.changeStatus(true);
                        content = "孕产";
                        evaluationType = "2";
                    }
                    ddClassType.getTvDropName().setText(content);
                    load(true);
                }
            }), new SimpleCallback() {
                @Override
                public void onShow(BasePopupView popupView) {
                    super.onShow(popupView);

                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    if (ddClassType.isSelected()) {
                        ddClassType.getIvDropIcon().setImageResource(R.mipmap.icon_good_arrow_down_blue);
                    } else {
                        ddClassType.getIvDropIcon().setImageResource(R.mipmap.icon_good_arrow_down_black);
                    }
                }
            });
        }
    }

    @OnClick({R.id.ivBack, R.id.btn_submit, R.id.ddClassType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_submit:
                // Consultation flow: the picks go to HealthGuideActivity wrapped with this
                // screen's TAG and type, and the screen closes without setting a result.
                if (isForConsultation) {
                    HealthGuideActivity.launch(this, new SelectedGoodList(selectedAllTypeBeans, TAG, selectType), HealthGuideActivity.FROM_FLAG_CONSULTATION);
                    finish();
                    return;
                }

                // Normal flow: the list and type go back under the same extra keys launch used,
                // with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("selectedAllTypeBeans", selectedAllTypeBeans);
                intent.putExtra("selectType", selectType);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ddClassType:
                // Only the course and evaluation types have a filter popup; for the other types
                // the tap does nothing.
                if (selectType.equals(SelectType.CLASS_LIVE) || selectType.equals(SelectType.CLASS_PLATFORM)) {
                    showCourseTypeDialog();
                } else if (selectType.equals(SelectType.EVALUATION)) {
                    showEvaluationDialog();
                }
                break;
        }
    }

    //--------------------------pager--------------------------
    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // The adapter set here is the same one initAdapter returns, so the pager and the
        // RecyclerView share it.
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void doPagerNetWork() {
        // Each paged branch asks for 10 items at the inherited page, adds the search text only
        // when it is non-empty, and always sends the current filter.
        try {
            switch (selectType) {
                case CLASS_LIVE:
                case CLASS_PLATFORM:
                    PagingParam<DingzhuClassRequest> request = new PagingParam<>();
                    request.setPageNum(page);
                    request.setPageSize(10);
                    DingzhuClassRequest dingzhuClassRequest = new DingzhuClassRequest();
                    if (!TextUtils.isEmpty(cusSearchBar.getSearchText())) {
                        dingzhuClassRequest.setCourseName(cusSearchBar.getSearchText());
                    }
                    dingzhuClassRequest.setCourseType(courseType);//-1:全部,1:平台课,2:专家课,
                    request.setValue(dingzhuClassRequest);
                    mPresenter.getClassBeanList(request);
                    break;
                case EVALUATION:
                    PagingParam<EvaluationRequest> pagingParam = new PagingParam<>();
                    pagingParam.setPageNum(page);
                    pagingParam.setPageSize(10);
                    EvaluationRequest evaluationRequest = new EvaluationRequest();
                    if (!TextUtils.isEmpty(cusSearchBar.getSearchText())) {
                        evaluationRequest.setAssessName(cusSearchBar.getSearchText());
                    }
                    // Always set, even when empty, so "全部" sends an empty category and not a
                    // missing one.
                    evaluationRequest.setAssessCategory(evaluationType);
                    pagingParam.setValue(evaluationRequest);
                    mPresenter.getEvaluationBeanList(pagingParam);
                    break;
            }


        } catch (Exception e) {
            // Any exception while building a request is only printed, and no request goes out for
            // this page.
            e.printStackTrace();
        }
    }
}

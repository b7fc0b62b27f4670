/*
 * Shows a paged list of screened patients for one medical id, split into an unprocessed and a
 * processed tab, with a name search. Every trigger ends in load(true), which resets paging and
 * sends a request to the presenter: first launch, pull-to-refresh, a tab tap, a search, clearing
 * the search, or a successful return from the scale-detail screen. Load-more calls load(false) for
 * the next page. Results arrive in onRequestSuccess, which appends to the list the adapter draws
 * from, and onFinishLoading closes the refresh and load-more spinners. isDisposed, pageNum, list
 * and pagerBean are shared by all of these paths.
 */
package com.elrivia.help.activity.medical.referral.screened;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.medical.referral.impl.TitleButtonView190;
import com.elrivia.help.activity.medical.referral.screened.impl.ScreenedContract;
import com.elrivia.help.activity.medical.referral.screened.impl.ScreenedPresenterImpl;
import com.elrivia.help.activity.medical.referral.screened.impl.ScreeningRequest;
import com.elrivia.help.activity.medical.referral.screened.impl.ScreeningResponse;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.db.Patient;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 已筛查
 */
public class ScreenedActivity extends MvpActivity<ScreenedContract.Presenter>
        implements ScreenedContract.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tbv)
    TitleButtonView190 tbv;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Starts this screen. medicalId travels as the "medicalId" extra, which initialize reads back
     * and sends with every request.
     */
    public static void launch(Context context, String medicalId) {
        Intent i = new Intent(context, ScreenedActivity.class);
        i.putExtra("medicalId", medicalId);
        context.startActivity(i);
    }

    /**
     * Built in initRv over list, so changes to list show only after a notify call.
     */
    private BaseQuickAdapter adapter;
    /**
     * 1-based page to request next. load(true) resets it, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int pageNum = 1;
    private List<ScreeningResponse> list = new ArrayList<>();
    /**
     * Selected tab: false for the left tab, true for the right. It is sent as docDealState 0 or 1
     * and also picks the status badge drawn on every row.
     */
    private boolean isDisposed = false;
    private String medicalId;
    /**
     * Last page returned, null before the first reply. Load-more reads its next-page flag to
     * decide whether to ask again.
     */
    private PagerBean<ScreeningResponse> pagerBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        tvTitle.setText("已筛查患者");
        // medicalId must be read before autoRefresh below, since the first load sends it.
        medicalId = getIntent().getStringExtra("medicalId");
        initTbv();
        initSearchBar();
        initRefreshLayout();
        // initRv runs before autoRefresh because load touches the adapter it creates.
        initRv();
        smartRefresh.autoRefresh();
    }

    private void initTbv() {
        tbv.setTitleView("未处理", "已处理");
        // Each tab tap sets isDisposed and reloads from page one, so rows from the other tab are
        // cleared rather than mixed in.
        TitleButtonView190.OnBtnClickListener listener = new TitleButtonView190.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                isDisposed = false;
                load(true);
            }

            @Override
            public void onRightClick() {
                isDisposed = true;
                load(true);
            }

            @Override
            public void onCenterClick() {

            }
        };
        tbv.setOnBtnClickListener(listener);
        tbv.setBgColor(Color.parseColor("#FFFFFF"));
    }

    private void initSearchBar() {
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSearchStart(String value) {
                load(true);
            }

            @Override
            public void onSearchTextChange(String text) {
                // Only an emptied box reloads, restoring the unfiltered list. Typing alone sends
                // no request until onSearchStart.
                if (text.length() == 0) {
                    load(true);
                }
            }

            @Override
            public void onClearClick() {

            }
        });
    }

    @Override
    public ScreenedContract.Presenter initPresenter() {
        return new ScreenedPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_screened;
    }


    private void initRefreshLayout() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no page yet there is no next-page flag to read, so the spinner is just
                // closed as a failure.
                if (pagerBean != null) {
                    if (pagerBean.isHasNextPage()) {
                        load(false);
                    } else {
                        // Marking no more data stops the footer from asking again for this result
                        // set.
                        smartRefresh.setNoMoreData(true);
                    }
                } else {
                    onFinishLoading(false);
                }
            }
        });
    }

    private void load(boolean isFirst) {
        // A fresh load clears the rows and notifies at once, so the old result never shows under
        // new filters. It also re-enables load-more that an earlier last page turned off.
        if (isFirst) {
            pageNum = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            smartRefresh.setNoMoreData(false);
        } else if (pagerBean != null && pagerBean.isHasNextPage()) {
            pageNum++;
        } else {
            smartRefresh.setNoMoreData(true);
        }

        PagingParam<ScreeningRequest> request = new PagingParam<>();
        request.setPageNum(pageNum);
        // Example: page 3 with size 10 asks for rows 21 to 30.
        request.setPageSize(10);
        ScreeningRequest value = new ScreeningRequest();
        // The name filter is set only when the box has text, so an empty box searches all names.
        if (!TextUtils.isEmpty(cusSearchBar.getSearchText())) {
            value.setCustName(cusSearchBar.getSearchText());
        }
        value.setDoctorId(manager.getSession().getUserId());
        value.setDocDealState(isDisposed ? 1 : 0);
        value.setMedicalId(medicalId);
        request.setValue(value);

        mPresenter.gteMedScreeningPatientList(request);
    }

    private void initRv() {
        // Each row shows commit time, a status badge, an avatar, name, a profile summary,
        // pregnancy date and risk factors, and opens the scale detail on tap.
        adapter = new BaseQuickAdapter<ScreeningResponse, BaseViewHolder>(R.layout.item_already_screen, list) {
            @Override
            protected void convert(BaseViewHolder helper, ScreeningResponse item) {
                helper.setText(R.id.tvScreenTime, item.getCommitTime());

                TextView tvScreenStatus = helper.itemView.findViewById(R.id.tvScreenStatus);
                // The badge follows the current tab, not a field of the row, so every row shows
                // the same state.
                if (isDisposed) {
                    tvScreenStatus.setText("已处理");
                    tvScreenStatus.setBackground(getDrawable(R.drawable.bg_referral_empty_gray));
                    tvScreenStatus.setTextColor(Color.parseColor("#C4CAD3"));
                } else {
                    tvScreenStatus.setText("未处理");
                    tvScreenStatus.setBackground(getDrawable(R.drawable.bg_referral_empty_blue));
                    tvScreenStatus.setTextColor(Color.parseColor("#4DA0F3"));
                }

                // Sex "1" picks the male default avatar, and any other value, null included, picks
                // the other one. GlideUtil gets it along with the head-image URL.
                int defaultHeadImg = "1".equals(item.getCustSex()) ? R.mipmap.ic_patient_head_man : R.mipmap.ic_patient_head;
                GlideUtil.load(context, defaultHeadImg, item.getCustHeadSculpture(), helper.getView(R.id.ivPatientImg));
                helper.setText(R.id.tvName, item.getCustName());
                // Example: sex "1", age "30" and an empty pregnancy week give "(男、30)". A missing
                // age or week also drops its separator.
                StringBuffer profile = new StringBuffer();
                profile.append("(");
                profile.append("1".equals(item.getCustSex()) ? "男" : "女");
                if (!TextUtils.isEmpty(item.getCustAge())) {
                    profile.append("、");
                    profile.append(item.getCustAge());
                }
                if (!TextUtils.isEmpty(item.getPregWeek())) {
                    profile.append("、");
                    profile.append(item.getPregWeek());
                }
                profile.append(")");
                helper.setText(R.id.tvPatientProfile, profile.toString());
                helper.setText(R.id.tvDocContent, item.getPregDate());
                helper.setText(R.id.tvHighDangerous, "高危因素：" + item.getResults());

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The query string carries this customer, the signed-in doctor, the
                        // medical id and this row's order id.
                        final String url =
                                Constants.H5.SCREEN_SCALE + "custId=" + item.getCustId() +
                                        "&doctorId=" + manager.getSession().getUserId() +
                                        "&medicalId=" + medicalId +
                                        "&orderId=" + item.getOrderId();
                        // Patient carries the row's identity and avatar fields to the detail
                        // screen alongside the URL.
                        Patient patient = new Patient();
                        patient.setCustID(item.getCustId());
                        patient.setCustName(item.getCustName());
                        patient.setCustAge(item.getCustAge());
                        patient.setCustSex(item.getCustSex());
                        patient.setCustHeadSculpture(item.getCustHeadSculpture());
                        WebActivity.actionStartScaleDetail(activity, "量表详情", url, patient, medicalId);
                    }
                });
            }
        };
        // The empty view is attached through RvHelper with rv's parent as its container.
        RvHelper.setEmptyView(adapter, (ViewGroup) rv.getParent());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // Returns without acting when PreventClicksUtil.check reports true for this view id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }


    @Override
    public void onRequestSuccess(PagerBean<ScreeningResponse> page) {
        // pagerBean is replaced even by a null page, which makes the next load-more end as a
        // failure.
        pagerBean = page;
        if (page != null && page.getList() != null) {
            // Appends rather than replaces: load(true) already emptied list, so a later page adds
            // below the earlier ones.
            list.addAll(page.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinishLoading(boolean isSuccess) {
        // A failed load-more steps the page back so the same page is asked for again.
        if (!isSuccess && pageNum > 1) {
            pageNum--;
        }
        smartRefresh.finishRefresh(isSuccess);
        smartRefresh.finishLoadMore(isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for WebActivity.SCREEN_REQUEST reloads, going from page one
        // through the refresh listener.
        if (requestCode == WebActivity.SCREEN_REQUEST && resultCode == RESULT_OK) {
            smartRefresh.autoRefresh();
        }
    }
}

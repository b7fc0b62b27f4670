/*
 * Shows the current doctor's collected goods and lets the user tick some of them into a selection
 * that is carried between mall pages. The presenter fetches the list on every resume and search,
 * and returns it through showCollectProductList, which fills the adapter's backing list. The
 * adapter asks this page, as an IGoodSelectablePage, whether an item is selected and reports ticks
 * through addGood and removeGood. The selection and a start-page tag arrive in the "selectedList"
 * intent extra and are passed on when opening the mall or the next step. The next step is chosen
 * by that tag.
 */
package com.elrivia.help.activity.patient.mall.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.patient.mall.collection.adapters.GoodSelectedAdapter;
import com.elrivia.help.activity.patient.mall.collection.impl.GoodCollectionContract;
import com.elrivia.help.activity.patient.mall.collection.impl.GoodCollectionPresenterImpl;
import com.elrivia.help.activity.patient.mall.collection.impl.IGoodSelectablePage;
import com.elrivia.help.activity.patient.mall.collection.impl.ProductListRequest;
import com.elrivia.help.activity.patient.mall.collection.impl.SelectedGoodList;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomDialog;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomView;
import com.elrivia.help.activity.patient.mall.health.guide.HealthGuideActivity;
import com.elrivia.help.activity.patient.mall.main.ShoppingMallActivity;
import com.elrivia.help.activity.patient.publish.PublishActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.view.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class MyGoodCollectionActivity extends MvpActivity<GoodCollectionContract.Presenter> implements GoodCollectionContract.View, IGoodSelectablePage {
    private static final String TAG=MyGoodCollectionActivity.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.llCollection)
    LinearLayout llCollection;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.mallBottomView)
    MallBottomView mallBottomView;
    /**
     * Selected goods. Seeded from the intent, changed by addGood and removeGood, and passed to the
     * next page.
     */
    private ArrayList<ServiceBean> selectedList = new ArrayList<>();
    /**
     * The adapter holds this instance, so it must be changed in place and never reassigned.
     */
    private List<ServiceBean> list = new ArrayList();
    /**
     * Built during field initialization with this page as its selection source, so it exists
     * before the views are bound.
     */
    private GoodSelectedAdapter adapter = new GoodSelectedAdapter(R.layout.item_goods_shelf, list,this);
    /**
     * Identifies which page started the flow; null when the intent has no extra.
     */
    private String startPageTag;
    /**
     * The selection travels as a serializable extra, which initSelectedList reads back.
     */
    public static void launch(Context context, SelectedGoodList selectedGoodList) {
        Intent intent = new Intent(context, MyGoodCollectionActivity.class);
        intent.putExtra("selectedList", selectedGoodList);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("我的收藏");
        initSelectedList();
        showActionTv("查看更多商品", 16);
        initSearchBar();
        initRv();
        initBottomView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        newIntentAction();
    }

    private void newIntentAction() {
        initSelectedList();
        adapter.notifyDataSetChanged();
        mallBottomView.setSelectNum(selectedList.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPage();
    }

    /**
     * Clears the list first, so repeated calls replace the selection rather than append to it.
     */
    private void initSelectedList() {
        selectedList.clear();
        SelectedGoodList selectList = (SelectedGoodList) getIntent().getSerializableExtra("selectedList");
        if (selectList != null && selectList.getList() != null && selectList.getList().size() > 0) {
            selectedList.addAll(selectList.getList());
        }
        startPageTag = selectList != null ? selectList.getStartPageTag() : null;
    }

    private void showActionTv(String str, int textSize) {
        tvAction.setBackground(null);
        tvAction.setTextColor(Color.parseColor("#4DA0F3"));
        tvAction.setText(str);
        tvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    private void initBottomView() {
        // Errors from opening the dialog are printed and otherwise ignored.
        mallBottomView.setAction(new MallBottomView.BottomViewAction() {
            @Override
            public void onShowAllClicked() {
                try {
                    new MallBottomDialog(MyGoodCollectionActivity.this, HealthGuideActivity.FROM_FLAG_COLLECTION).show(getSupportFragmentManager());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNextClicked() {
                nextStepAction();
            }
        });
        mallBottomView.setSelectNum(selectedList.size());
    }

    private void initSearchBar() {
        // Start and clear both refetch. refreshPage reads the bar's current text, so after a clear
        // the full list is loaded.
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onSearchStart(String content) {
                refreshPage();
            }

            @Override
            public void onSearchTextChange(String content) {

            }

            @Override
            public void onClearClick() {
                refreshPage();
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        });
    }

    private void initRv() {
        adapter.setActionLike(new GoodSelectedAdapter.ActionLike() {

            @Override
            public void onGoodUnlike(ServiceBean need) {
                // Unfavouriting is by collect id; the outcome comes back through
                // removeProductResult.
                mPresenter.removeAdvisoryProduct(need.getCollectId());
            }

            @Override
            public void onGoodClicked(ServiceBean response) {
                // Opens the item's commodity URL in the web page with the product-detail title.
                WebActivity.actionStart(getActContext(), "商品详情", response.getCommodityUrl());
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecycleViewDivider(getActContext(), LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        rv.setAdapter(adapter);
    }

    @Override
    public GoodCollectionContract.Presenter initPresenter() {
        return new GoodCollectionPresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.tvAction, R.id.tvMall})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAction:
            // The action text and the mall button both open the mall with the current selection
            // and tag.
            case R.id.tvMall:
                ShoppingMallActivity.launch(this, new SelectedGoodList(selectedList, startPageTag));
                break;
            case R.id.tvNextStep:
                nextStepAction();
                break;
        }
    }

    /**
     * Routes by start-page tag. A tag equal to SendDingzhuActivity.TAG or PublishActivity.TAG
     * returns goods to that page. A null or any other tag opens the health guide with the
     * collection flag.
     */
    private void nextStepAction() {
        if (getStartPageTag() != null && getStartPageTag().equals(SendDingzhuActivity.TAG)) {
            SendDingzhuActivity.launchForGoods(this, new SelectedGoodList(selectedList, startPageTag));
        } else if (getStartPageTag() != null && getStartPageTag().equals(PublishActivity.TAG)) {
            PublishActivity.launchForGoods(this, new SelectedGoodList(selectedList, startPageTag));
        } else {
            HealthGuideActivity.launch(this, new SelectedGoodList(selectedList, startPageTag), HealthGuideActivity.FROM_FLAG_COLLECTION);
        }
    }

    /**
     * The action text is hidden together with the list, so "more goods" only shows when there are
     * items.
     */
    private void showEmptyView(boolean show) {
        if (show) {
            llEmpty.setVisibility(View.VISIBLE);
            llCollection.setVisibility(View.GONE);
            tvAction.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llCollection.setVisibility(View.VISIBLE);
            tvAction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCollectProductList(List<ServiceBean> slist) {
        if (slist == null || slist.size() == 0) {
            showEmptyView(true);
            return;
        } else {
            showEmptyView(false);
        }
        list.clear();
        list.addAll(slist);
        adapter.notifyDataSetChanged();
    }

    /**
     * Filters by the session's user id. A title filter is added only when the search text is
     * non-empty; for example, empty text sends only the doctor id.
     */
    private void refreshPage() {
        ProductListRequest productListRequest = new ProductListRequest();
        productListRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        if (!TextUtils.isEmpty(cusSearchBar.getSearchText())) {
            productListRequest.setCommodityTitle(cusSearchBar.getSearchText());
        }
        mPresenter.getDocAdvisoryCollectProductList(productListRequest);
    }

    @Override
    public void removeProductResult(Boolean success) {
        if (success) {
            CustomToast.showProductToast(context, true, "取消收藏成功");
            refreshPage();
        } else {
            CustomToast.showProductToast(context, false, "取消收藏失败");
        }
    }

    @Override
    public void addGood(ServiceBean response) {
        selectedList.add(response);
        adapter.notifyDataSetChanged();
        mallBottomView.setSelectNum(selectedList.size());
    }

    @Override
    public void removeGood(ServiceBean response) {
        for (ServiceBean serviceBean : selectedList) {
            if (serviceBean.getCommodityId().equals(response.getCommodityId())) {
                selectedList.remove(serviceBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        mallBottomView.setSelectNum(selectedList.size());
    }

    @Override
    public boolean isContain(ServiceBean response) {
        if (response == null) {
            return false;
        }
        if (selectedList == null || selectedList.size() == 0) {
            return false;
        }
        for (ServiceBean serviceBean : selectedList) {
            if (serviceBean.getCommodityId().equals(response.getCommodityId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<ServiceBean> fetchSelectedList() {
        return selectedList;
    }

    @Override
    public String getStartPageTag() {
        return startPageTag;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_good_collection;
    }
}

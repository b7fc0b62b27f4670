/*
 * Runs the mall screen, which shows a grid of commodity tags and switches to a paged search-result
 * list when a search starts. The screen keeps a set of chosen goods and the tag of the page that
 * opened it, both restored from the "selectedList" extra. Tag taps, the bottom bar and the back
 * actions each pass a fresh SelectedGoodList of that set onward. The result adapter reaches the
 * set through the IGoodSelectablePage methods here, which add, remove and test goods by
 * commodityId. Presenter callbacks fill the tag grid and mark favourited goods.
 */
package com.elrivia.help.activity.patient.mall.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.patient.mall.classification.GoodZoneActivity;
import com.elrivia.help.activity.patient.mall.collection.MyGoodCollectionActivity;
import com.elrivia.help.activity.patient.mall.collection.adapters.MallGoodSelectedAdapter;
import com.elrivia.help.activity.patient.mall.collection.impl.CollectProductRequest;
import com.elrivia.help.activity.patient.mall.collection.impl.IGoodSelectablePage;
import com.elrivia.help.activity.patient.mall.collection.impl.SelectedGoodList;
import com.elrivia.help.activity.patient.mall.collection.impl.ZoneTagList;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomDialog;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomView;
import com.elrivia.help.activity.patient.mall.health.guide.HealthGuideActivity;
import com.elrivia.help.activity.patient.mall.main.impl.CommodityRequest;
import com.elrivia.help.activity.patient.mall.main.impl.CommodityTagRequest;
import com.elrivia.help.activity.patient.mall.main.impl.CommodityTagResponse;
import com.elrivia.help.activity.patient.mall.main.impl.MallContract;
import com.elrivia.help.activity.patient.mall.main.impl.MallPresenterImpl;
import com.elrivia.help.activity.patient.publish.PublishActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.toast.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMallActivity extends MvpPagerActivity<MallPresenterImpl, ServiceBean>
        implements MallContract.View, IGoodSelectablePage {

    private static final String TAG = ShoppingMallActivity.class.getSimpleName();

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.llResult)
    LinearLayout llResult;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.mallBottomView)
    MallBottomView mallBottomView;

    private BaseQuickAdapter typeAdapter;
    /**
     * Backing list of typeAdapter; it is refilled in place so the adapter keeps seeing the same
     * list object.
     */
    private List<CommodityTagResponse> tagList = new ArrayList<>();
    /**
     * Goods chosen so far, matched by commodityId; it is rebuilt from the intent extra on start
     * and on every new intent.
     */
    private ArrayList<ServiceBean> selectedList = new ArrayList<>();
    /**
     * Tag of the page that opened this screen, or null when there is no extra; nextStepAction uses
     * it to pick the next page.
     */
    private String startPageTag;

    /**
     * The extra is read back with getSerializableExtra under the same "selectedList" key, so the
     * list must be Serializable.
     */
    public static void launch(Context context, SelectedGoodList selectedList){
        Intent intent = new Intent(context, ShoppingMallActivity.class);
        intent.putExtra("selectedList", selectedList);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initSelectedList reads getIntent(), so the new intent must replace the old one first;
        // otherwise the stale extras would be reloaded.
        setIntent(intent);
        newIntentAction();
    }

    /**
     * Rebinds the result rows and the bottom count after the selection was replaced, so check
     * marks and the number match the new set.
     */
    private void newIntentAction(){
        initSelectedList();
        adapter.notifyDataSetChanged();
        mallBottomView.setSelectNum(selectedList.size());
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_shopping_mall;
    }

    @Override
    public void initialize() {
        tvTitle.setText("商城");
        initSelectedList();
        showActionTv("我的收藏", 16);
        initSearchBar();
        initTypeRv();
        initBottomView();
        fetchTags();
    }

    private void initBottomView() {
        mallBottomView.setAction(new MallBottomView.BottomViewAction() {
            @Override
            public void onNextClicked() {
                nextStepAction();
            }

            @Override
            public void onShowAllClicked() {
                // A failure while building or showing the dialog is printed and ignored, so the
                // screen stays open.
                try {
                    new MallBottomDialog(ShoppingMallActivity.this, HealthGuideActivity.FROM_FLAG_MALL)
                            .show(getSupportFragmentManager());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Shows the count restored by initSelectedList, for example 3 when the extra held three
        // goods.
        mallBottomView.setSelectNum(selectedList.size());
    }

    /**
     * Routes the selection by start tag. For example, a screen opened from PublishActivity goes to
     * PublishActivity.launchForGoods; a null or unknown tag falls through to HealthGuideActivity
     * with the mall flag.
     */
    private void nextStepAction(){
        if (getStartPageTag() != null && getStartPageTag().equals(SendDingzhuActivity.TAG)){
            SendDingzhuActivity.launchForGoods(ShoppingMallActivity.this,
                    new SelectedGoodList(selectedList, startPageTag));
        }else if (getStartPageTag() != null && getStartPageTag().equals(PublishActivity.TAG)){
            PublishActivity.launchForGoods(ShoppingMallActivity.this,
                    new SelectedGoodList(selectedList, startPageTag));
        }else {
            HealthGuideActivity.launch(ShoppingMallActivity.this,
                    new SelectedGoodList(selectedList, startPageTag),HealthGuideActivity.FROM_FLAG_MALL);
        }
    }

    /**
     * The tag grid and the result list are never visible together: true shows only llType and
     * false shows only llResult.
     */
    private void showTypeLayout(boolean showType){
        if (showType){
            llType.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.GONE);
        }else {
            llType.setVisibility(View.GONE);
            llResult.setVisibility(View.VISIBLE);
        }
    }

    private void fetchTags(){
        showTypeLayout(true);
        CommodityTagRequest request = new CommodityTagRequest();
        mPresenter.getCommodityTagList(request);
    }

    private void initSearchBar(){
        // Empty searches are not blocked, so submitting an empty box still starts a load with an
        // empty title.
        cusSearchBar.setShouldBlockEmptySearch(false);
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onClearClick() {
                // Clearing the box goes back to the tag grid but leaves the old result rows in the
                // hidden list.
                showTypeLayout(true);
            }

            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSearchStart(String key) {
                // The key is not used here; doPagerNetWork reads the current text from the search
                // bar instead.
                load(true);
            }

            @Override
            public void onSearchTextChange(String s) {
            }
        });
    }

    private void initTypeRv(){
        // Uses a three-column grid. Each tap wraps the whole tag list with the tapped tag as the
        // selection and opens the zone page with the current goods.
        typeAdapter = new BaseQuickAdapter<CommodityTagResponse, BaseViewHolder>(R.layout.item_mall_good_type, tagList) {
            @Override
            protected void convert(BaseViewHolder helper, CommodityTagResponse item) {
                helper.setText(R.id.tvType, item.getCommodityTagName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoneTagList zoneList = new ZoneTagList(tagList);
                        zoneList.setNewSelection(item);
                        GoodZoneActivity.launch(context, new SelectedGoodList(selectedList, startPageTag), zoneList);
                    }
                });
            }
        };
        rvType.setLayoutManager(new GridLayoutManager(context, 3));
        rvType.setAdapter(typeAdapter);
    }

    private void initSelectedList(){
        // Clearing first stops repeated calls, such as from onNewIntent, from doubling the list.
        selectedList.clear();
        SelectedGoodList goodList = (SelectedGoodList)getIntent().getSerializableExtra("selectedList");
        // A null extra, a null inner list or an empty inner list all leave the selection empty.
        if (goodList != null && goodList.getList() != null && goodList.getList().size() > 0){
            selectedList.addAll(goodList.getList());
        }
        startPageTag = goodList != null ? goodList.getStartPageTag() : null;
    }

    private void showActionTv(String content, int size){
        tvAction.setBackground(null);
        tvAction.setTextColor(Color.parseColor("#4DA0F3"));
        tvAction.setText(content);
        tvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tvAction.setVisibility(View.VISIBLE);
    }

    @Override
    public MallPresenterImpl initPresenter() {
        return new MallPresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.tvAction})
    public void onViewClicked(View view) {
        // When the check reports true for this view id the click is dropped, which filters rapid
        // repeat taps.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
            // Both the back icon and the action text open the collection page with the current
            // selection; neither one closes this screen.
            case R.id.tvAction:
                finishPageAction();
                break;
        }
    }

    /**
     * aBoolean is unboxed here, so it must not be null. On success only the first row whose
     * commodityId matches is marked as collected.
     */
    @Override
    public void collectProductResult(String commodityId, Boolean aBoolean) {
        if (aBoolean){
            ToastUtil.showMessage("收藏成功");
            for (ServiceBean bean : list){
                if (bean.getCommodityId().equals(commodityId)){
                    bean.setCollect(true);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }else {
            ToastUtil.showMessage("收藏失败");
        }
    }

    @Override
    public void commodityTagListResult(List<CommodityTagResponse> list) {
        // A null or empty reply keeps the tags already shown instead of clearing the grid.
        if (list != null && list.size() > 0){
            tagList.clear();
            tagList.addAll(list);
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addGood(ServiceBean bean) {
        selectedList.add(bean);
        adapter.notifyDataSetChanged();
        mallBottomView.setSelectNum(selectedList.size());
    }

    @Override
    public void removeGood(ServiceBean bean) {
        // The loop breaks right after the removal, because continuing to iterate a list that was
        // just modified would throw ConcurrentModificationException. Only the first match is
        // removed.
        for (ServiceBean oldGood : selectedList){
            if (oldGood.getCommodityId().equals(bean.getCommodityId())){
                selectedList.remove(oldGood);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        mallBottomView.setSelectNum(selectedList.size());
    }

    @Override
    public boolean isContain(ServiceBean good) {
        // Goods are equal when their commodityIds are equal, so a different object for the same
        // commodity still counts as chosen.
        if (good != null && selectedList != null && selectedList.size() != 0){
            for (ServiceBean oldGood : selectedList){
                if (oldGood.getCommodityId().equals(good.getCommodityId())){
                    return true;
                }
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
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Passes this page, as an IGoodSelectablePage, to the adapter along with the base class's
        // list.
        adapter = new MallGoodSelectedAdapter(R.layout.item_mall_goods_shelf, list, this);
        ((MallGoodSelectedAdapter)adapter).setAction(new MallGoodSelectedAdapter.Action() {
            @Override
            public void onGoodLike(ServiceBean bean) {
                CollectProductRequest request = new CollectProductRequest();
                // The current user's id from the session is sent as the doctor id on the favourite
                // request.
                request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
                request.setCommodityId(bean.getCommodityId());
                mPresenter.collectAdvisoryProduct(request);
            }

            @Override
            public void onGoodClicked(ServiceBean bean) {
                WebActivity.actionStart(getActContext(), "商品详情", bean.getCommodityUrl());
            }
        });
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // Attaches the adapter field, so initAdapter must have run before this method.
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.addItemDecoration(new RecycleViewDivider(getActContext(), LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        rvSearchResult.setAdapter(adapter);
        return rvSearchResult;
    }

    @Override
    public void doPagerNetWork() {
        // Every page load switches to the result list. The page number comes from the base class's
        // page field, and the page size is fixed at 10.
        showTypeLayout(false);
        PagingParam<CommodityRequest> param = new PagingParam<>();
        param.setPageNum(page);
        param.setPageSize(10);
        CommodityRequest request = new CommodityRequest();
        request.setCommodityTitle(cusSearchBar.getSearchText());
        request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setValue(request);
        mPresenter.getCommodityPage(param);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the activity is not finished; the user is sent to
        // the collection page instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPageAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes a new SelectedGoodList built from the current selection and start tag.
     */
    private void finishPageAction(){
        MyGoodCollectionActivity.launch(context, new SelectedGoodList(selectedList, startPageTag));
    }
}

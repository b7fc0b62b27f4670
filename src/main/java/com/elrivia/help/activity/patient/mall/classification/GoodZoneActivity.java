/*
 * Shows a paged list of mall goods for one zone tag and lets the user pick goods, sort them by
 * heat or price, search by title, and switch the zone or its second-level tag. On start, the
 * selected goods and the zone tags are read from intent extras. The child tags are then requested
 * from the presenter, and commodityTagListResult rebuilds the left tag list, resets sorting and
 * calls load(true). doPagerNetWork builds each page request from the shared fields isSearchMode,
 * selectedTag, searchWithHeat and searchWithPrice. selectedList is shared with the goods adapter
 * through IGoodSelectablePage and is handed on to other screens inside a SelectedGoodList.
 */
package com.elrivia.help.activity.patient.mall.classification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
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
import com.elrivia.help.activity.patient.mall.classification.views.DropDownTitleView;
import com.elrivia.help.activity.patient.mall.classification.views.GoodPricePartShadow;
import com.elrivia.help.activity.patient.mall.classification.views.ZoneTypePartShadow;
import com.elrivia.help.activity.patient.mall.collection.MyGoodCollectionActivity;
import com.elrivia.help.activity.patient.mall.collection.adapters.MallGoodSelectedAdapter;
import com.elrivia.help.activity.patient.mall.collection.impl.CollectProductRequest;
import com.elrivia.help.activity.patient.mall.collection.impl.IGoodSelectablePage;
import com.elrivia.help.activity.patient.mall.collection.impl.SelectedGoodList;
import com.elrivia.help.activity.patient.mall.collection.impl.ZoneTagList;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomDialog;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomView;
import com.elrivia.help.activity.patient.mall.health.guide.HealthGuideActivity;
import com.elrivia.help.activity.patient.mall.main.ShoppingMallActivity;
import com.elrivia.help.activity.patient.mall.main.impl.CommodityRequest;
import com.elrivia.help.activity.patient.mall.main.impl.CommodityTagRequest;
import com.elrivia.help.activity.patient.mall.main.impl.CommodityTagResponse;
import com.elrivia.help.activity.patient.mall.main.impl.MallContract;
import com.elrivia.help.activity.patient.mall.main.impl.MallPresenterImpl;
import com.elrivia.help.activity.patient.publish.PublishActivity;
import com.elrivia.help.activity.remote.consultation.service.section.bean.ShadowBean;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.MntDialogHelper;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.view.CustomToast;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodZoneActivity extends MvpPagerActivity<MallPresenterImpl, ServiceBean> implements MallContract.View, IGoodSelectablePage {
    private static final String TAG = GoodZoneActivity.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTitleDown)
    ImageView ivTitleDown;
    @BindView(R.id.llDownDialogTrigger)
    LinearLayout llDownDialogTrigger;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.llTopTotal)
    LinearLayout llTopTotal;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.ddHeat)
    DropDownTitleView ddHeat;
    @BindView(R.id.ddPrice)
    DropDownTitleView ddPrice;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.llResult)
    LinearLayout llResult;
    @BindView(R.id.mallBottomView)
    MallBottomView mallBottomView;

    private BaseQuickAdapter typeAdapterSecondLevel;
    /**
     * Goods the user has picked, kept across pages and tag changes; its size feeds the bottom bar
     * counter, and it is passed on to every screen this page opens.
     */
    private ArrayList<ServiceBean> selectedList = new ArrayList<>();
    /**
     * Index 0 always holds the zone tag itself (shown as "全部") and the rest are its children;
     * doPagerNetWork compares against index 0 to choose tag level 1 or 2.
     */
    private List<CommodityTagResponse> tagListSecondLevel = new ArrayList<>();
    /**
     * The three option texts are matched by exact string in showPriceSoreDialog, so changing a
     * text here without changing that method makes the option fall into the plain "价格" branch.
     */
    private List<ShadowBean> priceParamList = new ArrayList<ShadowBean>() {
        {
            add(new ShadowBean("默认", false));
            add(new ShadowBean("价格从高到低", false));
            add(new ShadowBean("价格从低到高", false));
        }
    };

    private PartShadowPopupView partShadowPopupViewType;
    private PartShadowPopupView partShadowPopupViewPrice;
    /**
     * Tri-state heat sort sent to the server: null means no heat sort, false is what
     * isUseHeat(true) stores when heat sorting is on.
     */
    private Boolean searchWithHeat = null;
    /**
     * Tri-state price sort: null for none, false for high to low, true for low to high.
     */
    private Boolean searchWithPrice = null;
    /**
     * When true, requests use the search text scoped to the zone tag and the left tag list is
     * hidden.
     */
    private boolean isSearchMode = false;
    private CommodityTagResponse selectedTag;
    private ZoneTagList zoneTagList;
    /**
     * Taken from the incoming SelectedGoodList; nextStepAction uses it to choose the screen that
     * receives the picked goods.
     */
    private String startPageTag;

    /**
     * Both extras are Serializable and are read back under the same keys by initSelectedList and
     * initTag.
     */
    public static void launch(Context context, SelectedGoodList selectedGoodList, ZoneTagList zoneTagList) {
        Intent intent = new Intent(context, GoodZoneActivity.class);
        intent.putExtra("selectedList", selectedGoodList);
        intent.putExtra("zoneTagList", zoneTagList);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed so that initSelectedList, which reads getIntent(), sees the new extras instead of
        // the ones that first launched the page.
        setIntent(intent);
        newIntentAction();
    }

    /**
     * Refreshes only the selection and the counter; the zone tags and the loaded goods page are
     * not refetched.
     */
    private void newIntentAction() {
        initSelectedList();
        adapter.notifyDataSetChanged();
        mallBottomView.setSelectNum(selectedList.size());
    }


    @Override
    public void initialize() {
        // initTag must run before the title and fetchSecondLevelTags, because both read
        // zoneTagList.
        initSelectedList();
        initTag();
        tvTitle.setText(zoneTagList.getSelectedTag().getCommodityTagName());
        showActionTv("我的收藏", 16);
        initSearchBar();
        initTypeRvSecondLevel();
        initBottomView();
        fetchSecondLevelTags();
    }

    @Override
    public String getStartPageTag() {
        return startPageTag;
    }

    /**
     * Tapping the trigger while the popup is open closes it. Picking a zone updates the title and
     * zoneTagList, then refetches the child tags, and their result resets sorting and reloads the
     * list.
     */
    private void showTitleDialog() {
        if (partShadowPopupViewType != null && partShadowPopupViewType.isShow()) {
            partShadowPopupViewType.dismiss();
            return;
        }
        partShadowPopupViewType = new MntDialogHelper().showPartShadow(llDownDialogTrigger, new ZoneTypePartShadow(getActContext(), zoneTagList.getList(), new ZoneTypePartShadow.OnItemCheckedListener() {
            @Override
            public void OnItemChecked(CommodityTagResponse bean) {
                tvTitle.setText(bean.getCommodityTagName());
                zoneTagList.setNewSelection(bean);
                selectedTag = zoneTagList.getSelectedTag();
                fetchSecondLevelTags();
            }
        }), new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
                ivTitleDown.setImageResource(R.mipmap.icon_good_arrow_up_black);
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                ivTitleDown.setImageResource(R.mipmap.icon_good_arrow_down_black);

            }
        });
    }

    /**
     * Switching heat on stores false rather than true in searchWithHeat; switching it off stores
     * null so the request carries no heat sort. For example, isUseHeat(true) leads doPagerNetWork
     * to call setCommodityFlameHeatSort(false).
     */
    private void isUseHeat(boolean useHeat) {
        if (useHeat) {
            ddHeat.changeStatus(true);
            searchWithHeat = false;
        } else {
            ddHeat.changeStatus(false);
            searchWithHeat = null;
        }
    }

    /**
     * Clears the price sort in the view, the option flags and the request field, so the next load
     * sends no price sort.
     */
    private void resetPrice() {
        ddPrice.changeStatus(false);
        ddPrice.getTvDropName().setText("价格");
        for (ShadowBean bean : priceParamList) {
            bean.setSelected(false);
        }
        searchWithPrice = null;
    }

    /**
     * Works as a toggle like the title popup. Choosing any option turns heat sorting off, so only
     * one sort is active at a time, and then reloads from the first page.
     */
    private void showPriceSoreDialog() {
        if (partShadowPopupViewPrice != null && partShadowPopupViewPrice.isShow()) {
            partShadowPopupViewPrice.dismiss();
            return;
        }
        partShadowPopupViewPrice = new MntDialogHelper().showPartShadow(ddPrice, new GoodPricePartShadow(getActContext(), priceParamList, new GoodPricePartShadow.OnItemCheckedListener() {
            @Override
            public void OnItemChecked(ShadowBean bean) {
                String titleName = "";
                // Example: choosing "价格从低到高" sets searchWithPrice to true, marks the header
                // active, shows that text as its label, clears the heat sort and reloads.
                if (bean.getContent().equals("默认")) {//无条件排序
                    searchWithPrice = null;
                    ddPrice.changeStatus(false);
                    titleName = "价格";
                } else if (bean.getContent().equals("价格从高到低")) {
                    searchWithPrice = false;
                    ddPrice.changeStatus(true);
                    titleName = "价格从高到低";
                } else if (bean.getContent().equals("价格从低到高")) {
                    searchWithPrice = true;
                    ddPrice.changeStatus(true);
                    titleName = "价格从低到高";
                } else {
                    titleName = "价格";
                }
                ddPrice.getTvDropName().setText(titleName);
                isUseHeat(false);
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
                // The arrow colour follows whether a price sort is active once the popup closes.
                if (ddPrice.isSelected()) {
                    ddPrice.getIvDropIcon().setImageResource(R.mipmap.icon_good_arrow_down_blue);
                } else {
                    ddPrice.getIvDropIcon().setImageResource(R.mipmap.icon_good_arrow_down_black);
                }
            }
        });
    }

    /**
     * The counter is set here for the initial selection; addGood, removeGood and newIntentAction
     * keep it current afterwards.
     */
    private void initBottomView() {
        mallBottomView.setAction(new MallBottomView.BottomViewAction() {
            @Override
            public void onNextClicked() {
                nextStepAction();
            }

            @Override
            public void onShowAllClicked() {
                try {
                    // Any exception thrown while showing the dialog is printed and the tap does
                    // nothing.
                    new MallBottomDialog(GoodZoneActivity.this, HealthGuideActivity.FROM_FLAG_ZONE).show(getSupportFragmentManager());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mallBottomView.setSelectNum(selectedList.size());
    }


    /**
     * The receiving screen depends on startPageTag. A tag equal to SendDingzhuActivity.TAG or
     * PublishActivity.TAG opens that screen; null or any other value opens HealthGuideActivity in
     * zone mode.
     */
    private void nextStepAction() {
        if (getStartPageTag() != null && getStartPageTag().equals(SendDingzhuActivity.TAG)) {
            SendDingzhuActivity.launchForGoods(this, new SelectedGoodList(selectedList, startPageTag));
        } else if (getStartPageTag() != null && getStartPageTag().equals(PublishActivity.TAG)) {
            PublishActivity.launchForGoods(this, new SelectedGoodList(selectedList, startPageTag));
        } else {
            HealthGuideActivity.launch(this, new SelectedGoodList(selectedList, startPageTag), HealthGuideActivity.FROM_FLAG_ZONE);
        }
    }

    private void showLeftLayout(boolean show) {
        if (show) {
            rvType.setVisibility(View.VISIBLE);
        } else {
            rvType.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the children of the currently selected zone tag by parent id; the answer arrives in
     * commodityTagListResult.
     */
    private void fetchSecondLevelTags() {
        CommodityTagRequest tagRequest = new CommodityTagRequest();
        tagRequest.setParentId(zoneTagList.getSelectedTag().getId());
        mPresenter.getCommodityTagList(tagRequest);
    }

    private void initSearchBar() {
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onCancelClick() {
                finish();
            }

            // The text argument is not used; doPagerNetWork reads the current text from
            // cusSearchBar itself.
            @Override
            public void onSearchStart(String searchText) {
                isSearchMode = true;
                load(true);
            }


            @Override
            public void onSearchTextChange(String text) {
                // Emptying the box returns to tag browsing and reloads, so clearing the text acts
                // like cancelling the search.
                if (TextUtils.isEmpty(text)) {
                    leaveSearchMode();
                }
            }

            @Override
            public void onClearClick() {

            }
        });
    }

    private void leaveSearchMode() {
        isSearchMode = false;
        load(true);
    }

    /**
     * Rows are drawn from tagListSecondLevel. Row 0 is labelled "全部" whatever its name, and a row
     * counts as selected when its id equals selectedTag's id, so selectedTag must be set before
     * the rows are bound. Tapping a row makes it the filter and reloads from the first page.
     */
    private void initTypeRvSecondLevel() {
        typeAdapterSecondLevel = new BaseQuickAdapter<CommodityTagResponse, BaseViewHolder>(R.layout.item_mall_good_type_second_level, tagListSecondLevel) {
            @Override
            protected void convert(BaseViewHolder holder, CommodityTagResponse item) {
                if (holder.getLayoutPosition() == 0) {
                    holder.setText(R.id.tvType, "全部");
                } else {
                    holder.setText(R.id.tvType, item.getCommodityTagName());
                }
                boolean isSelected = item.getId().equals(selectedTag.getId());
                holder.setGone(R.id.viewSelectSign, isSelected);
                if (isSelected) {
                    holder.itemView.setBackgroundColor(Color.WHITE);
                    holder.setTextColor(R.id.tvType, Color.parseColor("#4DA0F3"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
                    holder.setTextColor(R.id.tvType, Color.parseColor("#61656A"));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedTag = item;
                        typeAdapterSecondLevel.notifyDataSetChanged();
                        load(true);
                    }
                });
            }
        };
        rvType.setLayoutManager(new LinearLayoutManager(context));
        rvType.setAdapter(typeAdapterSecondLevel);
    }


    /**
     * Clears first so that a repeated call from onNewIntent replaces the selection instead of
     * appending to it; startPageTag becomes null when the extra is absent.
     */
    private void initSelectedList() {
        selectedList.clear();
        SelectedGoodList temp = (SelectedGoodList) getIntent().getSerializableExtra("selectedList");
        if (temp != null && temp.getList() != null && temp.getList().size() > 0) {
            selectedList.addAll(temp.getList());
        }
        startPageTag = temp != null ? temp.getStartPageTag() : null;
    }


    /**
     * The zone list comes only from the intent; selectedTag starts as the zone's own tag, which is
     * also row 0 once the child tags arrive.
     */
    private void initTag() {
        zoneTagList = (ZoneTagList) getIntent().getSerializableExtra("zoneTagList");
        if (zoneTagList == null) {
            finish();
            return;
        }
        selectedTag = zoneTagList.getSelectedTag();
    }


    /**
     * Turns the title bar action into blue text of the given size in sp, here used for the
     * collection link.
     */
    private void showActionTv(String content, int size) {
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

    @Override
    public int contentLayout() {
        return R.layout.activity_good_zone;
    }

    /**
     * On success, marks the first item in the loaded list with the same commodity id as collected
     * and redraws; on failure, only a toast is shown.
     */
    @Override
    public void collectProductResult(String commodityId, Boolean isCollect) {
        if (isCollect) {
            CustomToast.showProductToast(context, true, "收藏成功");
            for (ServiceBean bean : list) {
                if (bean.getCommodityId().equals(commodityId)) {
                    bean.setCollect(true);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            CustomToast.showProductToast(context, false, "收藏失败");
        }
    }

    @Override
    public void commodityTagListResult(List<CommodityTagResponse> datas) {
        tagListSecondLevel.clear();
        selectedTag = zoneTagList.getSelectedTag();
        tagListSecondLevel.add(selectedTag);
        if (datas != null && datas.size() > 0) {
            tagListSecondLevel.addAll(datas);
        }
        selectedTag = zoneTagList.getSelectedTag();
        typeAdapterSecondLevel.notifyDataSetChanged();
        isUseHeat(true);
        resetPrice();
        load(true);
    }

    /**
     * Appends without checking for duplicates; isContain is the method that tells whether a good
     * is already picked.
     */
    @Override
    public void addGood(ServiceBean bean) {
        selectedList.add(bean);
        adapter.notifyDataSetChanged();
        mallBottomView.setSelectNum(selectedList.size());
    }

    /**
     * Matches by commodity id, not by reference, and removes only the first match; the break stops
     * iterating the list right after it was changed.
     */
    @Override
    public void removeGood(ServiceBean bean) {
        for (ServiceBean selectedBean : selectedList) {
            if (selectedBean.getCommodityId().equals(bean.getCommodityId())) {
                selectedList.remove(selectedBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        mallBottomView.setSelectNum(selectedList.size());
    }

    @Override
    public boolean isContain(ServiceBean bean) {
        if (bean == null || selectedList == null || selectedList.size() == 0) {
            return false;
        }
        for (ServiceBean selectedBean : selectedList) {
            if (selectedBean.getCommodityId().equals(bean.getCommodityId())) {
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
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        adapter = new MallGoodSelectedAdapter(R.layout.item_mall_goods_shelf, list, this);
        ((MallGoodSelectedAdapter) adapter).setAction(new MallGoodSelectedAdapter.Action() {
            @Override
            public void onGoodLike(ServiceBean bean) {
                // The like request carries the logged-in user's id from the session; the result
                // comes back in collectProductResult.
                CollectProductRequest req = new CollectProductRequest();
                req.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
                req.setCommodityId(bean.getCommodityId());
                mPresenter.collectAdvisoryProduct(req);
            }

            @Override
            public void onGoodClicked(ServiceBean bean) {
                // Opens the good's own URL in the web page with a fixed title.
                WebActivity.actionStart(context, "商品详情", bean.getCommodityUrl());

            }
        });
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // The divider is added here, so the method must run only once per view.
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.addItemDecoration(new RecycleViewDivider(getActContext(), 0, R.drawable.custom_divider));
        rvSearchResult.setAdapter(adapter);
        return rvSearchResult;
    }

    /**
     * Uses page size 10. In search mode it sends the title text scoped to the zone tag (index 0)
     * at level 1. Otherwise it sends selectedTag at level 1 when that is the zone tag, or level 2
     * for a child tag. Any exception while building the request is printed and no request is sent.
     */
    @Override
    public void doPagerNetWork() {
        try {
            // The left tag list is hidden during a search because the search always covers the
            // whole zone.
            showLeftLayout(!isSearchMode);
            PagingParam<CommodityRequest> paging = new PagingParam<>();
            paging.setPageNum(page);
            paging.setPageSize(10);
            CommodityRequest paramValue = new CommodityRequest();
            if (isSearchMode) {
                paramValue.setCommodityTitle(cusSearchBar.getSearchText());
                paramValue.setCommodityTagId(tagListSecondLevel.get(0).getId());
                paramValue.setCommodityTagLevel(1);
            } else {
                paramValue.setCommodityTagId(selectedTag.getId());
                if (selectedTag.getId().equals(tagListSecondLevel.get(0).getId())) {
                    paramValue.setCommodityTagLevel(1);
                } else {
                    paramValue.setCommodityTagLevel(2);
                }
            }
            paramValue.setCommodityFlameHeatSort(searchWithHeat);
            paramValue.setCommodityPriceSort(searchWithPrice);
            paramValue.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
            paging.setValue(paramValue);
            mPresenter.getCommodityPage(paging);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPageAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Carries the selection and startPageTag back to ShoppingMallActivity so the picks survive
     * leaving the zone; this page is not finished here.
     */
    private void finishPageAction() {
        ShoppingMallActivity.launch(context, new SelectedGoodList(selectedList, startPageTag));
    }

    @OnClick({R.id.ivBack, R.id.llDownDialogTrigger, R.id.tvAction, R.id.ddHeat, R.id.ddPrice})
    public void onViewClicked(View view) {
        // Returns early when PreventClicksUtil.check reports true for this view id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finishPageAction();
                break;
            case R.id.llDownDialogTrigger:
                showTitleDialog();
                break;
            case R.id.tvAction:
                MyGoodCollectionActivity.launch(context, new SelectedGoodList(selectedList, startPageTag));
                break;
            // Heat toggles on each tap, and the price sort is always cleared, so heat and price
            // never apply together; the list then reloads from the first page.
            case R.id.ddHeat:
                ddHeat.changeStatus();
                isUseHeat(ddHeat.isSelected());
                resetPrice();
                load(true);
                break;
            case R.id.ddPrice:
                showPriceSoreDialog();
                break;
        }
    }
}

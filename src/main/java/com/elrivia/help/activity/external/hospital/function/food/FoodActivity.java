/*
 * Shows one patient's diet record for a chosen day. On start it reads the patient id from the
 * launching intent, asks the presenter for the current month's data and today's record, and fills
 * a meal list as results come back through onMonthResult and onDietRecord. The calendar popup
 * drives later queries: a month change refetches that month and a day tap refetches that day's
 * record. Each meal row holds two nested lists, a four-column photo grid and a food list, which
 * are rebuilt from the meal bean on every bind. The back and analyze buttons share one click
 * handler, and analyze passes on the calendar's current day.
 */
package com.elrivia.help.activity.external.hospital.function.food;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.food.analyze.NutritionAnalyzeActivity;
import com.elrivia.help.activity.external.hospital.function.food.impl.DietBaseBean;
import com.elrivia.help.activity.external.hospital.function.food.impl.DietFoodsBean;
import com.elrivia.help.activity.external.hospital.function.food.impl.DietRecordInfoBean;
import com.elrivia.help.activity.external.hospital.function.food.impl.FoodContract;
import com.elrivia.help.activity.external.hospital.function.food.impl.FoodPresenterImpl;
import com.elrivia.help.activity.external.hospital.function.food.impl.FsPicBean;
import com.elrivia.help.activity.external.hospital.function.food.impl.FsUtils;
import com.elrivia.help.activity.external.hospital.function.food.impl.MealsBean;
import com.elrivia.help.activity.external.hospital.function.food.impl.SlideRecyclerView;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FoodActivity extends MvpActivity<FoodPresenterImpl> implements FoodContract.View {

    private static final String TAG = FoodActivity.class.getSimpleName();

    /**
     * Column count of each meal's photo grid; also the divisor for each photo's square size.
     */
    private static final int SPAN_SIZE_ITEM = 4;
    public Typeface font;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mntCalendar)
    MntCalendarPopup mntCalendar;
    @BindView(R.id.tvTodaySuggestObtain)
    TextView tvTodaySuggestObtain;
    @BindView(R.id.tvTodayObtain)
    TextView tvTodayObtain;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvAnalyze)
    TextView tvAnalyze;
    /**
     * The meal adapter keeps this same list instance, so results refill it in place rather than
     * assigning a new list.
     */
    private List<MealsBean> recordListBeans = new ArrayList<>();
    private BaseQuickAdapter dietAdapter;
    /**
     * Read from the launching intent in initialize and passed unchanged to every presenter query.
     */
    private String patientId;
    private List<OutsetCalendarDateBean> calendarDateBeanList;

    /**
     * The id travels under the "patientId" extra, the same key initialize reads back.
     */
    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, FoodActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_food;
    }

    @Override
    public void initialize() {
        tvTitle.setText("饮食记录");
        font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        patientId = getIntent().getStringExtra("patientId");
        // Sets the calendar's day text to today before any data arrives; the analyze button later
        // reads this value.
        mntCalendar.setTextYearMonthDay(DateUtils.getUserDate("yyyy-MM-dd"));
        // The month query uses the yyyy-MM form, while day queries use yyyy-MM-dd.
        mPresenter.getDietByMonth(patientId, DateUtils.getUserDate("yyyy-MM"));

        //不支持下拉刷新和上拉加载
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);

        initMntCalendar();
        initFoodList();
        // The day query is sent only after initFoodList has created the adapter, so its result can
        // refresh the list.
        mPresenter.getDietRecord(patientId, DateUtils.getUserDate("yyyy-MM-dd"));
    }

    @Override
    public FoodPresenterImpl initPresenter() {
        return new FoodPresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.tvAnalyze})
    public void onViewClicked(View view) {
        // Ignores the click when the shared check for this view id returns true.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                this.finish();
                break;
            case R.id.tvAnalyze:
                // Passes the day currently shown in the calendar, which is not necessarily today.
                NutritionAnalyzeActivity.launch(this, patientId, mntCalendar.getTextYearMonthDay());
                break;
        }
    }

    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList) {
        this.calendarDateBeanList = calendarDateBeanList;
        // Keeps the latest month result and hands it to the calendar to display.
        mntCalendar.showDateByMonthResult2(calendarDateBeanList);
    }

    @Override
    public void onDietRecord(DietRecordInfoBean dataBean) {
        // A null bean, a null top summary or a null meal list each leaves the matching views with
        // their previous content.
        if (dataBean != null) {
            DietBaseBean diarydietTopVo = dataBean.getDiarydietTopVo();
            if (diarydietTopVo != null) {
                tvTodaySuggestObtain.setText(String.format("今日建议摄入：%s kcal", diarydietTopVo.getRecKcal()));
                tvTodayObtain.setText(String.format("今日摄入：%s kcal", diarydietTopVo.getDietKcal()));
            }

            if (dataBean.getDiaryDietRecordHomeVos() != null) {
                // An empty meal list empties the screen, unlike a null one, which keeps the old
                // rows.
                recordListBeans.clear();
                recordListBeans.addAll(dataBean.getDiaryDietRecordHomeVos());
                if (dietAdapter != null) dietAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initMntCalendar() {
        // Month changes reload the month's data and day taps reload that day's record, using the
        // strings the popup supplies.
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override public void onMonthChanged(String yearMonth) {
                mPresenter.getDietByMonth(patientId, yearMonth);
            }

            @Override public void onDaySelected(String dayString) {
                mPresenter.getDietRecord(patientId, dayString);
            }
        });

    }

    private void initFoodList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        // Each row shows one meal: its name from the meal code, the suggested intake, then either
        // the total intake or a not-recorded label, with a divider only when foods exist.
        dietAdapter = new BaseQuickAdapter<MealsBean, BaseViewHolder>(R.layout.item_food, recordListBeans) {
            @Override protected void convert(BaseViewHolder helper, MealsBean item) {
                helper.setText(R.id.item_dietname_tv, FsUtils.mealCodeToName(item.getDietMealTime()));
                // An empty suggestion leaves the bare label with no number.
                helper.setText(R.id.item_suggest_tv, !TextUtils.isEmpty(item.getSuggestHeat()) ? "建议摄入" + item.getSuggestHeat() : "建议摄入");
                if (item.getDietFoods() != null && item.getDietFoods().size() > 0) {
                    helper.setText(R.id.item_act_tv, "总摄入:" + item.getTotalMealKcal() + "kcal");
                } else {
                    helper.setText(R.id.item_act_tv, "未记录");
                }

                if (item.getDietFoods() == null || item.getDietFoods().size() == 0) {
                    helper.setVisible(R.id.item_line_view, false);
                } else {
                    helper.setVisible(R.id.item_line_view, true);
                }

                showPicAndDesc(helper, item);
                showFoodList(helper, item);
            }
        };
        rv.setAdapter(dietAdapter);
    }

    private void showFoodList(BaseViewHolder helper, MealsBean item) {
        // A new layout manager and adapter are set on every bind, so a recycled row cannot keep
        // the previous meal's foods.
        SlideRecyclerView foodRv = helper.itemView.findViewById(R.id.diet_item_rv);
        foodRv.setLayoutManager(new LinearLayoutManager(this));
        foodRv.setAdapter(new BaseQuickAdapter<DietFoodsBean, BaseViewHolder>(R.layout.item_fs_diet_food, item.getDietFoods()) {
            @Override protected void convert(BaseViewHolder helper, DietFoodsBean item) {
                // Food thumbnails get 4 px rounded corners; weight is shown in grams and energy in
                // bold kcal.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(4));
                ImageView imageView = helper.itemView.findViewById(R.id.food_im);
                Glide.with(mContext).load(item.getDietFoodScanImg()).apply(options).into(imageView);
                helper.setText(R.id.foodname_tv, item.getDietFoodName());
                helper.setText(R.id.foodweight_tv, item.getDietFoodAmount() + "g");
                TextView foodkcalTv = helper.getView(R.id.foodkcal_tv);
                foodkcalTv.getPaint().setFakeBoldText(true);
                foodkcalTv.setText(item.getTotalFoodKcal() + "kcal");
            }
        });
    }

    private void showPicAndDesc(BaseViewHolder helper, MealsBean item) {
        // A null photo list is treated as empty, so the block is hidden only when there are no
        // photos and no text.
        List<FsPicBean> list = item.getDietPhotoPictureList();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() == 0 && TextUtils.isEmpty(item.getDietPhotoContent())) {
            helper.setGone(R.id.clPicContent, false);
        } else {
            // URLs are collected in list order, so a tapped photo's grid position indexes the same
            // image in the preview.
            List<String> strList = new ArrayList<>();
            for (FsPicBean bean : list) {
                strList.add(bean.getDiaryDietPhoto());
            }

            helper.setGone(R.id.clPicContent, true);
            BaseQuickAdapter adapter =
                    new BaseQuickAdapter<FsPicBean, BaseViewHolder>(R.layout.item_fs_diet_food_pic, list) {
                        @Override
                        protected void convert(BaseViewHolder helper, FsPicBean item) {
                            ImageView imageView = helper.itemView.findViewById(R.id.dietImage);
                            // Each photo is a square a quarter of the screen width less 30 dp: on
                            // a 1080 px screen at density 3 that is (1080 - 90) / 4 = 247 px, with
                            // the half pixel dropped by integer division.
                            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / SPAN_SIZE_ITEM;
                            resizeView(imageView, width);
                            // Skipping Glide's memory cache means a rebound cell loads its image
                            // again instead of reusing the in-memory bitmap.
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.drawable.placeholder_logo_image)
                                    .error(R.drawable.placeholder_logo_image)
                                    .fitCenter()
                                    .skipMemoryCache(true);
                            Glide.with(context)
                                    .load(item.getDiaryDietPhoto())
                                    .apply(options)
                                    .into(imageView);
                            helper.itemView.findViewById(R.id.dietImage).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This helper is the inner grid's holder, so the position is
                                    // the photo's index within this meal, used as the preview's
                                    // starting image.
                                    PicPreviewActivity.launch(mContext, helper.getLayoutPosition(), strList);
                                }
                            });
                        }
                    };
            RecyclerView recyclerView = helper.itemView.findViewById(R.id.diet_picture_rv);
            recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_SIZE_ITEM));
            recyclerView.setAdapter(adapter);

            // A null or empty caption is shown as empty text.
            helper.setText(R.id.tvMealContent, TextUtils.isEmpty(item.getDietPhotoContent()) ? "" : item.getDietPhotoContent());
        }
    }

    /**
     * 调整itemView高度和宽度
     *
     * @param view  itemView
     * @param width 宽度
     */
    private void resizeView(View view, int width) {
        // Giving width and height the same value makes the view square; the view must already have
        // layout params from its inflated layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = width;
        view.setLayoutParams(params);
    }
}

/*
 * Lists one patient's sport records for the day picked on a calendar. launch puts the patient id
 * in the intent; initialize reads it, sets the calendar to today, and requests that month's
 * markers. It then disables pull refresh and load more, wires the calendar listener and triggers
 * the first load. doPagerNetWork, called by the paging base class, fetches records for whatever
 * date the calendar currently shows. Picking a day reloads the list, while changing month asks for
 * new markers that come back through onMonthResult.
 */
package com.elrivia.help.activity.external.hospital.function.sport;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.mood.MoodActivity;
import com.elrivia.help.activity.external.hospital.function.sport.impl.DiarySportListBean;
import com.elrivia.help.activity.external.hospital.function.sport.impl.SportContract;
import com.elrivia.help.activity.external.hospital.function.sport.impl.SportPresenterImpl;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class SportActivity extends MvpPagerActivity<SportPresenterImpl, DiarySportListBean> implements SportContract.View {
    private static final String TAG = MoodActivity.class.getSimpleName();
    /**
     * Last month-marker list received; it is only assigned in onMonthResult.
     */
    private List<OutsetCalendarDateBean> calendarDateBeanList;
    private String patientId;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mntCalendar)
    MntCalendarPopup mntCalendar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The id travels as the "patientId" extra, which initialize reads back.
     */
    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, SportActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_sport;
    }

    @Override
    public void initialize() {
        tvTitle.setText("运动记录");
        // Must be read before the month request and first load below, since both send it.
        patientId = getIntent().getStringExtra("patientId");
        // Setting the calendar to today first matters because doPagerNetWork reads its date for
        // the initial load.
        mntCalendar.setTextYearMonthDay(DateUtils.getUserDate("yyyy-MM-dd"));
        mPresenter.getActivityMonth(patientId, DateUtils.getUserDate("yyyy-MM"));
        // Pull refresh and load more are off, so the list changes only through the load(true)
        // calls in initialize and on day selection.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        initMntCalendar();
        load(true);

    }

    @Override
    public SportPresenterImpl initPresenter() {
        return new SportPresenterImpl(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter is bound to the base class's shared list, which the paging base fills.
        return new BaseQuickAdapter<DiarySportListBean, BaseViewHolder>(R.layout.item_sugar_sport, list) {
            @Override
            protected void convert(BaseViewHolder helper, DiarySportListBean item) {
                ImageView ivSportIcon = helper.itemView.findViewById(R.id.ivSportIcon);
                TextView tvSportName = helper.itemView.findViewById(R.id.tvSportName);
                TextView tvSportTime = helper.itemView.findViewById(R.id.tvSportTime);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.placeholder_logo_image)
                        .error(R.drawable.placeholder_logo_image)
                        .fitCenter()
                        .skipMemoryCache(true);
                Glide.with(SportActivity.this.context).load(item.getSportIcon())
                        .apply(options).into(ivSportIcon);
                tvSportName.setText(item.getSportItemName());
                // Only non-zero parts are added: 5 minutes 30 seconds gives "5分钟30秒", 0 minutes 45
                // seconds gives "45秒", and both zero leaves the text empty.
                StringBuffer sb = new StringBuffer();
                if (item.getMinute() > 0) {
                    sb.append(item.getMinute());
                    sb.append("分钟");
                }
                if (item.getSecond() > 0) {
                    sb.append(item.getSecond());
                    sb.append("秒");
                }
                tvSportTime.setText(sb.toString());
                TextView tvSportCal = helper.getView(R.id.tvSportCal);
                // Fake bold draws the calorie text heavier through the paint, without a bold
                // typeface.
                tvSportCal.getPaint().setFakeBoldText(true);
                tvSportCal.setText(item.getSportEnergy() + "kcal");
                helper.setText(R.id.tvRecordTime, item.getSportRecordTime());
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Each row is separated by the custom_divider drawable.
        rv.addItemDecoration(new RecycleViewDivider(
                activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void doPagerNetWork() {
        // The date comes from the calendar's current text, so whatever day is selected there
        // decides which records are fetched.
        mPresenter.getActivityRecord(patientId, mntCalendar.getTextYearMonthDay());
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        // When the check reports a repeated click on the same view id, the click is ignored.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList) {
        this.calendarDateBeanList = calendarDateBeanList;
        // The calendar marks days from this list; nothing here filters or changes it.
        mntCalendar.showDateByMonthResult2(calendarDateBeanList);
    }

    private void initMntCalendar() {
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override
            public void onDaySelected(String date) {

                // The passed date is not used; the reload relies on doPagerNetWork reading the
                // calendar's own selected date.
                load(true);
            }

            @Override
            public void onMonthChanged(String calendarDate) {
                // A month change only refreshes the markers; the record list keeps the previously
                // selected day's data until a day is picked.
                mPresenter.getActivityMonth(patientId, calendarDate);
            }


        });
    }
}

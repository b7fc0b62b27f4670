/*
 * Shows one patient's hip-circumference records for the day picked in a calendar popup, and marks
 * the shown month on that calendar. The patient id arrives as an intent extra from launch and is
 * reused for every request. The presenter answers month queries through onMonthResult and day
 * queries through the pager callbacks of the base activity. Picking a day re-runs the day query
 * and switching month re-runs the month query. The day query reads its date from the calendar's
 * own text.
 */
package com.elrivia.help.activity.external.hospital.function.hipline;

import android.content.Context;
import android.content.Intent;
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
import com.elrivia.help.activity.external.hospital.function.hipline.impl.HiplineContract;
import com.elrivia.help.activity.external.hospital.function.hipline.impl.HiplinePresenterImpl;
import com.elrivia.help.activity.external.hospital.function.hipline.impl.HiplineRecordBean;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class HiplineActivity extends MvpPagerActivity<HiplinePresenterImpl, HiplineRecordBean> implements HiplineContract.View {

    private static final String TAG = HiplineActivity.class.getSimpleName();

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
     * Month summary last delivered by the presenter; each onMonthResult replaces it wholesale.
     */
    private List<OutsetCalendarDateBean> calendarDateBeanList;

    private String patientId;

    /**
     * The patientId extra is the screen's only input, and initialize reads it back under the same
     * key, so the two key strings must change together.
     */
    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, HiplineActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_hipline;
    }

    @Override
    public void initialize() {
        tvTitle.setText("臀围记录");
        // Read before either request below, since both of them send patientId.
        patientId = getIntent().getStringExtra("patientId");

        // Seeds the calendar with today's date. doPagerNetWork reads this text as the day to
        // query, so it has to be set before load(true).
        mntCalendar.setTextYearMonthDay(DateUtils.getUserDate("yyyy-MM-dd"));

        // The month query takes a year-month string, while the day query takes a full
        // year-month-day string.
        mPresenter.getHiplineByMonth(patientId, DateUtils.getUserDate("yyyy-MM"));

        // Pull-to-refresh and load-more are both turned off, so the list changes only through
        // calendar selection.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        initMntCalendar();

        load(true);
    }

    @Override
    public HiplinePresenterImpl initPresenter() {
        return new HiplinePresenterImpl(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<HiplineRecordBean, BaseViewHolder>(R.layout.item_sugar_hipline, list) {
            @Override
            protected void convert(BaseViewHolder helper, HiplineRecordBean item) {
                // A null value shows as an empty cell; otherwise the Double is joined with the
                // unit, so 92.5 shows as 92.5cm and 90 shows as 90.0cm.
                helper.setText(R.id.tvSportTime, item.getHiplineValue() == null ? "" : item.getHiplineValue() + "cm");
                helper.setText(R.id.tvRecordTime, item.getHiplineTime());
                helper.setText(R.id.tvSportName, "臀围");
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Draws the custom_divider drawable between the rows of the vertical list.
        rv.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void doPagerNetWork() {
        // Takes the day from the calendar's current text rather than from a stored field, so the
        // request follows whatever day the calendar shows at call time.
        mPresenter.getHiplineRecord(patientId, mntCalendar.getTextYearMonthDay());
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // A true result from PreventClicksUtil.check drops the click before it can finish the
        // screen.
        if (PreventClicksUtil.check(view.getId())) return;
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> dateBeanList) {
        // Kept in a field and handed to the calendar so it can render that month's per-day data.
        this.calendarDateBeanList = dateBeanList;
        mntCalendar.showDateByMonthResult2(dateBeanList);
    }

    private void initMntCalendar() {
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override
            public void onDaySelected(String date) {
                // The date argument is not used here; the day query reads the selected day from
                // the calendar text in doPagerNetWork.
                load(true);
            }

            @Override
            public void onMonthChanged(String date) {
                // A month change refetches the month summary for the date string the calendar
                // passes.
                mPresenter.getHiplineByMonth(patientId, date);
            }
        });
    }

}

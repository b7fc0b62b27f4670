/*
 * Shows one patient's ketone records for the day chosen in a calendar popup, and marks the shown
 * month on that calendar. launch passes the patient id, and initialize seeds the calendar with
 * today and fires the month query. Calendar callbacks then re-run the day or month query. The day
 * query always takes its date from the calendar text. Each record's value goes through KetoneEnum,
 * which gives the row both a colour swatch and a label.
 */
package com.elrivia.help.activity.external.hospital.function.ketone;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.ketone.impl.KetoneContract;
import com.elrivia.help.activity.external.hospital.function.ketone.impl.KetoneEnum;
import com.elrivia.help.activity.external.hospital.function.ketone.impl.KetonePresenterImpl;
import com.elrivia.help.activity.external.hospital.function.ketone.impl.KetoneRecordBean;
import com.elrivia.help.activity.external.hospital.function.mood.MoodActivity;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.SpacesItemDecoration;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @desc 尿酮
 */
public class KetoneActivity extends MvpPagerActivity<KetonePresenterImpl, KetoneRecordBean> implements KetoneContract.View {

    private static final String TAG = MoodActivity.class.getSimpleName();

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
     * Month summary last delivered by the presenter; each onMonthResult replaces it.
     */
    private List<OutsetCalendarDateBean> calendarDateBeanList;

    private String patientId;

    /**
     * The patientId extra key here must match the one initialize reads back.
     */
    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, KetoneActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_ketone;
    }

    @Override
    public void initialize() {
        tvTitle.setText("尿酮记录情况");
        // Read before the month query and load(true), since both requests send it.
        patientId = getIntent().getStringExtra("patientId");

        // Seeds the calendar with today's date, which doPagerNetWork later reads as the day to
        // query, so this must come before load(true).
        mntCalendar.setTextYearMonthDay(DateUtils.getUserDate("yyyy-MM-dd"));

        // The month query uses a year-month string, while the calendar text holds a full
        // year-month-day date.
        mPresenter.getKetoneByMonth(patientId, DateUtils.getUserDate("yyyy-MM"));

        // Both gestures are off, so only calendar selection changes the list.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        initMntCalendar();

        load(true);
    }

    @Override
    public KetonePresenterImpl initPresenter() {
        return new KetonePresenterImpl(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<KetoneRecordBean, BaseViewHolder>(R.layout.item_sugar_ketone, list) {
            @Override
            protected void convert(BaseViewHolder helper, KetoneRecordBean item) {
                helper.setText(R.id.tvTime, item.getKetoneTime());
                // A single KetoneEnum lookup supplies both the swatch colour and the label text,
                // so each row's colour and text come from the same entry.
                KetoneEnum ketoneEnum = KetoneEnum.getKetoneEnumByValue(item.getKetoneValue());
                helper.setBackgroundColor(R.id.tvKetoneColor, ketoneEnum.getColor());
                helper.setText(R.id.tvPlus, ketoneEnum.getText());
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // Rows are separated by 10dp of spacing, converted to pixels for the screen density,
        // instead of a divider line.
        rv.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10)));
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void doPagerNetWork() {
        // Reads the selected day from the calendar text at call time rather than from a stored
        // field.
        mPresenter.getKetoneRecord(patientId, mntCalendar.getTextYearMonthDay());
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
        // Kept in a field and handed to the calendar to render that month's per-day data.
        this.calendarDateBeanList = dateBeanList;
        mntCalendar.showDateByMonthResult2(dateBeanList);
    }

    private void initMntCalendar() {
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override
            public void onDaySelected(String date) {
                // The date argument is not used; doPagerNetWork reads the selected day from the
                // calendar text instead.
                load(true);
            }

            @Override
            public void onMonthChanged(String date) {
                // A month change refetches the month summary for the date string the calendar
                // passes.
                mPresenter.getKetoneByMonth(patientId, date);
            }
        });
    }

}

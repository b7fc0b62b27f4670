/*
 * Builds a seven-column, three-row weekly grid of consultation slots from a list of
 * AdvisoryTimeResponse records and reports taps on its cells. setTimeTable stores the list and
 * rebuilds every child through initView, which adds a prompt row, a weekday header row and a grid
 * row whose first column labels morning, afternoon and night. Each cell asks the stored records
 * whether its day and period are set, paints itself filled or white, and on click passes the day,
 * period and that day's record to the Listener. Nothing is shown until setTimeTable has been
 * called.
 */
package com.elrivia.help.activity.remote.consultation.setting.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.setting.impl.AdvisoryTimeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 展示周几的咨询时间的View
 */

public class TimeTableView extends LinearLayout {

    //监听器
    private Listener listener;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    //总共7天
    public static final int WEEKNUM = 7;
    //每天的时段数
    public static final int MAXNUM = 3;

    /**
     * These sizes are in dp and go through dip2px, except TIME_TABLE_LINE_HEIGHT, which
     * createTableVerticalLine adds as raw pixels.
     */
    private static final int LEFT_TITLE_WIDTH = 32;
    private static final int TOP_TITLE_HEIGHT = 41;
    private static final int WEEK_TITLE_HEIGHT = 49;
    private static final int TIME_TABLE_HEIGHT = 50;
    private static final int TIME_TABLE_LINE_HEIGHT = 1;

    //    左边标题
    public ArrayList<String> leftStrings = new ArrayList<String>() {
        {
            // The order must match positions 0 to 2, which isSet maps to the morning, noon and
            // night lists.
            add("上午");
            add("下午");
            add("晚上");
        }
    };
    //    顶部第一行标题
    private LinearLayout mHorizontalTitleLayout;

    //    顶部第二行标题
    private LinearLayout mHorizontalWeekLayout;

    //    顶部第三行
    private LinearLayout mVerticalWeekLayout;

    //周标题
    private String[] mWeekTitle = new String[]{"一", "二", "三", "四", "五", "六", "日"};


    //接口数据
    private List<AdvisoryTimeResponse> mListTimeTable = new ArrayList<>();
    private Context mContext;

    public TimeTableView(Context context) {
        super(context);
        this.mContext = context;
    }


    public TimeTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

    }

    /**
     * All content is child views built by initView, so nothing extra is painted here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /*绘制水平线*/
    private View getWeekHorizontalLine() {
        // A new View is made on each call because a view can have only one parent; the height of 1
        // is raw pixels, not dp.
        View view = new View(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.view_line));
        return view;
    }


    /*绘制垂直线*/
    private View getWeekVerticalLine() {

        View view = new View(mContext);
        view.setBackgroundColor(getResources().getColor(R.color.view_line));
        // The height matches the weekday title row so the divider spans the header cells.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(1, dip2px(WEEK_TITLE_HEIGHT));
        view.setLayoutParams(params);

        return view;
    }


    private int textTitleColor() {
        return getResources().getColor(R.color.color141D2A);
    }

    private int textSelectedColor() {
        return getResources().getColor(R.color.white);
    }


    private void initView() {

        // Clearing first lets setTimeTable be called again without stacking copies of the grid.
        removeAllViews();


        mHorizontalTitleLayout = new LinearLayout(getContext());
        /*第一行水平布局---标题*/
        mHorizontalTitleLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView tv = new TextView(mContext);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(TOP_TITLE_HEIGHT));
        tv.setLayoutParams(params);

        tv.setText("点击空白方格设置您的咨询时间");

        tv.setTextColor(textTitleColor());
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        mHorizontalTitleLayout.addView(tv);

        //顶部标题
        addView(mHorizontalTitleLayout);
        //标题下面的线
        addView(getWeekHorizontalLine());

        /*第二行水平布局---周*/

        mHorizontalWeekLayout = new LinearLayout(getContext());
        mHorizontalWeekLayout.setOrientation(LinearLayout.HORIZONTAL);

        mVerticalWeekLayout = new LinearLayout(getContext());
        mVerticalWeekLayout.setOrientation(LinearLayout.HORIZONTAL);

        // i runs from 0 to 7: index 0 builds the period label column, 1 to 7 build each weekday's
        // header and cells, and every pass adds a divider to both rows so header and grid columns
        // stay aligned.
        for (int i = 0; i <= WEEKNUM; i++) {//布局周
            if (i == 0) {
                //时间
                layoutLeftNumber();
            } else {
                //周标题
                layoutWeekTitleView(i);
                layoutContentView(i);
            }
            //周垂直线
            mVerticalWeekLayout.addView(createTableVerticalLine());
            mHorizontalWeekLayout.addView(getWeekVerticalLine());
        }

        // Children are added in the order prompt, line, weekday header, line, grid.
        addView(mHorizontalWeekLayout);
        // 水平线
        addView(getWeekHorizontalLine());
        addView(mVerticalWeekLayout);
    }


    /**
     * The divider is three cell heights in dp plus one raw pixel; e.g. at density 2 that is 300 +
     * 1 = 301 px.
     */
    private View createTableVerticalLine() {
        View view = new View(getContext());
//                三个时段的总高度 再加 1
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(1, dip2px(TIME_TABLE_HEIGHT * MAXNUM) + TIME_TABLE_LINE_HEIGHT);
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.view_line));
        return view;
    }

    /*每天一列的宽度*/
    private int getContentViewWidth() {
        // Screen width minus the label column, split evenly; e.g. 1080 px at density 3 gives (1080
        // - 96) / 7 = 140 px, and the integer remainder is left unused.
        int width = getWindowWidth();

        width = width - dip2px(LEFT_TITLE_WIDTH);
        return width / WEEKNUM;
    }

    /*添加某天的内容列*/
    private void layoutContentView(int i) {
        //添加内容列表项
        LinearLayout contentView = createWeekTimeTableView(i);

        contentView.setOrientation(LinearLayout.VERTICAL);
        // The width comes from getContentViewWidth, the same width the header titles use, so each
        // day's cells sit under its title.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(getContentViewWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);

        contentView.setWeightSum(1.0f);

        mVerticalWeekLayout.addView(contentView);
    }


    /*寻找周*/
    private List<AdvisoryTimeResponse> findWeekClassList(int week) {
        List<AdvisoryTimeResponse> listTimeTables = new ArrayList<>();
        for (int i = 0; i < mListTimeTable.size(); i++) {

            AdvisoryTimeResponse item = mListTimeTable.get(i);
            if (item.getWeek().equals("" + week)) {
                listTimeTables.add(item);
            }

        }
        return listTimeTables;
    }


    /*获取周标题*/
    private void layoutWeekTitleView(int week) {

        TextView weekTv = new TextView(getContext());
        weekTv.setTextColor(textTitleColor());
        weekTv.setWidth(getContentViewWidth());
        weekTv.setHeight(dip2px(WEEK_TITLE_HEIGHT));
        weekTv.setGravity(Gravity.CENTER);

        weekTv.setTextSize(15);
        // week is 1-based here, so day 1 takes the first title and day 7 the last.
        weekTv.setText(mWeekTitle[week - 1]);

        mHorizontalWeekLayout.addView(weekTv);
    }


    private void layoutLeftNumber() {

        /*时间*/
        TextView tv = new TextView(mContext);
        // This empty cell sits above the label column and pushes the weekday titles right by
        // LEFT_TITLE_WIDTH.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dip2px(LEFT_TITLE_WIDTH), dip2px(WEEK_TITLE_HEIGHT));
        tv.setLayoutParams(params);
        mHorizontalWeekLayout.addView(tv);


        LinearLayout leftNumberLl = new LinearLayout(mContext);
//                三个时段的总高度 再加 6
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(dip2px(LEFT_TITLE_WIDTH), dip2px(TIME_TABLE_HEIGHT * MAXNUM) + 6);
        leftNumberLl.setLayoutParams(params2);
        leftNumberLl.setOrientation(LinearLayout.VERTICAL);
        leftNumberLl.setGravity(Gravity.CENTER_HORIZONTAL);

        /*左边标题*/
        for (int i = 0; i < MAXNUM; i++) {
            leftNumberLl.addView(createNumberView(i));
            leftNumberLl.addView(getWeekHorizontalLine());
        }


        mVerticalWeekLayout.addView(leftNumberLl);
    }


    /*上午下午晚上*/
    private TextView createNumberView(int position) {
        TextView tv = new TextView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(TIME_TABLE_HEIGHT));
        tv.setLayoutParams(params);
        tv.setTextColor(textTitleColor());
        tv.setTextSize(14);
        // A width of one em lets each label show about one character per line, so the label stacks
        // vertically.
        tv.setEms(1);
        tv.setGravity(Gravity.CENTER);

        tv.setText(leftStrings.get(position));

        return tv;

    }


    /*获取窗口宽度*/
    private int getWindowWidth() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // The full display width is used, not this view's measured width, so column widths assume
        // the view spans the screen.
        return wm.getDefaultDisplay().getWidth();
    }


    //寻找星期
    private AdvisoryTimeResponse fetchWeekBean(int i) {
        // Returns the first record whose week parses to i, or null when none matches; every
        // record's week must be numeric or Integer.valueOf throws.
        if (mListTimeTable != null) {
            for (AdvisoryTimeResponse it : mListTimeTable) {
                if (i == Integer.valueOf(it.getWeek())) {
                    return it;
                }
            }
        }

        return null;
    }

    //该天该时段是否已设置
    private boolean isTimeSet(int day, int position) {
        // A slot counts as set if any record reports it, so several records for the same day still
        // combine.
        if (mListTimeTable != null) {
            for (AdvisoryTimeResponse it : mListTimeTable) {
                if (it.isSet(day, position)) {
                    return true;
                }
            }
        }
        return false;
    }


    /*布局每一天内容的. 也就是每个方格*/
    private View addContentTextView(final int day) {

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
//        设置方格项 3个 上午下午晚上
        for (int position = 0; position < MAXNUM; position++) {
            // Both are looked up per cell. bean is the first record for the day, so it is non-null
            // whenever isSet is true, and null when the day has no record.
            final boolean isSet = isTimeSet(day, position);
            final AdvisoryTimeResponse bean = fetchWeekBean(day);

            TextView tv = new TextView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dip2px(TIME_TABLE_HEIGHT));
            tv.setLayoutParams(params);
            // Set cells show text on the accent colour, while unset cells stay blank and white.
            if (isSet) {
                tv.setText("已设置");
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setTextSize(14);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(getResources().getColor(R.color.color4DA0F3));
            } else {

                tv.setBackgroundColor(getResources().getColor(R.color.white));
            }

            layout.addView(tv);
            layout.addView(getWeekHorizontalLine());

            // Copied to a final local so each click listener keeps its own period index rather
            // than the loop variable.
            final int num = position;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when no listener is set. isSet and bean are the values
                    // taken when the grid was built, not read again at click time.
                    if (listener != null) {
                        // onItemNotSet is reached for slots drawn empty; its oldResponse is
                        // the day's record, or null when the day has none.
                        if (isSet)
                            listener.onItemSet(day, num, bean);
                        else
                            listener.onItemNotSet(day, num, bean);
                    }


                }

            });
        }

        return layout;
    }


    /*单个的周布局*/
    private LinearLayout createWeekTimeTableView(final int day) {
        LinearLayout layout = new LinearLayout(getContext());

        layout.setOrientation(LinearLayout.VERTICAL);

        // Wraps the day's cell column in one more vertical layout, which layoutContentView then
        // sizes.
        layout.addView(addContentTextView(day));

        return layout;
    }

    /**
     * The result is truncated toward zero; e.g. 41 dp at density 2.75 gives 112.75, which becomes
     * 112 px.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }


    /**
     * Keeps the given list reference and rebuilds the whole grid. A null list gives an all-empty
     * grid, because fetchWeekBean and isTimeSet check for null.
     */
    public void setTimeTable(List<AdvisoryTimeResponse> it) {
        mListTimeTable = it;
        initView();
        invalidate();
    }


    //方格点击回调
    public interface Listener {
        /**
         * day is 1 to 7 and position is 0 to 2, the same ranges isSet uses; onItemSet always gets
         * a non-null record, because a set slot implies a record for that day.
         */
        void onItemSet(int day, int position, AdvisoryTimeResponse oldResponse);

        void onItemNotSet(int day, int position, AdvisoryTimeResponse oldResponse);
    }
}

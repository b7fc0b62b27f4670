/*
 * A bottom sheet for choosing half-hour consultation slots in one period of one weekday: morning,
 * afternoon or evening, picked by index. The constructor fixes the hour range for that period.
 * bindView builds one TimeCheckBean per slot, pre-checks slots found in the response's list for
 * that period, and records each slot's starting state by position. Tapping a cell flips its check.
 * When the sheet is dismissed, the listener receives the response with that period's list replaced
 * by the checked times if anything differs from the start, or null if nothing changed.
 */
package com.elrivia.help.view.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.setting.impl.AdvisoryTimeResponse;
import com.elrivia.help.activity.remote.consultation.setting.impl.TimeCheckBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Hours in the slot labels are not zero-padded, such as "8:30", and stored times are matched by
 * exact string. So the response's lists must use the same form for a slot to show as checked.
 */
public class TimeSelectorBottomDialog extends BaseBottomDialog {

    private static final int GRID_LINE_COUNT = 3;//网格列数
    private Listener listener;
    private TextView tvWeekIndex;
    private ImageView ivCancel;
    private RecyclerView rv;
    private BaseQuickAdapter adapter;
    private List<TimeCheckBean> list = new ArrayList<>();
    /**
     * Chooses the hour range here, which list is read in createListData, which list is written in
     * onDismiss, and the label in the title.
     */
    private int index = 0;//0-上午，1-下午，2-晚上
    /**
     * Maps each list position to its checked state at bind time. isCheckChanged needs an entry for
     * every position, which bindView guarantees.
     */
    private HashMap<Integer, Boolean> originalCheckStatusMap = new HashMap<>();
    private AdvisoryTimeResponse advisoryTimeResponse;
    private int startHour;//时段开始小时
    private int endHour;//时段结束小时
    private boolean isStartWith30;//起始时间是否是x:30结尾
    private boolean isEndWith30;//结束时间是否是x:30结尾

    public TimeSelectorBottomDialog(AdvisoryTimeResponse advisoryTimeResponse, int index) {
        this.advisoryTimeResponse = advisoryTimeResponse;
        this.index = index;
        // An index outside 0 to 2 leaves both hours at 0 and both flags false, which produces the
        // single slot "0:00".
        switch (index) {
            case 0: {//上午
                startHour = 8;
                endHour = 11;
                isStartWith30 = true;
                isEndWith30 = true;
                break;
            }
            case 1: {//下午
                startHour = 12;
                endHour = 17;
                isStartWith30 = false;
                isEndWith30 = true;
                break;
            }
            case 2: {//晚上
                startHour = 18;
                endHour = 21;
                isStartWith30 = false;
                isEndWith30 = false;
                break;
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lo_dialog_time_selector_bottom;
    }

    @Override
    public void bindView(View v) {
        ivCancel = v.findViewById(R.id.ivCancel);
        tvWeekIndex = v.findViewById(R.id.tvWeekIndex);
        // The week value is converted to an int for formTimeTitle, so it must be numeric.
        tvWeekIndex.setText(formTimeTitle(Integer.valueOf(advisoryTimeResponse.getWeek()), index));
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeSelectorBottomDialog.this.dismiss();
            }
        });
        rv = v.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), GRID_LINE_COUNT));
        // Must come before the snapshot loop below; the map keys are the positions in this list.
        list.addAll(createListData(advisoryTimeResponse, index));
        for (int i = 0; i < list.size(); i++) {
            originalCheckStatusMap.put(i, list.get(i).isChecked());
        }
        adapter = new BaseQuickAdapter<TimeCheckBean, BaseViewHolder>(R.layout.item_time_selector, list) {
            @Override
            protected void convert(BaseViewHolder helper, TimeCheckBean item) {
                helper.setText(R.id.tvTime, item.getTime());
                if (!item.isChecked()) {
                    helper.setTextColor(R.id.tvTime, getResources().getColor(R.color.color88909B));
                    helper.setTextColor(R.id.tvBookable, getResources().getColor(R.color.color88909B));
                    helper.setImageResource(R.id.ivCheckSign, R.mipmap.icon_time_selector_not_selected);
                    helper.setBackgroundRes(R.id.clItem, R.drawable.bg_button_c4cad3_6_empty);
                } else {
                    helper.setTextColor(R.id.tvTime, getResources().getColor(R.color.color4DA0F3));
                    helper.setTextColor(R.id.tvBookable, getResources().getColor(R.color.color4DA0F3));
                    helper.setImageResource(R.id.ivCheckSign, R.mipmap.icon_time_selector_selected);
                    helper.setBackgroundRes(R.id.clItem, R.drawable.bg_button_4da0f3_6_empty);
                }
                // The click handler is set again on every bind, so it always toggles the item that
                // is currently bound. notifyDataSetChanged then redraws the colours and the icon.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setChecked(!item.isChecked());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * Returns true as soon as any position differs from its starting state. Flipping a slot twice
     * counts as no change. With an empty list, for example before bindView, it returns false.
     */
    private boolean isCheckChanged() {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked() != originalCheckStatusMap.get(i)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The chosen list replaces the period's list on the very response object passed to the
     * constructor, so the caller's copy changes even before the listener runs. Checked times come
     * out in list order, which is time order.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            if (isCheckChanged()) {
                List<String> selectedTimeTextList = new ArrayList<>();
                for (TimeCheckBean timeCheckBean : list) {
                    if (timeCheckBean.isChecked()) {
                        selectedTimeTextList.add(timeCheckBean.getTime());
                    }
                }
                switch (index) {
                    case 0: {
                        advisoryTimeResponse.setMorningTimeList(selectedTimeTextList);
                        break;
                    }
                    case 1: {
                        advisoryTimeResponse.setNoonTimeList(selectedTimeTextList);
                        break;
                    }
                    case 2: {
                        advisoryTimeResponse.setNightTimeList(selectedTimeTextList);
                        break;
                    }
                }
                listener.onDismiss(advisoryTimeResponse);
            } else {
                listener.onDismiss(null);
            }
        }
    }

    /**
     * 创建列表数据
     *
     * @param advisoryTimeResponse ：当前数据对象
     * @param index                ：列表类型。0-上午，1-下午，2-晚上
     */
    private List<TimeCheckBean> createListData(AdvisoryTimeResponse advisoryTimeResponse, int index) {
        List<TimeCheckBean> list = new ArrayList<>();
        List<String> selectedTimeList = null;
        switch (index) {
            case 0: {
                selectedTimeList = advisoryTimeResponse.getMorningTimeList();
                break;
            }
            case 1: {
                selectedTimeList = advisoryTimeResponse.getNoonTimeList();
                break;
            }
            case 2:
            // Any index other than 0 or 1 reads the evening list.
            default: {
                selectedTimeList = advisoryTimeResponse.getNightTimeList();
                break;
            }
        }
        List<String> tempList = createBasicList(startHour, endHour, isStartWith30, isEndWith30);
        for (String str : tempList) {
            TimeCheckBean timeCheckBean = new TimeCheckBean();
            timeCheckBean.setTime(str);
            if (selectedTimeList != null && selectedTimeList.contains(str)) {
                timeCheckBean.setChecked(true);
            }
            list.add(timeCheckBean);
        }
        return list;
    }

    /**
     * 构建基础时段List
     *
     * @param startHour 起始点小时
     * @param endHour   终止点小时
     * @return list ： 封装的基础时段List
     */
    private List<String> createBasicList(int startHour, int endHour, boolean isStartWith30, boolean isEndWith30) {
        List<String> list = new ArrayList<>();
        for (int i = startHour; i <= endHour; i++) {
            //起始时间是30结尾
            if (i == startHour && isStartWith30) {
                list.add(i + ":" + "30");
            } else if (i == endHour && !isEndWith30) {//结束时间不是30结尾
                list.add(i + ":" + "00");
            } else {
                list.add(i + ":" + "00");
                list.add(i + ":" + "30");
            }
        }
        return list;
    }

    /**
     * Builds the title from a weekday label for week values 1 to 7, starting at Monday, two
     * spaces, then the period label. Values outside those ranges add nothing for that part.
     */
    private String formTimeTitle(int week, int index) {
        StringBuffer sbf = new StringBuffer();
        switch (week) {
            case 1: {
                sbf.append("每周一");
                break;
            }
            case 2: {
                sbf.append("每周二");
                break;
            }
            case 3: {
                sbf.append("每周三");
                break;
            }
            case 4: {
                sbf.append("每周四");
                break;
            }
            case 5: {
                sbf.append("每周五");
                break;
            }
            case 6: {
                sbf.append("每周六");
                break;
            }
            case 7: {
                sbf.append("每周日");
                break;
            }
        }
        sbf.append("  ");
        switch (index) {
            case 0: {
                sbf.append("上午");
                break;
            }
            case 1: {
                sbf.append("下午");
                break;
            }
            case 2: {
                sbf.append("晚上");
                break;
            }
        }
        return sbf.toString();
    }

    /**
     * Receives null when the selection is unchanged, so callers can skip saving.
     */
    public interface Listener {
        void onDismiss(AdvisoryTimeResponse advisoryTimeResponse);
    }
}

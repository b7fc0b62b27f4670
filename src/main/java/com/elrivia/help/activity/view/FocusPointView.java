/*
 * Shows a four-column grid of focus-point tags that the user toggles, a text area that is visible
 * only while the "other" tag is selected, and a row that opens a date picker for the return visit.
 * initData copies the caller's items into the list the adapter was built on and stores the
 * activity the date dialog needs. Callers then read back the selected items, the other-text and
 * the formatted date through the getters. Each item keeps its own selected state. isOtherSelected
 * mirrors the state of the "other" item, and the last picked date is kept in three int fields.
 */
package com.elrivia.help.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.task.complete.impl.EmphasisAttention;
import com.elrivia.help.activity.work.task.complete.views.LimitedTextArea;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.base.BaseCustomView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 重点关注选择与回访时间选择视图
 */
public class FocusPointView extends BaseCustomView {


    /**
     * Tag name compared with each clicked item's name to decide whether the free-text area is
     * shown or hidden.
     */
    public static final String OTHER_TEXT = "其他";
    @BindView(R.id.rvFocus)
    RecyclerView rvFocus;
    @BindView(R.id.limitedTextArea)
    LimitedTextArea limitedTextArea;
    @BindView(R.id.clReturnTimeSelect)
    ConstraintLayout clReturnTimeSelect;

    @BindView(R.id.tvReturnVisitTime)
    TextView tvReturnVisitTime;

    private FragmentActivity activity;

    /**
     * The adapter built in initViews holds this same list, so initData refills it in place and
     * does not replace it.
     */
    private List<EmphasisAttention> list = new ArrayList<>();
    private BaseQuickAdapter adapter;

    /**
     * Set only by the click handler, and gates what getOtherEmphasisAttention returns.
     */
    private boolean isOtherSelected = false;

    public FocusPointView(Context context) {
        super(context);
    }

    public FocusPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls adapter, so initViews must already have run. A null or empty list leaves the current
     * items unchanged but still stores the activity.
     */
    public void initData(FragmentActivity activity, List<EmphasisAttention> list) {
        this.activity = activity;
        if (list != null && list.size() > 0) {
            // Clearing and refilling keeps the adapter's reference valid, because a newly assigned
            // list would not be seen by the adapter.
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new list of the same item objects whose selected flag is set, in display order. It
     * is empty when nothing is selected.
     */
    public List<EmphasisAttention> getEmphasisAttentionList() {

        List<EmphasisAttention> emphasisAttentions = new ArrayList<>();

        for (EmphasisAttention emphasisAttention : list) {
            if (emphasisAttention.isItemSelected())
                emphasisAttentions.add(emphasisAttention);
        }
        return emphasisAttentions;
    }


    /**
     * Returns an empty string while the other tag is unselected, even if text was typed during an
     * earlier selection.
     */
    public String getOtherEmphasisAttention() {

        if (isOtherSelected) {
            return limitedTextArea.getEt().getText().toString();
        }

        return "";
    }

    /**
     * Returns the label text as shown, which is the layout's text until a date is picked.
     */
    public String getReturnVisitTime() {

        return tvReturnVisitTime.getText().toString();
    }

    @Override
    protected int[] initStyleable() {
        // No custom attributes are declared, which is why initAttributes does nothing.
        return null;
    }

    @Override
    protected void initAttributes(TypedArray ta) {

    }

    @Override
    protected int initLayout() {
        return R.layout.view_focus_point;
    }

    @Override
    protected void initViews(View rootView) {


        // Selected tags are drawn as white text on the filled drawable, and unselected ones as
        // accent-coloured text on the white drawable.
        adapter = new BaseQuickAdapter<EmphasisAttention, BaseViewHolder>(R.layout.item_patient_portrait_tag, list) {
            @Override
            protected void convert(BaseViewHolder helper, EmphasisAttention item) {

                TextView tvPortrait = helper.itemView.findViewById(R.id.tvPortrait);

                tvPortrait.setText(item.getName());
                if (item.isItemSelected()) {
                    tvPortrait.setTextColor(getResources().getColor(R.color.white));
                    tvPortrait.setBackground(getResources().getDrawable(R.drawable.bg_button_4da0f3_3));
                } else {
                    tvPortrait.setTextColor(getResources().getColor(R.color.color4DA0F3));
                    tvPortrait.setBackground(getResources().getDrawable(R.drawable.bg_button_4da0f3_3_white_solid));
                }

                // The listener is reattached on every bind and captures the item bound at that
                // moment.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Toggling changes the item object itself, so the state survives rebinding
                        // and is what getEmphasisAttentionList reads.
                        item.setItemSelected(!item.isItemSelected());
                        // 选中“其他”时显示输入框
                        if (item.getName().equals(OTHER_TEXT)) {
                            if (item.isItemSelected()) {

                                isOtherSelected = true;
                                limitedTextArea.setVisibility(View.VISIBLE);
                            } else {
                                isOtherSelected = false;

                                limitedTextArea.setVisibility(View.GONE);
                            }

                        }

                        // A full refresh redraws the clicked cell with its new colours.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };

        rvFocus.setLayoutManager(new GridLayoutManager(getContext(), 4));

        rvFocus.setAdapter(adapter);
    }

    /**
     * Reads the text area whether or not the other tag is selected, unlike
     * getOtherEmphasisAttention.
     */
    public String getFocusContent() {

        return limitedTextArea.getEt().getEditableText().toString();
    }

    @OnClick({R.id.clReturnTimeSelect})
    public void onViewClicked(View view) {
        // Skips the click when PreventClicksUtil.check returns true for this view id.
        if (PreventClicksUtil.check(view.getId()))
            return;
        if (view.getId() == R.id.clReturnTimeSelect)
            showDateDialog();

    }


    DatePickerDialog dpd;

    /**
     * Holds the last picked date. monthOfYear is zero-based as the picker reports it, and year
     * stays 0 until a date is set, which showDateDialog uses to fall back to today.
     */
    int year;
    int monthOfYear;
    int dayOfMonth;

    private void showDateDialog() {

        // The dialog is shown through the activity's fragment manager, and only initData supplies
        // that activity.
        if (activity == null) {
            ToastUtil.showMessage("请进行初始化赋值");
            return;
        }

        // Returns while a dialog is already showing, so repeated taps do not stack a second one.
        if (dpd != null && dpd.getDialog() != null && dpd.getDialog().isShowing())
            return;
        Calendar calendar = Calendar.getInstance();

        // 已选过日期时以上次选择为初始值，否则使用今天
        if (year != 0)
            dpd = DatePickerDialog.newInstance(onDateSetListener, year, monthOfYear, dayOfMonth);
        else
            dpd = DatePickerDialog.newInstance(onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.setAccentColor(Color.parseColor("#3BA7EB"));
        dpd.show(activity.getSupportFragmentManager(), "VisitDatePickerDialog");
    }


    DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            FocusPointView.this.year = year;
            FocusPointView.this.monthOfYear = monthOfYear;
            FocusPointView.this.dayOfMonth = dayOfMonth;
            // The month is shifted to one-based before formatting, so monthOfYear 2 and day 5 in
            // year Y give "Y-03-05".
            String sb = year + "-" +
                    formDataStr(monthOfYear + 1) +
                    "-" +
                    formDataStr(dayOfMonth);
            tvReturnVisitTime.setText(sb);
        }
    };


    /**
     * Pads to two digits, so 3 becomes "03" and 12 stays "12".
     */
    private String formDataStr(int date) {

        if (date < 10) {
            return ("0" + date);
        } else {
            return ("" + date);
        }
    }
}

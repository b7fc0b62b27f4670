/*
 * A selectable drop-down header: a label with an optional arrow inside a background layout, drawn
 * in either a selected style or an unselected style. The three-argument constructor reads the
 * text, the icon visibility and the text size from CusDropTitle XML attributes into fields.
 * onFinishInflate then inflates the child layout into this view, binds the three children and
 * applies those values. changeStatus repaints the background, the text colour and the arrow. The
 * isSelected flag is shared by both changeStatus overloads and by the overridden isSelected and
 * setSelected.
 */
package com.elrivia.help.activity.patient.mall.classification.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.elrivia.help.R;
import com.elrivia.help.util.PreventClicksUtil;

public class DropDownTitleView extends LinearLayout {

    @BindView(R.id.llDropDownLayout)
    LinearLayout llDropDownLayout;
    @BindView(R.id.tvDropName)
    TextView tvDropName;
    @BindView(R.id.ivDropIcon)
    ImageView ivDropIcon;

    private View view;

    /**
     * The view's own selection flag, kept apart from View's built-in selected state; changeStatus
     * reads and writes it.
     */
    private boolean isSelected = false;

    private String content = "";
    private boolean isShowIcon = true;
    /**
     * Text size in pixels, as read from the attribute; init converts it back to sp.
     */
    private float contentSize = 0;


    public DropDownTitleView(Context context) {
        this(context, null);
    }

    public DropDownTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CusDropTitle);
        content = typedArray.getString(R.styleable.CusDropTitle_cusDropTitle_content);
        isShowIcon = typedArray.getBoolean(R.styleable.CusDropTitle_cusDropTitle_isShowIcon, true);
        // getDimension returns pixels; when the attribute is unset, the default is 14sp converted
        // to pixels for the current screen.
        contentSize = typedArray.getDimension(R.styleable.CusDropTitle_cusDropTitle_contentSize, ConvertUtils.sp2px(14));
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        // The child views exist only after this call, so the getters and changeStatus need the
        // view to have been inflated from XML first.
        init();
        super.onFinishInflate();

    }

    private void init() {
        try {
            // Passing this as the root attaches the layout's children directly to this view, which
            // is where the bound IDs are looked up.
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_drop_down_title_view, this);
            ButterKnife.bind(this);
            tvDropName.setText(content);
            // setTextSize(float) takes sp, so the stored pixel size is converted back; for
            // example, 14sp read as 42px at three pixels per sp comes back as 14.
            tvDropName.setTextSize(ConvertUtils.px2sp(contentSize));
            if (isShowIcon){
                ivDropIcon.setVisibility(VISIBLE);
            }else {
                ivDropIcon.setVisibility(GONE);
            }
        } catch (Exception e) {
            // Failures are only printed, so the view stays in whatever state init had reached.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        // Only stores the flag; the look changes only through changeStatus.
        isSelected = selected;
    }

    public TextView getTvDropName() {
        return tvDropName;
    }

    public ImageView getIvDropIcon() {
        return ivDropIcon;
    }

    public LinearLayout getLlDropDownLayout() {
        return llDropDownLayout;
    }

    /**
     * view 点击事件
     *
     * @param view
     */
    @OnClick({})
    public void onViewClicked(View view) {
        //防止重复点击
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
        }
    }

    /**
     * 改变view显示状态
     */
    public void changeStatus() {
        // Toggles the current state; for example, an unselected view goes to changeStatus(true).
        changeStatus(!isSelected);
    }

    /**
     * 改变view显示状态
     *
     * @param status
     */
    public void changeStatus(boolean status) {
        // The flag is set before styling, so isSelected() matches the style applied below.
        isSelected = status;
        if (isSelected) {
            llDropDownLayout.setBackgroundResource(R.drawable.bg_ll_half_circle_radius_blue_30);
            tvDropName.setTextColor(Color.parseColor("#4DA0F3"));
            ivDropIcon.setImageResource(R.mipmap.icon_good_arrow_up_blue);
        } else {
            llDropDownLayout.setBackgroundResource(R.drawable.bg_ll_half_circle_radius_gray_30);
            tvDropName.setTextColor(Color.parseColor("#141D2A"));
            ivDropIcon.setImageResource(R.mipmap.icon_good_arrow_down_black);
        }
    }


}

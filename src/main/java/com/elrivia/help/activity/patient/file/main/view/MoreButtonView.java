/*
 * A constraint layout that inflates its "more" row into itself and switches between an expanded
 * and a collapsed state on each changeClick call, updating the label and the arrow image together.
 * Callers read isMore to learn which state is shown. changeClick relies on onFinishInflate having
 * run, because tv and iv are only assigned there.
 */
package com.elrivia.help.activity.patient.file.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrivia.help.R;
import com.elrivia.help.util.GlideUtil;

public class MoreButtonView extends ConstraintLayout {

    private TextView tv;
    private ImageView iv;
    private Context context;
    /**
     * Starts true, so the first changeClick sets it to false and shows the collapse label with the
     * up arrow.
     */
    private boolean isMore = true;

    public MoreButtonView(Context context) {
        this(context, null);
    }

    public MoreButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this view as the root attaches the layout to it, so the cast result and
        // the lookups refer to this view itself.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.activity_patient_file_more, this);
        tv = view.findViewById(R.id.tv);
        iv = view.findViewById(R.id.iv);
    }

    public void changeClick() {
        isMore = !isMore;
        tv.setText(isMore ? "查看更多" : "收起");
        // A false isMore loads the up arrow and a true isMore loads the down arrow, so the icon
        // always matches the text set on the previous line.
        GlideUtil.load(context, R.mipmap.icon_home_adapter_default, !isMore ? R.mipmap.icon_up_arrow_blue : R.mipmap.icon_down_arrow_blue, iv);
    }

    public boolean isMore() {
        return isMore;
    }
}

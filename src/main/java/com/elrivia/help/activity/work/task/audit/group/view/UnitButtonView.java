/*
 * Builds a compound audit-unit button that inflates activity_group_audit_button into itself. The
 * label is filled from the tvText attribute, and the anyoneSelector flag decides whether v_line
 * shows. Styled attributes are obtained in the constructor but read and recycled only in
 * onFinishInflate. The setters change the label and content text later, but they use fields that
 * are assigned only in onFinishInflate.
 */
package com.elrivia.help.activity.work.task.audit.group.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrivia.help.R;

/**
 * 审批单位按钮
 */
public class UnitButtonView extends ConstraintLayout {

    /**
     * Held from construction until onFinishInflate recycles it; it must not be read after that.
     */
    private TypedArray array;
    private Context context;
    private TextView tvText;
    private TextView tvContent;

    public UnitButtonView(Context context) {
        this(context, null);
    }

    public UnitButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every path obtains the styled attributes.
     */
    public UnitButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        array = context.obtainStyledAttributes(attrs, R.styleable.UnitButtonView);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as the root attaches the layout's children to this view and returns
        // this, which is why the cast to ConstraintLayout holds.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.activity_group_audit_button, this);
        tvText = view.findViewById(R.id.tv_text);
        String text = array.getString(R.styleable.UnitButtonView_tvText);
        tvText.setText(text);


        tvContent = view.findViewById(R.id.tv_content);
        View v_line = view.findViewById(R.id.v_line);
        // If the attribute is absent, the default of false hides the line.
        boolean anyoneSelector = array.getBoolean(R.styleable.UnitButtonView_anyoneSelector, false);
        v_line.setVisibility(anyoneSelector ? View.VISIBLE : View.GONE);
        array.recycle();
    }

    /**
     * 动态设置字符
     */
    public void setTvTextView(String content){
        // Replaces the label that was set from the tvText attribute.
        tvText.setText(content);
        invalidate();
    }

    /**
     * Fills tvContent, which no XML attribute sets, so it shows only what callers pass here.
     */
    public void setContextView(String content){
        tvContent.setText(content);
        invalidate();
    }
}

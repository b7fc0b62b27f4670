/*
 * A labeled row whose label text and divider visibility come from XML attributes, and whose value
 * text is set and read by the hosting screen. The constructor reads the styled attributes, and
 * onFinishInflate applies them and then recycles the TypedArray. The constructor must therefore
 * run before onFinishInflate, and the array cannot be used after that single pass.
 */
package com.elrivia.help.activity.patient.file.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrivia.help.R;

public class UniversalButtonView extends ConstraintLayout {

    private TextView tvContent;
    /**
     * Holds the styled attributes from the constructor until onFinishInflate applies and recycles
     * them.
     */
    private TypedArray array;
    private Context context;

    public UniversalButtonView(Context context) {
        this(context, null);
    }

    public UniversalButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        array = context.obtainStyledAttributes(attrs, R.styleable.UniversalButtonView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.activity_patient_file_button, this);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setText(array.getString(R.styleable.UniversalButtonView_universalButtonView_text));
        tvContent = view.findViewById(R.id.tv_content);
        // showLine defaults to false, so the divider stays GONE unless the XML sets the attribute
        // to true.
        view.findViewById(R.id.v_line).setVisibility(array.getBoolean(R.styleable.UniversalButtonView_universalButtonView_showLine, false) ? VISIBLE : GONE);
        array.recycle();
    }

    public void setContextView(String text) {
        tvContent.setText(text);
        invalidate();
    }

    /**
     * Returns the trimmed value text; for example, " abc " comes back as "abc".
     */
    public String getContextValue() {
        return tvContent.getText().toString().trim();
    }
}

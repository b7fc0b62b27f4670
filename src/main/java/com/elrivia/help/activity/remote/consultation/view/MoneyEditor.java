/*
 * Compound input row that pairs a caption with a price field. The constructors read the caption
 * from XML attributes, and onFinishInflate builds the children, applies the input filters and
 * wires the listeners. Pressing the keyboard's done action hands the field's text to the
 * registered Listener. Tapping anywhere on the row focuses the field and raises the keyboard.
 */
package com.elrivia.help.activity.remote.consultation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.home.doctor.tool.bmi.MoneyValueFilter;

public class MoneyEditor extends ConstraintLayout {
    private TextView tvContent;
    private EditText etPrice;
    private ConstraintLayout viewGroup;
    /**
     * Optional callback. When it is null, the done action is still consumed but nothing is
     * reported.
     */
    private Listener listener;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public MoneyEditor(Context context) {
        this(context, null);
    }

    public MoneyEditor(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyEditor(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private String content;

    /**
     * Falls back to an empty string when the XML omits the caption, and recycles the TypedArray
     * once the value has been read.
     */
    private void init(Context context,  AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoneyEditorAttribute);
        content = typedArray.getString(R.styleable.MoneyEditorAttribute_moneyEditorAttribute_content);
        if( content == null ) content = "";
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Because the root is non-null, the layout is attached to this view and the root is
        // returned, so viewGroup is this MoneyEditor itself.
        viewGroup =  (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_money_editor, this);
        tvContent = viewGroup.findViewById( R.id.tvContent);
        tvContent.setText(content);
        etPrice = viewGroup.findViewById(R.id.etPrice);
        etPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if( actionId == EditorInfo.IME_ACTION_DONE && listener != null ){
                    listener.onActionDone( etPrice.getText().toString() );
                }
                // Returns true for every action id, so no editor action falls through to the
                // default handling.
                return true;
            }
        });
        setupEditText(etPrice);
        viewGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftInputFromWindow(etPrice);
            }
        });
    }

    /**
     * Only valid after inflation, because etPrice stays null until onFinishInflate runs. The
     * cursor is then moved to the end of the new text.
     */
    public void setText(String text ) {
        etPrice.setText(text);
        Editable editable = etPrice.getText();
        Selection.setSelection(editable, editable.length());
    }

    public interface  Listener {
        void onActionDone( String text );
    }

    private void setupEditText(EditText edit) {
        MoneyValueFilter priceFilter = new MoneyValueFilter();
        priceFilter.setDigits(2);
        // The filters run in array order: the length cap of 6 characters comes first, then the
        // money filter sees whatever the cap lets through.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6),priceFilter});
    }

    private void showSoftInputFromWindow(EditText editText)
    {
        // The field is made focusable before requestFocus so the focus request can succeed, and
        // the keyboard is shown only after focus is taken.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }


}

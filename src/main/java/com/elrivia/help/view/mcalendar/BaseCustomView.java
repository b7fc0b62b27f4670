/*
 * Base for custom ConstraintLayout views that builds itself from four subclass hooks. During
 * construction it reads the styleable attributes the subclass names. Once inflation finishes, it
 * inflates the subclass layout into itself, binds it with ButterKnife and passes it to initViews.
 * Attributes are therefore read before any child view exists, so initViews can rely on values
 * stored by initAttributes.
 */
package com.elrivia.help.view.mcalendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class BaseCustomView extends ConstraintLayout {
    /**
     * 自定义styleable数组
     */
    private int[] styleableRes;
    private boolean hasRun = false;
    private int layoutStyle = 0;

    public BaseCustomView(Context context) {
        this(context, null);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // This runs inside the super constructor, before subclass field initializers; a subclass
        // field given an initializer would overwrite whatever initAttributes stored in it.
        styleableRes = initStyleable();
        // A null or empty array skips attribute reading entirely.
        if (styleableRes != null && styleableRes.length > 0) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, styleableRes);
            initAttributes(typedArray);
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        finishInflateAction();
    }

    public void finishInflateAction() {
        // hasRun prevents a second inflation, because this public method can also be called by
        // hand, for example on a view built in code, where onFinishInflate does not fire.
        if (!hasRun) {
            hasRun = true;
            int layoutRes = initLayout();
            // With the root attached, inflate returns this view itself, so ButterKnife and
            // initViews receive the container.
            View view = LayoutInflater.from(getContext()).inflate(layoutRes, this);
            ButterKnife.bind(view);

            initViews(view);
        }
    }

    /**
     * 自定义styleable属性获取方法
     */
    protected abstract int[] initStyleable();

    /**
     * 初始化布局文件
     * @return 布局文件ID
     */
    protected abstract int initLayout();

    /**
     * 初始化View
     * @param view 布局文件
     */
    protected abstract void initViews(View view);

    /**
     * 初始化Styleable属性
     * @param typedArray
     */
    protected abstract void initAttributes(TypedArray typedArray);

}

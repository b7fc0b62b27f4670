/*
 * Base for compound views built from XML: when the framework finishes inflating the view, it
 * inflates the layout id the subclass returns into itself. It then calls initViews, onEveent and
 * initData in that order, so the hooks can rely on the child views already existing.
 */
package com.elrivia.help.fragment.main.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public abstract class BaseCustomerView extends RelativeLayout {
    protected Context context;
    protected View mView=null;

    public abstract int getViewId();

    protected abstract void initViews();

    public BaseCustomerView(Context context) {
        this(context, null);
    }

    public BaseCustomerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Given a root, inflate attaches the layout and returns that root, so mView refers to this
        // view itself.
        mView=LayoutInflater.from(context).inflate(getViewId(),this);
        initViews();
        onEveent();
        initData();
    }

    protected void initData() {

    }

    protected void onEveent() {

    }

    protected int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

}

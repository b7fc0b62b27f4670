/*
 * Title bar that inflates its own content after XML inflation and forwards taps on its right-hand
 * view to a message listener. setRedVisiable shows or hides a marker view, but does nothing until
 * onFinishInflate has found that view. Taps are ignored when no listener is set.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrivia.help.R;

public class WorkTitleView extends RelativeLayout implements View.OnClickListener {
    private View noticeView;

    private onMessageClickListener onMessageClickListener;

    public WorkTitleView(Context context) {
        super(context, null);
    }

    public WorkTitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public WorkTitleView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    public void setOnMessageOnclickListener(WorkTitleView.onMessageClickListener onMessageOnclickListener) {
        this.onMessageClickListener = onMessageOnclickListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflating into this adds the title layout's views after any XML children. A view built
        // in code never reaches onFinishInflate, so the layout is not added in that case.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_work_title, this);
        noticeView = view.findViewById(R.id.iv_red);
        // This is the only click listener registered, so onClick does not check which view was
        // tapped.
        view.findViewById(R.id.tv_right).setOnClickListener(this);
    }

    public void setRedVisiable(boolean visiable) {
        if (noticeView != null) noticeView.setVisibility(visiable ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        if (onMessageClickListener != null) onMessageClickListener.onMessageClick();
    }

    public interface onMessageClickListener {
        void onMessageClick();
    }
}

/*
 * Clickable toggle that shows one of two label-and-icon pairs read from XML attributes. status
 * holds the state: 0 shows closeText and closeIcon, and any other value shows openText and
 * openIcon. Each click flips status between 0 and 1, redraws, then reports the new state to an
 * optional Listener.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.elrivia.help.R;
import com.elrivia.help.view.base.BaseCustomView;

public class ShowHideView extends BaseCustomView {

    @BindView(R.id.ivShowHideMore)
    ImageView ivShowHideMore;
    @BindView(R.id.tvShowHideMore)
    TextView tvShowHideMore;
    private Listener listener;

    /**
     * Drawable resource ids, 0 when the attribute is missing.
     */
    private int openIcon;
    private int closeIcon;
    //是显示还是隐藏
    private int status;
    //显示
    private String openText;
    //隐藏
    private String closeText;


    public ShowHideView(Context context) {
        super(context);
    }

    public ShowHideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowHideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int initLayout() {
        return R.layout.layout_show_hide_view;
    }

    @Override
    protected int[] initStyleable() {
        return R.styleable.ShowHideView;
    }

    @Override
    protected void initAttributes(TypedArray typedArray) {
        // status can be any int from XML; a value such as 2 shows the open pair while isOpen
        // returns false, and the first click then sets it to 0.
        status = typedArray.getInt(R.styleable.ShowHideView_showHideView_status, 0);
        openIcon = typedArray.getResourceId(R.styleable.ShowHideView_showHideView_openIcon, 0);
        closeIcon = typedArray.getResourceId(R.styleable.ShowHideView_showHideView_closeIcon, 0);
        // getString returns null for an unset text attribute, so the label then shows empty.
        openText = typedArray.getString(R.styleable.ShowHideView_showHideView_openText);
        closeText = typedArray.getString(R.styleable.ShowHideView_showHideView_closeText);
    }


    /**
     * Needs the bound views and the attribute values already in place, because it renders the
     * starting status at once.
     */
    @Override
    protected void initViews(View view) {
        ShowHideView.this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == 0) {
                    status = 1;
                } else {
                    status = 0;
                }
                showHide(status);
                // The listener fires after the view is redrawn, with the new state, and only if
                // one was set.
                if (listener != null) {
                    listener.onStatusChange(isOpen());
                }
            }
        });
        showHide(status);
    }

    /**
     * 根据 status 显示
     */
    private void showHide(int status) {
        if (status == 0) {
            tvShowHideMore.setText(closeText);
            ivShowHideMore.setImageResource(closeIcon);
        } else {
            tvShowHideMore.setText(openText);
            ivShowHideMore.setImageResource(openIcon);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public interface Listener {
        void onStatusChange(boolean isOpen);
    }

    /**
     * 是否显示
     */
    public boolean isOpen() {
        return status == 1 ? true : false;
    }

}

/*
 * A search bar built from an inflated layout that holds an input field and a delete icon. Typing
 * shows or hides the delete icon, tapping the icon empties the field, and the keyboard's search
 * action hands the field's text to the registered SearchViewListener and toggles the keyboard.
 * Tapping the field closes the soft keyboard and then reopens it with focus. Until
 * setSearchViewListener is called, searches are not reported to anyone.
 */
package com.gallenix.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchView extends LinearLayout {
    //声明上下文对象
    private Context mContext;

    private ImageView downLoadIv;
    //删除按键
    private ImageView ivDelete;
    //搜索输入框
    private EditText etInput;
    //搜索监听
    private SearchViewListener mListener;

    /**
     * This is the two-argument constructor used when the view is declared in XML. The layout is
     * inflated right away, so the child views exist once construction returns.
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        View v = LayoutInflater.from(mContext).inflate(R.layout.searchview_layout, this);
        //初始化控件
        etInput = v.findViewById(R.id.search_et_input);
        ivDelete = v.findViewById(R.id.search_iv_delete);
        //设置监听
        etInput.setOnClickListener(onClickListener);
        ivDelete.setOnClickListener(onClickListener);
        etInput.setOnEditorActionListener(onEditorActionListener);
        etInput.addTextChangedListener(new EditChangedListener());
    }

    /**
     * 点击实现监听，处理编辑框和删除按键的展示和隐藏
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Hide runs before show because show relies on toggleSoftInput, which flips the
            // keyboard's state. Closing the keyboard first makes the toggle open it, and clearing
            // then restoring focusability lets the field request focus again.
            if (id == R.id.search_et_input) {
                //强制隐藏软键盘
                hideSoftInputFromWindow();
                //显示软键盘
                showSoftInputFromWindow();
            } else if (id == R.id.search_iv_delete) {
                // Setting empty text also fires onTextChanged with an empty string, which hides
                // the icon through the watcher too.
                etInput.setText("");
                ivDelete.setVisibility(GONE);
            }
        }
    };




    /**
     * 显示或隐藏删除按键
     */
    private class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text, even a single space, shows the delete icon; empty text hides it.
            if (!"".equals(s.toString())) {
                ivDelete.setVisibility(VISIBLE);
            } else {
                ivDelete.setVisibility(GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 搜索实现监听
     * 实现搜索框的查询
     */
    //软件盘里面的搜索监听事件
    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
            // Actions other than search are ignored, yet true is returned for every action, so
            // each one is reported as handled.
            if (arg1 == EditorInfo.IME_ACTION_SEARCH) {   //判断是否是搜索键
                notifyStartSearching(etInput.getText().toString());
            }
            return true;

        }
    };

    /**
     * 通知监听者进行搜索操作
     *
     * @param text
     */
    private void notifyStartSearching(String text) {
        // The field's current text is read here. With no listener nothing is reported, but the
        // keyboard toggle below still runs.
        if (mListener != null) {
            mListener.onSearch(etInput.getText().toString());
        }
        //关闭软件盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state. HIDE_NOT_ALWAYS leaves it open if it was
        // shown with SHOW_FORCED.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示软键盘
     */
    public void showSoftInputFromWindow() {
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInputFromWindow() {
        // Focusability is removed before the keyboard is closed through the field's window token,
        // so the field gives up focus.
        etInput.setFocusable(false);
        etInput.setFocusableInTouchMode(false);
        InputMethodManager localInputMethodManager =
                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        localInputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    /**
     * 搜索监听接口
     */
    public interface SearchViewListener {
        void onSearch(String key);
    }




    /*
    以下为对外提供的接口
     */

    /**
     * 设置搜索监听
     */
    public void setSearchViewListener(SearchViewListener listener) {
        // Replaces any earlier listener; passing null stops search notifications.
        mListener = listener;
    }

}

/*
 * Search bar view that inflates its own content, either the default layout or one chosen by
 * attribute, and reports search events to an ISearchAction listener. Attributes are read in the
 * constructor, but child views are looked up only in onFinishInflate, which the framework calls
 * after XML inflation. The input starts unfocusable, and tapping it grants focus, opens the
 * keyboard and switches the cancel text to its searching visibility. Submitting with the
 * keyboard's search key hides the keyboard, restores the idle visibility and calls onSearchStart.
 */
package com.elrivia.help.activity.medical.association.service.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrivia.help.R;
import com.elrivia.help.util.toast.ToastUtil;

public class CusSearchBar extends ConstraintLayout {
    private EditText etSearch;
    private String hintText = "";
    /**
     * Values of the cancelTextShowStyle attribute: hidden always, shown always, or shown only
     * between tapping the field and submitting a search.
     */
    private static final int HIDE_CANCEL_TV = 0;
    private static final int SHOW_CANCEL_TV = 1;
    private static final int SHOW_DURING_SEARCH = 2;
    private int cancelTextShowStyle = SHOW_CANCEL_TV;
    /**
     * Zero means no custom layout attribute was given, and onFinishInflate then uses the default
     * layout.
     */
    private int layoutStyle = 0;
    private TextView tvCancel;
    private ISearchAction searchAction;
    /**
     * When true, submitting an empty query shows a toast instead of calling onSearchStart. It can
     * be set directly or through setShouldBlockEmptySearch.
     */
    public boolean shouldBlockEmptySearch = true;
    private ImageView ivCancel;

    public CusSearchBar(@NonNull Context context) {
        this(context, null);
    }


    public CusSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CusSearchBar);
        hintText = array.getString(R.styleable.CusSearchBar_cusSearchBar_hintText);
        // getString gives null when the attribute is absent, so the hint falls back to empty.
        if (hintText == null) {
            hintText = "";
        }
        cancelTextShowStyle = array.getInteger(R.styleable.CusSearchBar_cusSearchBar_cancelTextShowStyle, SHOW_CANCEL_TV);
        layoutStyle = array.getResourceId(R.styleable.CusSearchBar_cusSearchBar_layoutStyle, 0);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int layoutResId = layoutStyle == 0 ? R.layout.view_cus_search_bar : layoutStyle;
        View rootView = LayoutInflater.from(getContext()).inflate(layoutResId, this);
        // If any lookup fails, for example when a custom layout lacks one of the ids, the
        // exception is only printed. The later init steps are then skipped, leaving those views
        // without listeners.
        try {
            initEt(rootView);
            initBack(rootView);
            initCancel(rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCancel(View rootView) {
        tvCancel = rootView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                if (searchAction != null) {
                    searchAction.onCancelClick();
                }
            }
        });
        // Sets the idle visibility once at startup. Tapping cancel later does not change it.
        setUnSearchCancelVisibility();
    }

    private void initBack(View rootView) {
        ivCancel = rootView.findViewById(R.id.ivCancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                // Clearing the text fires afterTextChanged first, so the listener gets
                // onSearchTextChange with an empty string before onClearClick.
                etSearch.setText("");
                if (searchAction != null) {
                    searchAction.onClearClick();
                }
            }
        });
    }

    /**
     * The field becomes focusable here because initEt made it unfocusable, and it stays focusable
     * afterwards.
     */
    private void etClick(EditText etSearch) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        etSearch.findFocus();
        showKeyboard(etSearch);
        setSearchCancelVisibility();
    }

    private void setSearchCancelVisibility() {
        if (cancelTextShowStyle == HIDE_CANCEL_TV) {
            tvCancel.setVisibility(GONE);
        } else if (cancelTextShowStyle == SHOW_CANCEL_TV || cancelTextShowStyle == SHOW_DURING_SEARCH) {
            tvCancel.setVisibility(VISIBLE);
        }
    }

    private void setUnSearchCancelVisibility() {

        if (cancelTextShowStyle == HIDE_CANCEL_TV || cancelTextShowStyle == SHOW_DURING_SEARCH) {
            tvCancel.setVisibility(GONE);
        } else if (cancelTextShowStyle == SHOW_CANCEL_TV) {
            tvCancel.setVisibility(VISIBLE);
        }
    }


    private void showKeyboard(View etSearch) {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
    }


    private void hideKeyboard(View etSearch) {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the input method manager reports no active input.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }


    private void initEt(View rootView) {
        etSearch = rootView.findViewById(R.id.etSearch);
        etSearch.setFocusable(false);
        etSearch.setHint(hintText);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etClick(etSearch);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // TextUtils.isEmpty only catches zero length, so a query made only of spaces
                    // is passed on.
                    if (TextUtils.isEmpty(etSearch.getEditableText().toString()) && shouldBlockEmptySearch) {
                        ToastUtil.showMessage("搜索信息不能为空");
                    } else {
                        hideKeyboard(etSearch);
                        setUnSearchCancelVisibility();
                        if (searchAction != null) {
                            searchAction.onSearchStart(etSearch.getEditableText().toString());
                        }
                    }

                    // Only the search action is consumed. Other actions return false and get the
                    // default editor handling.
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchAction != null) {
                    searchAction.onSearchTextChange(s.toString());
                }
            }
        });
        // The clear icon is shown only while the field has focus.
        etSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivCancel.setVisibility(VISIBLE);
                } else {
                    ivCancel.setVisibility(GONE);
                }
            }
        });
    }

    public void setShouldBlockEmptySearch(boolean shouldBlockEmptySearch) {
        this.shouldBlockEmptySearch = shouldBlockEmptySearch;
    }

    public void setSearchAction(ISearchAction action) {
        this.searchAction = action;
    }

    /**
     * Needs onFinishInflate to have run, since etSearch is null until then.
     */
    public String getSearchText() {
        return etSearch.getEditableText().toString();
    }


    /**
     * onSearchStart fires on a submitted search and onSearchTextChange after every text edit,
     * including the clear icon's reset. onCancelClick comes from the cancel text and onClearClick
     * from the clear icon.
     */
    public interface ISearchAction {
        void onSearchStart(String name);

        void onSearchTextChange(String changedStr);

        void onCancelClick();

        void onClearClick();
    }


}

/*
 * Stand-in for EaseUI 3.x's EaseBaseFragment, written for this project (the forked kit is not
 * served): once the host activity is created it takes the input method manager, then calls the
 * subclass's initView and setUpView.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public abstract class EaseBaseFragment extends Fragment {
    protected InputMethodManager inputMethodManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        setUpView();
    }

    protected abstract void initView();

    protected abstract void setUpView();
}

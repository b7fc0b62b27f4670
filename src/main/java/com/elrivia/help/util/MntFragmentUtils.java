/*
 * Keeps an ordered list of fragments hosted in one container view, attached through either an
 * activity's support fragment manager or a fragment's child manager, and switches which one is
 * visible by index using the utility library's add and show/hide helpers. The constructors store
 * the starting index and choose the manager before calling addFragments, because that method reads
 * both to attach the fragments and pick the visible one.
 */
package com.elrivia.help.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MntFragmentUtils {
    private List<Fragment> mFragments;
    private int curIndex = 0;
    private FragmentManager fragmentManager = null;

    public MntFragmentUtils(AppCompatActivity activity,int containerId, int curIndex, Fragment... fragments) {
        mFragments = new ArrayList<>();
        this.curIndex = curIndex;
        fragmentManager = activity.getSupportFragmentManager();
        addFragments(containerId, fragments);
    }

    public MntFragmentUtils(Fragment fragment,int containerId, int curIndex, Fragment... fragments) {
        mFragments = new ArrayList<>();
        this.curIndex = curIndex;
        fragmentManager = fragment.getChildFragmentManager();
        addFragments(containerId, fragments);
    }

    public MntFragmentUtils(AppCompatActivity activity,int containerId, Fragment... fragments) {
        this(activity,containerId, 0, fragments);
    }

    public MntFragmentUtils(Fragment fragment,int containerId, Fragment... fragments) {
        this(fragment,containerId, 0, fragments);
    }

    /**
     * 添加fragment
     */
    public void addFragments(int containerId, Fragment[] fragments) {
        if (fragments == null || fragments.length <= 0)
            return;
        mFragments.addAll(Arrays.asList(fragments));
        // The fragments are kept in the list even when curIndex is past its end, but nothing is
        // attached then; for example curIndex 3 with two fragments stores both and adds neither to
        // the container.
        if (curIndex >= mFragments.size())
            return;

        // Adds the whole list to the container, passing curIndex as the index of the fragment to
        // show.
        FragmentUtils.add(fragmentManager, mFragments, containerId, null, curIndex);
    }

    /**
     * 显示第几个fragment
     */
    public void showFragment(int curIndex) {
        // The index is stored even when out of range, so getCurIndex reports the requested value
        // although the visible fragment stays the same.
        this.curIndex = curIndex;
        if (curIndex >= mFragments.size())
            return;
        FragmentUtils.showHide(curIndex, mFragments);
    }

    /**
     * 获取所有fragment
     */
    public List<Fragment> getFragments() {
        if (fragmentManager != null) {
            // Reads from the fragment manager, not from mFragments.
            return FragmentUtils.getFragments(fragmentManager);
        }
        return null;
    }

    /**
     * 移除所有fragment
     */
    public void removeAll() {
        // After this, showFragment finds no index in range until fragments are added again.
        mFragments.clear();
        if (fragmentManager != null) {
            FragmentUtils.removeAll(fragmentManager);
        }
    }

    /**
     * 获取当前fragment的索引
     */
    public int getCurIndex() {
        return curIndex;
    }
}

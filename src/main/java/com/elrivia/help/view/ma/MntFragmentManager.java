/*
 * Keeps an ordered list of fragments and shows one of them at a time in a container. Transactions
 * come from the host fragment's manager if one was given, otherwise from the activity's support
 * manager. Fragments are registered with addFragment, and switchFragment then adds the chosen one
 * on first use and hides the previous one, so fragments stay attached between switches.
 * currentFragment and currentIndex track what is showing; removeAll and recycle reset that state,
 * and the refresh methods call refreshList on fragments that implement IRefresh.
 */
package com.elrivia.help.view.ma;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.elrivia.help.activity.medical.association.service.fragment.impl.IRefresh;

import java.util.ArrayList;

public class MntFragmentManager {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Fragment currentFragment;
    private Fragment fragment;
    private FragmentActivity activity;
    private int currentIndex = 0;

    public MntFragmentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public MntFragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void addFragment(Fragment fragment) {
        // Duplicates are ignored, so an index stays tied to the order of first registration.
        if (!mFragments.contains(fragment)) mFragments.add(fragment);
    }

    /**
     * 移除所有fragment
     */
    public void removeAll() {
        try {
            FragmentTransaction transaction = null;
            if (fragment != null) {
                transaction = fragment.getFragmentManager().beginTransaction();
            } else if (activity != null) {
                transaction = activity.getSupportFragmentManager().beginTransaction();
            } else {
                return;
            }
            for (Fragment fragment : mFragments) {
                transaction.remove(fragment);
            }
            // The list and currentFragment are cleared only after the commit is queued; an
            // exception before that point leaves them as they were.
            transaction.commit();
            mFragments.clear();
            currentFragment = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchFragment(int containerId) {
        // Re-shows the last selected index, falling back to 0 when the list has shrunk below it;
        // for example, currentIndex 3 with two fragments shows index 0.
        switchFragment(currentIndex < mFragments.size() ? currentIndex : 0, containerId);
    }

    public void switchFragment(int index, int containerId) {
        // An index past the end does nothing and keeps the current fragment showing.
        if (index >= mFragments.size()) return;
        FragmentTransaction transaction = null;
        if (fragment != null) {
            transaction = fragment.getFragmentManager().beginTransaction();
        } else if (activity != null) {
            transaction = activity.getSupportFragmentManager().beginTransaction();
        } else {
            return;
        }
        Fragment fragment = mFragments.get(index);
        // On the first switch nothing is showing yet, so the fragment is simply added with no
        // hide.
        if (currentFragment == null) {
            transaction.add(containerId, fragment).commit();
            currentFragment = fragment;
            currentIndex = index;
            return;
        } else {
            // A fragment that was already added is only shown again and committed synchronously,
            // while a new one is added asynchronously; both commits allow state loss, so a switch
            // after the state is saved does not throw.
            if (fragment.isAdded()) {
                transaction.hide(currentFragment).show(fragment).commitNowAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).add(containerId, fragment).commitAllowingStateLoss();
            }
        }
        currentFragment = fragment;
        currentIndex = index;
    }

    /**
     * 回收
     */
    public void recycle() {
        // Drops the host references and the list without a transaction, so fragments already added
        // remain in the fragment manager.
        activity = null;
        fragment = null;
        currentFragment = null;
        mFragments.clear();
    }

    /**
     * 刷新当前fragment
     */
    public void refreshCurrent() {
        if (currentFragment != null) {
            // Does nothing before the first switch or after removeAll, while currentFragment is
            // null.
            if (currentFragment instanceof IRefresh) {
                ((IRefresh) currentFragment).refreshList();
            }
        }
    }

    /**
     * 刷新所有子fragment
     */
    public void refreshAll() {
        // Hidden and never-added fragments in the list are refreshed too.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof IRefresh) {
                ((IRefresh) fragment).refreshList();
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}

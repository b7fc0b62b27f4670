/*
 * Turns the offsets an AppBarLayout reports into EXPANDED, COLLAPSED or IDLE and passes them to
 * the subclass's onStateChanged. It remembers the last state, so each end state is reported once
 * per arrival, while IDLE is reported on every in-between offset.
 */
package com.elrivia.help.fragment.main.community;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE//中间
    }

    /**
     * Starts as IDLE, so the very first offset of 0 already reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != AppBarStateChangeListener.State.EXPANDED) {
                onStateChanged(i, AppBarStateChangeListener.State.EXPANDED);
            }
            mCurrentState = AppBarStateChangeListener.State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != AppBarStateChangeListener.State.COLLAPSED) {
                onStateChanged(i, AppBarStateChangeListener.State.COLLAPSED);
            }
            mCurrentState = AppBarStateChangeListener.State.COLLAPSED;
        } else {
            mCurrentState = AppBarStateChangeListener.State.IDLE;
            onStateChanged(i, AppBarStateChangeListener.State.IDLE);
        }
    }

    public abstract void onStateChanged(int offset, State state);
}

/*
 * An AppBarLayout behavior that replaces the scroller in the parent behavior with one it holds
 * itself. When a non-touch nested scroll arrives, it can stop any fling still running on the app
 * bar. With the bar at offset 0, it also ends that nested scroll before the normal handling runs.
 */
package com.elrivia.help.fragment.main.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixAppBarLayout extends AppBarLayout.Behavior {
    private OverScroller mScroller;//这个属性是AppBarLayout.Behavior的属性，fling时直接调用了该mScroller.fling

    /**
     * This constructor does not call bindScrollerValue; mScroller is installed on the first nested
     * pre-scroll instead.
     */
    public FixAppBarLayout() {
    }

    public FixAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindScrollerValue(context);
    }

    /*通过反射，把AppBarLayout.Behavior中的scroller属性赋值为自己的*/
    private void bindScrollerValue(Context context) {
        // Runs only once per instance; later calls from onNestedPreScroll return here.
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);//新建一个OverScroller，用于赋值
        try {
            // Looks up a field named scroller on the third superclass above the runtime class. Any
            // failure is swallowed, and the parent behavior then keeps its own scroller.
            Field superField = getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");//向上取第三层父类,找到scroller变量
            superField.setAccessible(true);//将Field的可访问性设为true，就可以超越private(私有)的访问控制
            superField.set(this, mScroller);//给scroller赋值为新建的OverScroller
        } catch (Exception e) {

        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int
            dy, int[] consumed, int type) {
        bindScrollerValue(coordinatorLayout.getContext());
        //判断动画是否执行完成
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (mScroller.computeScrollOffset()) {//true,动画未完成,否则为false
                mScroller.abortAnimation();
            }
            //设置NestedScrollView不进行滑动事件拦截
            if (getTopAndBottomOffset() == 0) {
                // Stopping the nested scroll on the target while the bar sits at offset 0 ends the
                // fling that the scrolling child is still feeding in.
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}

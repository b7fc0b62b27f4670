/*
 * Keeps at most one overlay window, built through B: build closes any earlier window and stores
 * the new one in a static field that get returns. The constructor fixes the layout parameters and
 * puts a DragListener on the view, show adds the view and starts its player, and hide removes it.
 * The params object is shared by show, the drag handler and the slide animation, which each move
 * the window by changing params.x or y and calling updateViewLayout.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.floatUtil;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.IPlayerRelated;

/**
 * One floating window over the app, holding a player view. It can be dragged; with MoveType.slide
 * or active it slides to the nearer side when let go. A tap that is not a drag reaches the view's
 * onIconClicked, and showing it starts the view's player.
 */
public class FloatWindow {
    /**
     * Null before the first build and after destroy, so callers of get must check.
     */
    private static FloatWindow instance;

    private final WindowManager windowManager;
    private final View view;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final int moveType;
    private final long moveDuration;
    private final TimeInterpolator moveInterpolator;
    /**
     * Guards addView and removeView so repeated show or hide calls do nothing.
     */
    private boolean shown;

    private FloatWindow(B builder) {
        windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        view = builder.view;
        moveType = builder.moveType;
        moveDuration = builder.duration;
        moveInterpolator = builder.interpolator;
        // TYPE_APPLICATION_OVERLAY is used from Android O on and TYPE_PHONE below it; both need
        // permission to draw over other apps.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so keys and input focus stay with the window behind while touches on the
        // view still arrive.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes x and y plain offsets from the screen's left and top edges, which
        // the drag and slide arithmetic assumes.
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int screenHeight = builder.context.getResources().getDisplayMetrics().heightPixels;
        // With type 1 and ratio 0.25 on a 2000-pixel screen, y is 500; any other type takes the
        // ratio as pixels, truncated, so 300.7 gives 300.
        params.y = builder.yScreenType == 1 ? (int) (screenHeight * builder.yRatio) : (int) builder.yRatio;
        view.setOnTouchListener(new DragListener());
    }

    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    public static FloatWindow get() {
        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            // Hiding first takes the view out of the WindowManager before the reference is
            // dropped.
            instance.hide();
            instance = null;
        }
    }

    public void show() {
        if (!shown) {
            windowManager.addView(view, params);
            shown = true;
            // The player starts on each change from hidden to shown, not on a repeated show.
            if (view instanceof IPlayerRelated) {
                ((IPlayerRelated) view).startPlayer();
            }
        }
    }

    public void hide() {
        if (shown) {
            windowManager.removeView(view);
            shown = false;
        }
    }

    public boolean isShowing() {
        return shown;
    }

    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragged;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    dragged = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // With a slop of 24, dx 10 and dy 30 start a drag; 10 and 20 would still count
                    // as a tap.
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // Once dragged is true it stays so for the gesture, even if the finger comes
                    // back near the start.
                    if (dragged || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        dragged = true;
                        // A fixed window still marks the gesture as a drag, so release is not
                        // taken as a tap, but it never moves.
                        if (moveType == MoveType.fixed) {
                            return true;
                        }
                        // Position is start plus the total offset since the press, so int
                        // truncation does not add up over many moves.
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        windowManager.updateViewLayout(view, params);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragged) {
                        if (view instanceof IPlayerRelated) {
                            ((IPlayerRelated) view).onIconClicked();
                        }
                    } else if (moveType == MoveType.slide || moveType == MoveType.active) {
                        slideToSide();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    private void slideToSide() {
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        // Integer halves decide the side: on a 1080 screen with a 200-wide view, x 300 gives
        // centre 400 and target 0, x 500 gives 600 and target 880.
        int target = params.x + view.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - view.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(params.x, target).setDuration(moveDuration);
        if (moveInterpolator != null) {
            animator.setInterpolator(moveInterpolator);
        }
        animator.addUpdateListener(a -> {
            params.x = (int) a.getAnimatedValue();
            // params.x keeps following the animation after hide, so the next show uses the final
            // x, but the removed view is not updated.
            if (shown) {
                windowManager.updateViewLayout(view, params);
            }
        });
        animator.start();
    }

    public static class B {
        private final Context context;
        private View view;
        private int yScreenType;
        private float yRatio;
        private int moveType = MoveType.slide;
        private long duration = 300;
        private TimeInterpolator interpolator;

        private B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        /** screenType 1: y is that share of the screen height; otherwise y is in pixels. */
        public B setY(int screenType, float ratio) {
            yScreenType = screenType;
            yRatio = ratio;
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /** With false the window shows over every screen of the app (no screen is filtered out). */
        public B setFilter(boolean filter) {
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /** Makes this the one floating window, closing any earlier one. */
        public void build() {
            // The view must be set before this, because the constructor puts the touch listener on
            // it; build does not show the window.
            destroy();
            instance = new FloatWindow(this);
        }
    }
}

/*
 * Stand-in for BadgeView (q.rorbin.badgeview) QBadgeView, written for this project: that library is
 * not served here. A badge bound to a target view is drawn over the target's corner (in the target's
 * overlay): its number or text in a red circle or pill; nothing when the number is 0 or after hide().
 * Only the members the project calls.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class QBadgeView extends View {
    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable badge = new BadgeDrawable();
    private final View.OnLayoutChangeListener resize = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            badge.setBounds(0, 0, r - l, b - t);
        }
    };
    private View target;
    private String text;
    private int gravity = Gravity.END | Gravity.TOP;
    private float padding;
    private final float offset;

    public QBadgeView(Context context) {
        super(context);
        background.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(11, TypedValue.COMPLEX_UNIT_SP));
        padding = px(5, TypedValue.COMPLEX_UNIT_DIP);
        offset = px(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /** Draws this badge over the target, in place of any other badge on it. */
    public QBadgeView bindTarget(View targetView) {
        if (target != targetView) {
            unbind();
            QBadgeView other = BOUND.get(targetView);
            if (other != null) {
                other.unbind();
            }
            target = targetView;
            BOUND.put(targetView, this);
            // The badge is drawn in the target's own overlay, and the target stays where it is in
            // its parent, unlike BadgeView, which puts a container holding the target and the
            // badge in the target's place in the parent.
            targetView.getOverlay().add(badge);
            targetView.addOnLayoutChangeListener(resize);
            badge.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        }
        return this;
    }

    private void unbind() {
        if (target != null) {
            target.getOverlay().remove(badge);
            target.removeOnLayoutChangeListener(resize);
            BOUND.remove(target);
            target = null;
        }
    }

    /** Above 99 shows "99+"; 0 hides the badge; below 0 shows a dot. */
    public QBadgeView setBadgeNumber(int number) {
        if (number > 99) {
            return setBadgeText("99+");
        }
        return setBadgeText(number > 0 ? String.valueOf(number) : number < 0 ? "" : null);
    }

    /** null hides the badge; "" shows a dot. */
    public QBadgeView setBadgeText(String badgeText) {
        text = badgeText;
        badge.invalidateSelf();
        return this;
    }

    public QBadgeView setBadgeGravity(int badgeGravity) {
        gravity = badgeGravity;
        badge.invalidateSelf();
        return this;
    }

    public QBadgeView setBadgePadding(float badgePadding, boolean isDpValue) {
        padding = isDpValue ? px(badgePadding, TypedValue.COMPLEX_UNIT_DIP) : badgePadding;
        badge.invalidateSelf();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? px(size, TypedValue.COMPLEX_UNIT_SP) : size);
        badge.invalidateSelf();
        return this;
    }

    /** Badges here are drawn flat; the project only ever turns the shadow off. */
    public QBadgeView setShowShadow(boolean showShadow) {
        return this;
    }

    public void hide(boolean animate) {
        // The animate argument is ignored here, so the badge vanishes at once, unlike BadgeView,
        // which can play its dismiss animation when animate is true.
        setBadgeText(null);
    }

    private void drawBadge(Canvas canvas, Rect bounds) {
        if (text == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = text.isEmpty() ? padding * 2 : textHeight + padding;
        float width = text.isEmpty() || text.length() == 1 ? Math.max(height, textPaint.measureText(text) + padding)
                : textPaint.measureText(text) + padding * 2;
        int horizontal = Gravity.getAbsoluteGravity(gravity, target == null ? LAYOUT_DIRECTION_LTR : target.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? bounds.left + offset
                : horizontal == Gravity.RIGHT ? bounds.right - offset - width : bounds.exactCenterX() - width / 2;
        float top = vertical == Gravity.TOP ? bounds.top + offset
                : vertical == Gravity.BOTTOM ? bounds.bottom - offset - height : bounds.exactCenterY() - height / 2;
        RectF shape = new RectF(left, top, left + width, top + height);
        canvas.drawRoundRect(shape, height / 2, height / 2, background);
        if (!text.isEmpty()) {
            canvas.drawText(text, shape.centerX(), shape.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds());
        }

        @Override
        public void setAlpha(int alpha) {
            background.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            background.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

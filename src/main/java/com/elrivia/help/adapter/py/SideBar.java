/*
 * Draws the shown letters as a vertical strip, centred, with each letter in a slot one
 * twenty-seventh of the inner height. Touches are turned into a slot index. While the finger moves
 * onto a new letter, the listener and the overlay TextView get that letter. Lifting or cancelling
 * clears the highlight and hides the overlay. setRealLettersList may shrink the strip to fewer
 * letters; the slot size stays the same.
 */
package com.elrivia.help.adapter.py;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A–Z index strip of a contact list. Touching or sliding over it reports the letter under the
 * finger and shows it in the overlay TextView while the finger is down.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Twenty-seven entries: A to Z, then "#". This count also sets the slot height.
     */
    private static final List<String> ALL_LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private List<String> letters = new ArrayList<>(ALL_LETTERS);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index into letters of the highlighted letter; -1 means none.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 sp is converted to pixels with the screen's display metrics, so the letters scale
        // with the user's font setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows only the given letters, e.g. those that the list actually has.
     */
    public void setRealLettersList(ArrayList<String> realLetters) {
        // Null restores the full A to Z and "#" list. Otherwise the letters are copied, so later
        // changes to the caller's list do not reach the strip. The highlight is reset because the
        // old index may now point at a different letter.
        letters = realLetters == null ? new ArrayList<>(ALL_LETTERS) : new ArrayList<>(realLetters);
        choose = -1;
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        // Divides by the full 27 letters, not the shown count. Example: 540 px of inner height
        // gives 20 px slots, whether 27 letters or 5 are shown.
        return letters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / ALL_LETTERS.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        // Centres the block of letters. With 5 letters of 20 px in 540 px, top is (540 − 100) / 2
        // = 220 below the top padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h * letters.size()) / 2;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#4DA0F3") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down until the glyph sits centred in its slot.
            float y = top + h * i + h / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no letters, the touch goes to normal View handling and nothing is reported.
        if (letters.isEmpty()) {
            return super.dispatchTouchEvent(event);
        }
        float h = itemHeight();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h * letters.size()) / 2;
        // A zero slot height, as before the first layout, gives -1, and the range check below then
        // ignores the touch.
        int c = h <= 0 ? -1 : (int) ((event.getY() - top) / h);
        // Checked before the range test, so the overlay is hidden even when the finger lifts
        // outside the strip.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // The listener fires only when the finger enters a different letter. Moving within a slot,
        // or going above or below the letters, changes nothing, but the event is still consumed.
        if (c != choose && c >= 0 && c < letters.size()) {
            String letter = letters.get(c);
            if (listener != null) {
                listener.onTouchingLetterChanged(letter);
            }
            if (textDialog != null) {
                textDialog.setText(letter);
                textDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        return true;
    }
}

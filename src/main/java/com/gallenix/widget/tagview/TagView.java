/*
 * Builds a single-line, centred tag chip whose rounded GradientDrawable background belongs to the
 * view and is repainted in place, not replaced. The selection flag decides whether fill and border
 * use the fixed selected colour or the stored background and border colours; applyColors reads
 * that flag, so selectView and deselectView set it before repainting. The colour setters store
 * their value first, so a later deselect paints it again. It also declares the tag click,
 * long-click, drag and cross callbacks.
 */
package com.gallenix.widget.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One rounded tag chip. Selecting it fills it with the selected colour; deselecting restores its
 * own background colour.
 */
public class TagView extends AppCompatTextView {

    public interface OnTagDataClickListener {
        void onTagClick(int position, TagData tag);

        void onTagLongClick(int position, TagData tag);

        void onSelectedTagDrag(int position, TagData tag);

        void onTagCrossClick(int position);
    }

    /**
     * Used for both fill and border while the chip is selected.
     */
    static final int SELECTED_COLOR = Color.parseColor("#4DA0F3");

    private final TagData tagData;
    private int backgroundColor;
    private int borderColor;
    private boolean isViewSelected;
    private final GradientDrawable background = new GradientDrawable();

    public TagView(Context context, TagData tagData, int backgroundColor, int borderColor, int textColor) {
        super(context);
        this.tagData = tagData;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        float density = getResources().getDisplayMetrics().density;
        setText(tagData.getName());
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(textColor);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // 12dp on the sides and 5dp top and bottom; at density 2.0 that is 24 and 10 pixels.
        setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        background.setCornerRadius(14 * density);
        setBackground(background);
        // Runs last, once the drawable is attached; isViewSelected is still false, so the chip
        // starts in its own colours.
        applyColors();
    }

    private void applyColors() {
        float density = getResources().getDisplayMetrics().density;
        background.setColor(isViewSelected ? SELECTED_COLOR : backgroundColor);
        // The stroke is one dp but never under one pixel: density 0.75 truncates to 0 and Math.max
        // lifts it to 1.
        background.setStroke(Math.max(1, (int) density), isViewSelected ? SELECTED_COLOR : borderColor);
    }

    public TagData getTagData() {
        return tagData;
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    /**
     * Sets the colour shown now; it also becomes the colour restored on deselect.
     */
    public void setTagBackgroundColor(int color) {
        backgroundColor = color;
        background.setColor(color);
    }

    public void setTagBorderColor(int color) {
        borderColor = color;
        background.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
    }

    public void selectView() {
        isViewSelected = true;
        applyColors();
    }

    public void deselectView() {
        isViewSelected = false;
        applyColors();
    }

    public boolean getIsViewSelected() {
        return isViewSelected;
    }
}

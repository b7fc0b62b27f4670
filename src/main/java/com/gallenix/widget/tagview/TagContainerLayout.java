/*
 * Lays out TagView chips built from TagData in wrapping rows, with a colour triple per tag. Each
 * added tag goes into tagsData, tagViews and the child views in the same order, so a list index is
 * also a child position. onMeasure and onLayout apply the same wrapping rule, and the click
 * handlers report a tag's current index to one listener.
 */
package com.gallenix.widget.tagview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow layout of tag chips, wrapping to a new line when a row is full. Colours per tag are
 * int[]{background, border, text}.
 */
public class TagContainerLayout extends ViewGroup {

    private static final int[] DEFAULT_COLORS = {Color.parseColor("#F7F7F7"), Color.parseColor("#F7F7F7"),
            Color.parseColor("#141D2A")};

    /**
     * Parallel to tagViews: entry i is the data of view i, and every add and remove changes both.
     */
    private final List<TagData> tagsData = new ArrayList<>();
    private final List<TagView> tagViews = new ArrayList<>();
    private TagView.OnTagDataClickListener listener;
    /**
     * 10 dp in pixels, used both between tags on a line and between lines.
     */
    private final int spacing;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setOnTagDataClickListener(TagView.OnTagDataClickListener listener) {
        this.listener = listener;
    }

    public void setTagsData(List<TagData> data) {
        setTagsData(data, null);
    }

    public void setTagsData(List<TagData> data, List<int[]> colors) {
        removeAllTags();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // A missing list, a short list or a null entry falls back to the default colours for
            // that tag only.
            int[] c = colors != null && i < colors.size() && colors.get(i) != null ? colors.get(i) : DEFAULT_COLORS;
            addTag(data.get(i), c);
        }
    }

    public void addTagData(TagData tagData) {
        addTag(tagData, DEFAULT_COLORS);
    }

    private void addTag(TagData tagData, int[] colors) {
        // Colour arrays need at least three entries: background, border, text.
        final TagView tagView = new TagView(getContext(), tagData, colors[0], colors[1], colors[2]);
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time, so it stays right after earlier tags are
                // removed.
                int position = tagViews.indexOf(tagView);
                if (listener != null && position >= 0) {
                    listener.onTagClick(position, tagView.getTagData());
                }
            }
        });
        tagView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = tagViews.indexOf(tagView);
                if (listener != null && position >= 0) {
                    listener.onTagLongClick(position, tagView.getTagData());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        tagsData.add(tagData);
        tagViews.add(tagView);
        addView(tagView);
    }

    public void removeTag(int position) {
        if (position < 0 || position >= tagViews.size()) {
            return;
        }
        removeView(tagViews.remove(position));
        tagsData.remove(position);
    }

    public void removeAllTags() {
        removeAllViews();
        tagViews.clear();
        tagsData.clear();
    }

    public List<TagData> getTagsData() {
        return new ArrayList<>(tagsData);
    }

    public TagView getTagView(int position) {
        return tagViews.get(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every tag fits on one line.
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A tag is never measured wider than a line; its height is left free.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxLine), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // A tag wraps only when it is not first on its line, so one wider than the line still
            // gets a line of its own. With spacing 30 and a 300 line, after tags of 120 and 120 x
            // is 300, and a third tag of 100 would reach 400, so it starts a new line.
            if (x > 0 && x + w > maxLine) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // x includes the trailing spacing, so the spacing is taken off when finding the widest
            // line.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line is added here; with no visible children only the padding remains.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // Takes the given width when exact, otherwise the widest line plus padding, capped by an
        // at-most limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, so the lines laid out match those measured.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}

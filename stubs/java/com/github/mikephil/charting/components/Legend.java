/*
 * Replaces MPAndroidChart's Legend. A stand-in written for this project: only the members the
 * health-record screens call.
 */
package com.github.mikephil.charting.components;

import java.util.List;

public class Legend {
    public enum LegendForm { LINE, SQUARE, CIRCLE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    private boolean enabled = true;
    private List<LegendEntry> custom;
    private LegendHorizontalAlignment horizontal = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment vertical = LegendVerticalAlignment.BOTTOM;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** These entries are shown in place of one per data set. */
    public void setCustom(List<LegendEntry> entries) {
        custom = entries;
    }

    public List<LegendEntry> getCustom() {
        return custom;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontal = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontal;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        vertical = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return vertical;
    }
}

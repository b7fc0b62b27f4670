/*
 * Stand-in for EaseUI 3.x's EaseMessageListItemStyle, written for this project (the forked kit is not
 * served): whether rows show the sender's name, and the bubble backgrounds of sent and received rows.
 */
package com.hyphenate.easeui.model.styles;

import android.graphics.drawable.Drawable;

public class EaseMessageListItemStyle {
    private boolean showUserNick;
    private boolean showAvatar;
    private Drawable myBubbleBg;
    private Drawable otherBubbleBg;

    public boolean isShowUserNick() {
        return showUserNick;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public Drawable getMyBubbleBg() {
        return myBubbleBg;
    }

    public Drawable getOtherBubbleBg() {
        return otherBubbleBg;
    }

    public static class Builder {
        private final EaseMessageListItemStyle style = new EaseMessageListItemStyle();

        public Builder showAvatar(boolean showAvatar) {
            style.showAvatar = showAvatar;
            return this;
        }

        public Builder showUserNick(boolean showUserNick) {
            style.showUserNick = showUserNick;
            return this;
        }

        public Builder myBubbleBg(Drawable bg) {
            style.myBubbleBg = bg;
            return this;
        }

        public Builder otherBuddleBg(Drawable bg) {
            style.otherBubbleBg = bg;
            return this;
        }

        public EaseMessageListItemStyle build() {
            return style;
        }
    }
}

// Stand-in for Umeng share's ShareBoardConfig: where the share panel shows and the shape behind its
// entries. Not the vendor's code.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 0;
    public static final int SHAREBOARD_POSITION_CENTER = 1;
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    int position = SHAREBOARD_POSITION_BOTTOM;
    int itemShape = BG_SHAPE_ROUNDED_SQUARE;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.itemShape = shape;
        return this;
    }
}

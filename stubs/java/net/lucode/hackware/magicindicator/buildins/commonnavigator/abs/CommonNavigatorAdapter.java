/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) CommonNavigatorAdapter, written for this project:
 * that library is not served here. Only the members the project calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Gives a CommonNavigator its titles and its indicator. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}

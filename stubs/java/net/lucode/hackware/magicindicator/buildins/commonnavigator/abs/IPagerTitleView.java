/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) IPagerTitleView, written for this project:
 * that library is not served here. Only the members the project calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title of a CommonNavigator, told when its page is selected or left. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}

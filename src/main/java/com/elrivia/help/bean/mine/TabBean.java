/*
 * Tab entry for the FlycoTabLayout CustomTabEntity interface, carrying only a title fixed at
 * construction.
 */
package com.elrivia.help.bean.mine;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabBean implements CustomTabEntity {
    private String tabTitle;

    public TabBean(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }

    /**
     * Returning 0 gives no icon resource, since 0 is Android's null resource id; the unselected
     * icon below does the same.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}

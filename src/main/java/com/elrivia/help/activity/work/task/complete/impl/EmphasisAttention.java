/*
 * Holds a selectable option with a name and a code. Only its selected flag can be changed through
 * this class, because name and code have getters alone.
 */
package com.elrivia.help.activity.work.task.complete.impl;

public class EmphasisAttention {
    private boolean itemSelected;
    private String name;
    private String code;

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}

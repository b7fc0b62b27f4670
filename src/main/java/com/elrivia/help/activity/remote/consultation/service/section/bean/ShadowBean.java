/*
 * Pairs a text content with a selected flag. The content is fixed at construction because it has
 * no setter, while the flag can be changed later through setSelected.
 */
package com.elrivia.help.activity.remote.consultation.service.section.bean;

public class ShadowBean {
    private String content;
    private boolean selected;

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ShadowBean(String content, boolean selected) {
        this.content = content;
        this.selected = selected;
    }
}

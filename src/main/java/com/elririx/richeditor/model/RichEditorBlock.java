/*
 * Serializable data holder for one block of rich-editor content: its block type, image address and
 * text, read only through getters.
 */
package com.elririx.richeditor.model;

import java.io.Serializable;

public class RichEditorBlock implements Serializable {
    private String blockType;
    private String imageUrl;
    private String text;

    public String getBlockType() {
        return blockType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }
}

package com.gallenix.widget.tagview;

import java.io.Serializable;

/**
 * One tag of a TagContainerLayout: an id and the text shown.
 */
public class TagData implements Serializable {

    private String id;
    private String name;

    public TagData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

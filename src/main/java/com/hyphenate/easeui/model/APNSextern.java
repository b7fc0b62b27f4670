package com.hyphenate.easeui.model;

import com.google.gson.Gson;

/**
 * The "extern" part of a recall message's push payload: the id of the recalled message. toString
 * gives its JSON.
 */
public class APNSextern {
    private String recallID;

    public void setRecallID(String recallID) {
        this.recallID = recallID;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

/*
 * Read-only message record with read state, creation time and content, all Strings; being
 * Serializable, instances can go through Java object serialization.
 */
package com.elrivia.help.bean.jkfw;

import java.io.Serializable;

public class UrgeBean implements Serializable {
    private String messageReadState;
    private String createTime;
    private String messageContent;

    public String getMessageReadState() {
        return messageReadState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMessageContent() {
        return messageContent;
    }
}

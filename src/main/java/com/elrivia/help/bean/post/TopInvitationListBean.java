package com.elrivia.help.bean.post;

import java.io.Serializable;

public class TopInvitationListBean implements Serializable {
    private String topCarId;

    public String getTopCarId() {
        return topCarId;
    }
}

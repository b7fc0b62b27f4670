/*
 * Reply envelope whose value is a GroupInfoBean.
 */
package com.elrivia.help.bean.doctor;

import com.elrivia.help.bean.BaseResponseBean;
import com.elrivia.help.bean.group.GroupInfoBean;

public class GroupInfoResultsBean extends BaseResponseBean {
    /**
     * Stays null when the reply holds no value.
     */
    private GroupInfoBean value;

    public GroupInfoBean getValue() {
        return value;
    }
}

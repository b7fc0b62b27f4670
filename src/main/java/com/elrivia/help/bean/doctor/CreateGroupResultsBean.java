/*
 * Reply envelope for creating a group; its value holds the new group's groupHxCode.
 */
package com.elrivia.help.bean.doctor;

import com.elrivia.help.bean.BaseResponseBean;

public class CreateGroupResultsBean extends BaseResponseBean {
    /**
     * Stays null when the reply holds no value.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String groupHxCode;

        public String getGroupHxCode() {
            return groupHxCode;
        }
    }
}

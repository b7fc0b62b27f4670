/*
 * Reply envelope for a banner: beyond code and message, it carries one advert's name and content.
 */
package com.elrivia.help.bean.doctor;

import com.elrivia.help.bean.BaseResponseBean;

public class BannerInfoBean extends BaseResponseBean {
    /**
     * Stays null when the reply holds no value.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String advcontent;
        private String advname;

        public String getAdvcontent() {
            return advcontent;
        }

        public String getAdvname() {
            return advname;
        }
    }
}

/*
 * Paged search request: paging state comes from BasePageData, while the filters sit in a nested
 * SearchData attached through setValue. All five filters are plain strings with no defaults, so an
 * unset filter stays null.
 */
package com.veltaren.jkfw.data;

import com.gallenix.common.data.BasePageData;

import java.io.Serializable;

public class ReqJkfwTab extends BasePageData {

    /**
     * Null until setValue is called; setValue stores the given reference, so later changes to that
     * SearchData show up in this request.
     */
    private SearchData value;

    public SearchData getValue() {
        return value;
    }

    public void setValue(SearchData value) {
        this.value = value;
    }

    /**
     * Static nested class, so it can be built before any ReqJkfwTab exists and attached
     * afterwards.
     */
    public static class SearchData implements Serializable {
        private String gmeServiceid;
        /**
         * todayTime and mcoState are free strings; nothing here limits them to a date format or a
         * set of state codes.
         */
        private String todayTime;
        private String mcoState;
        private String gmeName;
        private String gmeDoctorid;
        public String getGmeServiceid() {
            return gmeServiceid;
        }

        public void setGmeServiceid(String gmeServiceid) {
            this.gmeServiceid = gmeServiceid;
        }

        public String getTodayTime() {
            return todayTime;
        }

        public void setTodayTime(String todayTime) {
            this.todayTime = todayTime;
        }

        public String getMcoState() {
            return mcoState;
        }

        public void setMcoState(String mcoState) {
            this.mcoState = mcoState;
        }

        public String getGmeName() {
            return gmeName;
        }

        public void setGmeName(String gmeName) {
            this.gmeName = gmeName;
        }

        public String getGmeDoctorid() {
            return gmeDoctorid;
        }

        public void setGmeDoctorid(String gmeDoctorid) {
            this.gmeDoctorid = gmeDoctorid;
        }
    }
}

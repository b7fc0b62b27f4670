/*
 * Paged request body for the disease list query. The paging fields come from BasePageData, and
 * value holds the search keyword, whose only field is the disease name.
 */
package com.veltaren.select.data;

import com.gallenix.common.data.BasePageData;

import java.io.Serializable;

/**
 * 病种列表查询
 */
public class ReqDisease extends BasePageData {
    private SearchData value; //query值为搜索关键字

    public SearchData getValue() {
        return value;
    }

    public void setValue(SearchData value) {
        this.value = value;
    }

    /**
     * Serializable so the keyword object can be carried along with the request body.
     */
    public static class SearchData implements Serializable {
        private String disname;//病种名字

        public String getDisname() {
            return disname;
        }

        public void setDisname(String disname) {
            this.disname = disname;
        }
    }
}

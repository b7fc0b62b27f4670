/*
 * Paged request body for a hospital search. It pairs BasePageData's paging fields with a value
 * holding the region ids and the hospital name to filter by.
 */
package com.veltaren.select.data;

import com.gallenix.common.data.BasePageData;

import java.io.Serializable;

public class ReqHospital extends BasePageData {
    private SearchData value; //query值为搜索关键字

    public SearchData getValue() {
        return value;
    }

    public void setValue(SearchData value) {
        this.value = value;
    }

    /**
     * Both filters are plain strings. hosAddressIds carries the region ids in a single string, so
     * several ids must already be combined into one value before it is set.
     */
    public static class SearchData implements Serializable {
            private String hosAddressIds;//省市直辖市ids
            private String hosName; //医院名称

        public String getHosAddressIds() {
            return hosAddressIds;
        }

        public void setHosAddressIds(String hosAddressIds) {
            this.hosAddressIds = hosAddressIds;
        }

        public String getHosName() {
            return hosName;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }
    }
}

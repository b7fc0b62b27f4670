/*
 * Nested holders for a province and city list: each Province has a label and CityBean children,
 * each with a label and a value; only getters.
 */
package com.veltaren.select.data;

import java.util.List;

public class ProvinceCityJsonData {
    public static class Province {
        private String label;
        private List<CityBean> children;

        public String getLabel() {
            return label;
        }

        public List<CityBean> getChildren() {
            return children;
        }

        /**
         * CityItemLocalAdapter shows only the label.
         */
        public static class CityBean {
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}

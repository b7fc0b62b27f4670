/*
 * Serializable holder with two empty nested types and CityData, an id and name pair.
 */
package com.veltaren.select.data;

import java.io.Serializable;

public class ResCityData implements Serializable {
    public static class ProvinceData implements Serializable {
    }

    public static class AreaData implements Serializable {
    }

    /**
     * An inner, not static, class: creating a CityData needs an enclosing ResCityData instance.
     */
    public class CityData implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

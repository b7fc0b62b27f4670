/*
 * Serializable holder for a single public, mutable string value.
 */
package com.gallenix.common.data;

import java.io.Serializable;

public class BundleData implements Serializable {
    public String value;

    public BundleData(String value) {
        this.value = value;
    }
}

/*
 * A mutable pair of float weights, minWeight and maxWeight, both 0 until set. The setters store
 * values as given, with no ordering or range check.
 */
package com.elrivia.help.activity.external.hospital.function.pressure.impl;

public class NormalPersonWeightBean {
    private float maxWeight;
    private float minWeight;

    public float getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(float maxWeight) {
        this.maxWeight = maxWeight;
    }

    public float getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(float minWeight) {
        this.minWeight = minWeight;
    }
}

/*
 * Holds one nutrient entry as four strings: name, actual value, reMin and reMax. It has only
 * getters, so its fields are filled reflectively, for example when a response is parsed into it.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

public class NutrientItemBean {
    private String actualValue;
    private String reMax;
    private String reMin;
    private String name;

    public String getActualValue() {
        return actualValue;
    }

    public String getReMax() {
        return reMax;
    }

    public String getReMin() {
        return reMin;
    }

    public String getName() {
        return name;
    }
}

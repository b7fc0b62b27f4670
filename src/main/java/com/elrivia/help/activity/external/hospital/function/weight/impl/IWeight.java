/*
 * Read-only view of one weighing: date, time and two weight values.
 */
package com.elrivia.help.activity.external.hospital.function.weight.impl;

public interface IWeight {

    String getWeightDate();

    String getWeightTime();

    Double getWeightValue();

    Double getActualWeightValue();
}

/*
 * Lets different measurement records expose display strings the same way.
 */
package com.elrivia.help.activity.external.hospital.function.health.diary.impl;

public interface IHealthDetectBean {

    String getValue1();
    String getRecordTime();
    String getValue2();

}

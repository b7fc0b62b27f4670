/*
 * String codes "1" to "7" for each kind of group chat: platform, service, doctor-patient,
 * doctor-friend, collaboration, research and consultation. They are strings, so a check must use
 * equals on text such as "3", not integer equality.
 */
package com.hyphenate.easeui.ui.beans;

public class ClusterType {

    /** 平台群  */
    public static final String PLATFORM = "1";
    /** 服务群  */
    public static final String SERVICE = "2";
    /** 医患群  */
    public static final String DOCTOR_PATIENT = "3";
    /** 医友群 */
    public static final String DOCTOR_FRIEND = "4";
    /** 协作群 */
    public static final String COLLABORATION = "5";
    /** 科研群 */
    public static final String SCIENCE = "6";
    /** 会诊群 */
    public static final String CONSULTATION = "7";

}

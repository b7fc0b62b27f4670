/*
 * Builds the H5 page addresses as public fields of one lazily made instance, each field being the
 * base address plus a fixed page path. The base is Constants.server() with "h5/" added, held in a
 * static field. build() fills every field from that base, first in the constructor and again from
 * changeEnvironment once the base has been read anew. Callers that copied a field before that call
 * keep the older address, because the fields are plain strings.
 */
package com.elrivia.help;

/**
 * H5 page addresses, all under {@link #getBaseH5()}. Addresses that end with "?" take their query
 * parameters appended directly.
 */
public class H5parameter {
    /**
     * Made by the first getInstance call, which Constants also makes while initialising its H5
     * field.
     */
    private static H5parameter instance;
    private static String baseH5 = Constants.server() + "h5/";

    public String About;
    public String XIEYI;
    public String FWXY;
    public String FWJS;
    public String XMGC;
    public String PDF;
    public String REPORT;
    public String COMMUNITY_POST;
    public String COMMUNITY_DESC;
    public String COURSE_DESC;
    public String SERVICE_DETAIL;
    public String SERVICE_CONTENT_BASE;
    public String HEALTH_SERVICE_DETAIL;
    public String HEALTH_SERVICE_BASEINFO;
    public String HEALTH_PLAN_PDF;
    public String HEALTH_PLAN_SCALE;
    public String SCREEN_SCALE;
    public String REMOTE_MONITORING;
    public String REMOTE_CONSULTATION_FUNCTION_DESCRIPTION;
    public String MED_REMOTE_CONSUL;
    public String MEDICAL_ASSOCIATION_PROFILE;
    public String PATIENT_COMMUNITY_DETAILS_BASIC;
    public String PATIENT_COMMUNITY_DETAILS_DESC;
    public String PATIENT_COMMUNITY_DETAILS_SERVICE;
    public String PATIENT_DIARY_ADULT;
    public String PATIENT_DIARY_CHILD;
    public String PATIENT_HEALTH_PLAN;
    public String PATIENT_INFO_EDIT;
    public String PATIENT_INTERROGATION;
    public String PATIENT_ORDER;
    public String PATIENT_OUT;
    public String PATIENT_REPORT;

    private H5parameter() {
        build();
    }

    /**
     * Synchronized, so two threads asking at once cannot each make an instance and read different
     * field sets.
     */
    public static synchronized H5parameter getInstance() {
        if (instance == null) {
            instance = new H5parameter();
        }
        return instance;
    }

    public static String getBaseH5() {
        return baseH5;
    }

    /**
     * Production and test builds share the one configured server, so both rebuild the same
     * addresses.
     */
    public void changeEnvironment(boolean isProduct) {
        // Reads the "doctor.server" system property again, so a value set after class loading
        // takes effect here, then rebuilds every field from the new base.
        baseH5 = Constants.server() + "h5/";
        build();
    }

    private void build() {
        About = baseH5 + "about.html";
        XIEYI = baseH5 + "xieyi.html";
        FWXY = baseH5 + "fwxy.html";
        FWJS = baseH5 + "fwjs.html";
        XMGC = baseH5 + "xmgc.html?";
        PDF = baseH5 + "pdf.html?";
        REPORT = baseH5 + "report.html?";
        COMMUNITY_POST = baseH5 + "community/post.html?";
        COMMUNITY_DESC = baseH5 + "community/desc.html?";
        COURSE_DESC = baseH5 + "course/desc.html?";
        SERVICE_DETAIL = baseH5 + "service/detail.html?";
        SERVICE_CONTENT_BASE = baseH5 + "service/content/";
        HEALTH_SERVICE_DETAIL = baseH5 + "healthService/detail.html?";
        // This address already carries one query parameter, so anything appended to it needs a
        // leading "&" rather than a bare parameter.
        HEALTH_SERVICE_BASEINFO = baseH5 + "healthService/baseInfo.html?from=doctor";
        HEALTH_PLAN_PDF = baseH5 + "healthPlan/pdf.html?";
        HEALTH_PLAN_SCALE = baseH5 + "healthPlan/scale.html?";
        SCREEN_SCALE = baseH5 + "screen/scale.html?";
        REMOTE_MONITORING = baseH5 + "remote/monitoring.html?";
        REMOTE_CONSULTATION_FUNCTION_DESCRIPTION = baseH5 + "remote/consultation/description.html?";
        MED_REMOTE_CONSUL = baseH5 + "med/remoteConsul.html?";
        MEDICAL_ASSOCIATION_PROFILE = baseH5 + "med/association/profile.html?";
        PATIENT_COMMUNITY_DETAILS_BASIC = baseH5 + "patient/community/basic.html?";
        PATIENT_COMMUNITY_DETAILS_DESC = baseH5 + "patient/community/desc.html?";
        PATIENT_COMMUNITY_DETAILS_SERVICE = baseH5 + "patient/community/service.html?";
        PATIENT_DIARY_ADULT = baseH5 + "patient/diary/adult.html?";
        PATIENT_DIARY_CHILD = baseH5 + "patient/diary/child.html?";
        PATIENT_HEALTH_PLAN = baseH5 + "patient/healthPlan.html?";
        PATIENT_INFO_EDIT = baseH5 + "patient/infoEdit.html?";
        PATIENT_INTERROGATION = baseH5 + "patient/interrogation.html?";
        PATIENT_ORDER = baseH5 + "patient/order.html?";
        PATIENT_OUT = baseH5 + "patient/out.html?";
        PATIENT_REPORT = baseH5 + "patient/report.html?";
    }
}

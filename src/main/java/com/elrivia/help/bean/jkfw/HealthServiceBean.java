/*
 * Describes one health service a doctor offers: price, period, category, state and head counts,
 * with plain getters and setters. It implements Serializable, and since every field is a String or
 * an int, instances can go through standard Java serialization as they are. The state and its
 * display name are set separately, so changing one does not update the other.
 */
package com.elrivia.help.bean.jkfw;

import java.io.Serializable;

/**
 * 健康服务
 *
 */
public class HealthServiceBean implements Serializable {
    private int caseNumber;
    /**
     * The price is text, so no currency or decimal parsing happens here.
     */
    private String gsrPrice;//价格
    /**
     * Nothing ties this count to totalNumber; a bean may hold 5 in service with a total of 3,
     * since each setter stores its value alone.
     */
    private int inServiceNumber;//服务中人数
    private String serviceCategory;
    private String serviceId;
    private String serviceName;
    private String servicePeriod;
    /**
     * Defaults to 0, so a bean whose state was never set reads as closed.
     */
    private int serviceState;//0关闭1开启
    private String serviceStateName;
    private int serviceType;
    private int totalNumber;//服务总人数

    public String getGsrPrice() {
        return gsrPrice;
    }

    public void setGsrPrice(String gsrPrice) {
        this.gsrPrice = gsrPrice;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceState() {
        return serviceState;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public String getServiceStateName() {
        return serviceStateName;
    }

    public void setServiceStateName(String serviceStateName) {
        this.serviceStateName = serviceStateName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getInServiceNumber() {
        return inServiceNumber;
    }

    public void setInServiceNumber(int inServiceNumber) {
        this.inServiceNumber = inServiceNumber;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(int caseNumber) {
        this.caseNumber = caseNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getServicePeriod() {
        return servicePeriod;
    }

    public void setServicePeriod(String servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

}

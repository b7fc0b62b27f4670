/*
 * Pairs a doctor id with a health service id as two plain strings, each with a getter and setter
 * and no checks.
 */
package com.elrivia.help.bean.doctor.service;

public class OpenParam {
	private String doctorId;//医生id
	private String healthServerId;//健康服务id
	public String getDoctorId() {
		return doctorId;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public String getHealthServerId() {
		return healthServerId;
	}
	public void setHealthServerId(String healthServerId) {
		this.healthServerId = healthServerId;
	}

}

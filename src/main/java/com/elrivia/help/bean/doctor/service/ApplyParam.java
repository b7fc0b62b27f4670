/*
 * Carries the four values of a service application as plain strings, each with a getter and setter
 * and no validation, so any field never set stays null.
 */
package com.elrivia.help.bean.doctor.service;

public class ApplyParam {
	private String doctorId;//医生id
	private String serDetail;// 服务内容
	private String serName;// 服务名称
	/**
	 * Kept as text, so no date format is checked or parsed here.
	 */
	private String startDate;// 提交时间
	public String getDoctorId() {
		return doctorId;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public String getSerDetail() {
		return serDetail;
	}
	public void setSerDetail(String serDetail) {
		this.serDetail = serDetail;
	}
	public String getSerName() {
		return serName;
	}
	public void setSerName(String serName) {
		this.serName = serName;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
}

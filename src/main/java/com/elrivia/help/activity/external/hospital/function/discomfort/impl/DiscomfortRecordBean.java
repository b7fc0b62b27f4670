/*
 * Holds one discomfort record as returned by getDiscomfortRecord. The activity's list adapter
 * reads physicalTime, physicalSymptomDesc and physicalImages, and it accepts both a null and an
 * empty image list.
 */
package com.elrivia.help.activity.external.hospital.function.discomfort.impl;

import java.util.List;

/**
 * 生理不适记录实体类 - DiscomfortRecordBean.java
 */
public class DiscomfortRecordBean {

	private String physicalId;
	private String custId;
	private String physicalDate;
	/**
	 * Shown as-is in the tvTime text view, with no parsing or formatting.
	 */
	private String physicalTime;
	private String physicalSymptom;
	/**
	 * Shown as-is in the tvContent2 text view.
	 */
	private String physicalSymptomDesc;
	private String physicalImage;
	private List<String> physicalSymptoms;
	/**
	 * May be null or empty, in which case the row hides its image grid. Each entry is passed to
	 * Glide as a load source, and the whole list is handed to the preview screen.
	 */
	private List<String> physicalImages;

	public String getPhysicalId() {
		return physicalId;
	}

	public void setPhysicalId(String physicalId) {
		this.physicalId = physicalId;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getPhysicalDate() {
		return physicalDate;
	}

	public void setPhysicalDate(String physicalDate) {
		this.physicalDate = physicalDate;
	}

	public String getPhysicalTime() {
		return physicalTime;
	}

	public void setPhysicalTime(String physicalTime) {
		this.physicalTime = physicalTime;
	}

	public String getPhysicalSymptom() {
		return physicalSymptom;
	}

	public void setPhysicalSymptom(String physicalSymptom) {
		this.physicalSymptom = physicalSymptom;
	}

	public String getPhysicalSymptomDesc() {
		return physicalSymptomDesc;
	}

	public void setPhysicalSymptomDesc(String physicalSymptomDesc) {
		this.physicalSymptomDesc = physicalSymptomDesc;
	}

	public String getPhysicalImage() {
		return physicalImage;
	}

	public void setPhysicalImage(String physicalImage) {
		this.physicalImage = physicalImage;
	}

	public List<String> getPhysicalSymptoms() {
		return physicalSymptoms;
	}

	public void setPhysicalSymptoms(List<String> physicalSymptoms) {
		this.physicalSymptoms = physicalSymptoms;
	}

	public List<String> getPhysicalImages() {
		return physicalImages;
	}

	public void setPhysicalImages(List<String> physicalImages) {
		this.physicalImages = physicalImages;
	}
}

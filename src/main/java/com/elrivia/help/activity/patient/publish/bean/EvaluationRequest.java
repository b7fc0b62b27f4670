/*
 * Request bean carrying an assessment name and category as plain strings, with three public string
 * constants for type codes that nothing in this class reads.
 */
package com.elrivia.help.activity.patient.publish.bean;

public class EvaluationRequest
{
	public static final String TYPE_CHILD = "1";
	public static final String TYPE_MOTHER = "2";
	public static final String TYPE_ALL = "";
	public String getAssessName() {
		return assessName;
	}

	public void setAssessName(String assessName) {
		this.assessName = assessName;
	}

	public String getAssessCategory() {
		return assessCategory;
	}

	public void setAssessCategory(String assessCategory) {
		this.assessCategory = assessCategory;
	}

	private String assessName;
	private String assessCategory;
}

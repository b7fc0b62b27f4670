/*
 * Holds a list of health service entries together with one service type code and its display text
 * for the whole list. The outer type fields and each entry's own type fields are separate values,
 * and nothing here keeps them in agreement.
 */
package com.elrivia.help.bean.doctor.service;

import java.util.List;

public class HealthServiceListBean {
	/**
	 * Null until set; the setter stores the caller's list reference and the getter returns that
	 * same reference, so later changes to the list show through.
	 */
	private List<ListBean> list;

	/**
	 * An int that has not been set reads as 0, which is neither of the two listed codes.
	 */
	private int heaType;//健康服务类型 1增值，2高级
	private String heaTypeView;//健康服务类型

	
	public int getHeaType() {
		return heaType;
	}

	public void setHeaType(int heaType) {
		this.heaType = heaType;
	}

	public String getHeaTypeView() {
		return heaTypeView;
	}

	public void setHeaTypeView(String heaTypeView) {
		this.heaTypeView = heaTypeView;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public static class ListBean {
		private String heaAbstract;//健康服务摘要

		private String heaId;//健康服务id

		private String heaName;//健康服务名称

		private String heaPeriod;//服务期限

		private String heaPrice;//服务价格



		private int heaType;//健康服务类型 1增值，2高级

		private String heaTypeView;//健康服务类型
		
		/**
		 * Defaults to 0, so an entry whose flag is never set reads as not opened.
		 */
		private int isOpen;//是否开通 1已开通/0未开通
		
		

		public String getHeaAbstract() {
			return heaAbstract;
		}

		public void setHeaAbstract(String heaAbstract) {
			this.heaAbstract = heaAbstract;
		}

		public String getHeaId() {
			return heaId;
		}

		public void setHeaId(String heaId) {
			this.heaId = heaId;
		}

		public String getHeaName() {
			return heaName;
		}

		public void setHeaName(String heaName) {
			this.heaName = heaName;
		}

		public String getHeaPeriod() {
			return heaPeriod;
		}

		public void setHeaPeriod(String heaPeriod) {
			this.heaPeriod = heaPeriod;
		}

		public String getHeaPrice() {
			return heaPrice;
		}

		public void setHeaPrice(String heaPrice) {
			this.heaPrice = heaPrice;
		}

		public int getHeaType() {
			return heaType;
		}

		public void setHeaType(int heaType) {
			this.heaType = heaType;
		}

		public String getHeaTypeView() {
			return heaTypeView;
		}

		public void setHeaTypeView(String heaTypeView) {
			this.heaTypeView = heaTypeView;
		}

		public int getIsOpen() {
			return isOpen;
		}

		public void setIsOpen(int isOpen) {
			this.isOpen = isOpen;
		}
		
		
	}
}

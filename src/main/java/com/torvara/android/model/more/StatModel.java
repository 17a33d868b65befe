/*
 * Pairs a TrackingPage value with its name plus optional ids, filling the name from the enum or
 * the enum from the name.
 */
package com.torvara.android.model.more;

import unnamed.BaseModel;
import unnamed.TrackingPage;

/**
 * 页面统计实体
 */
public class StatModel extends BaseModel {

	public static final long serialVersionUID = 1L;
	/**
	 * 枚举值
	 */
	public TrackingPage analysisEnum;

	/**
	 * 页面名称
	 */
	public String pageName;

	/**
	 * 附带的id
	 */
	public String[] ids;

	public StatModel() {
	}

	public StatModel(TrackingPage analysisEnum) {
		this.analysisEnum = analysisEnum;
		// A null enum leaves pageName null.
		if(null != analysisEnum){
			this.pageName = analysisEnum.name();
		}
	}

	/**
	 * Stores the varargs array itself; a call with no ids gives an empty array, not null.
	 */
	public StatModel(TrackingPage analysisEnum, String... ids) {
		this.analysisEnum = analysisEnum;
		this.ids = ids;
		if(null != analysisEnum){
			this.pageName = analysisEnum.name();
		}
	}

	/**
	 * Linear, case-sensitive scan of TrackingPage names; no match or a null pageName leaves
	 * analysisEnum null.
	 */
	public StatModel(String pageName) {
		this.pageName = pageName;

		TrackingPage[] values = TrackingPage.values();
		for (TrackingPage trackingPage : values) {
			if (trackingPage.name().equals(pageName)) {
				this.analysisEnum = trackingPage;
				break;
			}
		}
	}

}

package com.torvara.android.model.hotel;

import unnamed.BaseModel;

/**
 * One entry of a hotel menu; the subclasses add the dishes in their own shape.
 */
// HANDEDITED
public class MenuItem extends BaseModel {
	public String series = "";

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}
}

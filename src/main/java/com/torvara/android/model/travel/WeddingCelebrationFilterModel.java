/*
 * Holds six lists of SearchTag filter options: two under the sj prefix for price and sort, and
 * four under zp for color, price, sort and style. It shares the sjPriceList and sjSortList names
 * with TravelFilterModel but is a separate class, so neither can stand in for the other. Every
 * list is null until its setter runs, and each getter returns the stored reference.
 */
package com.torvara.android.model.travel;

import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;

import unnamed.BaseModel;

public class WeddingCelebrationFilterModel extends BaseModel {

	public ArrayList<SearchTag> sjPriceList;
	public ArrayList<SearchTag> sjSortList;
	/**
	 * The zp group keeps its own price and sort lists, apart from the sj ones.
	 */
	public ArrayList<SearchTag> zpColorList;
	public ArrayList<SearchTag> zpPriceList;
	public ArrayList<SearchTag> zpSortList;
	public ArrayList<SearchTag> zpStyleList;

	public ArrayList<SearchTag> getSjPriceList() {
		return sjPriceList;
	}

	public ArrayList<SearchTag> getSjSortList() {
		return sjSortList;
	}

	public ArrayList<SearchTag> getZpColorList() {
		return zpColorList;
	}

	public ArrayList<SearchTag> getZpPriceList() {
		return zpPriceList;
	}

	public ArrayList<SearchTag> getZpSortList() {
		return zpSortList;
	}

	public ArrayList<SearchTag> getZpStyleList() {
		return zpStyleList;
	}

	public void setSjPriceList(ArrayList<SearchTag> sjPriceList) {
		this.sjPriceList = sjPriceList;
	}

	public void setSjSortList(ArrayList<SearchTag> sjSortList) {
		this.sjSortList = sjSortList;
	}

	public void setZpColorList(ArrayList<SearchTag> zpColorList) {
		this.zpColorList = zpColorList;
	}

	public void setZpPriceList(ArrayList<SearchTag> zpPriceList) {
		this.zpPriceList = zpPriceList;
	}

	public void setZpSortList(ArrayList<SearchTag> zpSortList) {
		this.zpSortList = zpSortList;
	}

	public void setZpStyleList(ArrayList<SearchTag> zpStyleList) {
		this.zpStyleList = zpStyleList;
	}
}

/*
 * Pairs two SearchTag lists, destinations and sort rules, as a smaller filter set than
 * TravelFilterModel. Both lists are null until set, and the getters return the stored references.
 */
package com.torvara.android.model.travel;

import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;

import unnamed.BaseModel;

public class TravelFilterTag extends BaseModel{

	public ArrayList<SearchTag> dests;
	public ArrayList<SearchTag> sortRules;
	public ArrayList<SearchTag> getDests() {
		return dests;
	}
	public ArrayList<SearchTag> getSortRules() {
		return sortRules;
	}
	public void setDests(ArrayList<SearchTag> dests) {
		this.dests = dests;
	}
	public void setSortRules(ArrayList<SearchTag> sortRules) {
		this.sortRules = sortRules;
	}
}

/*
 * Holds ten lists of SearchTag filter options, grouped by the prefixes sj, tx and zp. Within each
 * group the lists cover destinations, prices, sort orders, services, types or page types: sj has
 * four lists, tx has four and zp has two. Getters return the stored list itself, so a caller that
 * edits it changes this model. None of the lists is initialised, so each is null until its setter
 * runs.
 */
package com.torvara.android.model.travel;

import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;

import unnamed.BaseModel;

public class TravelFilterModel extends BaseModel {
	public ArrayList<SearchTag> sjDestList;
	public ArrayList<SearchTag> sjPriceList;
	public ArrayList<SearchTag> sjSortList;
	public ArrayList<SearchTag> sjServiceList;// 服务列表
	/**
	 * The tx group has a type list where the sj group has a service list.
	 */
	public ArrayList<SearchTag> txDestList;
	public ArrayList<SearchTag> txPriceList;
	public ArrayList<SearchTag> txSortList;
	public ArrayList<SearchTag> txTypeList;
	/**
	 * The zp group has only a destination list and a page-type list, with no price or sort
	 * options.
	 */
	public ArrayList<SearchTag> zpDestList;
	public ArrayList<SearchTag> zpPageTypeList;

	public ArrayList<SearchTag> getSjDestList() {
		return sjDestList;
	}

	public ArrayList<SearchTag> getSjPriceList() {
		return sjPriceList;
	}

	public ArrayList<SearchTag> getSjSortList() {
		return sjSortList;
	}

	public ArrayList<SearchTag> getSjServiceList() {
		return sjServiceList;
	}

	public ArrayList<SearchTag> getTxDestList() {
		return txDestList;
	}

	public ArrayList<SearchTag> getTxPriceList() {
		return txPriceList;
	}

	public ArrayList<SearchTag> getTxSortList() {
		return txSortList;
	}

	public ArrayList<SearchTag> getTxTypeList() {
		return txTypeList;
	}

	public ArrayList<SearchTag> getZpDestList() {
		return zpDestList;
	}

	public ArrayList<SearchTag> getZpPageTypeList() {
		return zpPageTypeList;
	}

	public void setSjDestList(ArrayList<SearchTag> sjDestList) {
		this.sjDestList = sjDestList;
	}

	public void setSjPriceList(ArrayList<SearchTag> sjPriceList) {
		this.sjPriceList = sjPriceList;
	}

	public void setSjSortList(ArrayList<SearchTag> sjSortList) {
		this.sjSortList = sjSortList;
	}

	public void setSjServiceList(ArrayList<SearchTag> sjServiceList) {
		this.sjServiceList = sjServiceList;
	}

	public void setTxDestList(ArrayList<SearchTag> txDestList) {
		this.txDestList = txDestList;
	}

	public void setTxPriceList(ArrayList<SearchTag> txPriceList) {
		this.txPriceList = txPriceList;
	}

	public void setTxSortList(ArrayList<SearchTag> txSortList) {
		this.txSortList = txSortList;
	}

	public void setTxTypeList(ArrayList<SearchTag> txTypeList) {
		this.txTypeList = txTypeList;
	}

	public void setZpDestList(ArrayList<SearchTag> zpDestList) {
		this.zpDestList = zpDestList;
	}

	public void setZpPageTypeList(ArrayList<SearchTag> zpPageTypeList) {
		this.zpPageTypeList = zpPageTypeList;
	}
}

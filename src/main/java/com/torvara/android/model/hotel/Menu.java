/*
 * Holds one hotel menu: name, year, price, remark, type, an English name, and a list of MenuItem
 * entries as its content. Strings default to "" and the content to an empty list. Getters and
 * setters act on the fields directly.
 */
package com.torvara.android.model.hotel;

import java.util.ArrayList;

import unnamed.BaseModel;

/**
 * 酒店菜单实体
 */
public class Menu extends BaseModel{
	public String nName = "";
	public String nYear = "";
	public ArrayList<MenuItem> mContent = new ArrayList<MenuItem>();
	public String nPrice = "";
	public String nRemark = "";
	public String nType = "";
	public String nEnglish = "";
	public Menu() {
		super();
	}
	/**
	 * Content comes third, and remark is passed before price, which differs from the field order.
	 * Because the strings share one type, a misordered call still compiles.
	 */
	public Menu(String nName, String nYear, ArrayList<MenuItem> mContent,
			String nRemark, String nPrice, String nType,String nEnglish) {
		super();
		this.nName = nName;
		this.nYear = nYear;
		this.mContent = mContent;
		this.nRemark = nRemark;
		this.nPrice = nPrice;
		this.nType = nType;
		this.nEnglish = nEnglish;
	}
	public ArrayList<MenuItem> getContent() {
		return mContent;
	}
	public String getEnglish() {
		return nEnglish;
	}
	public String getName() {
		return nName;
	}
	public String getPrice() {
		return nPrice;
	}
	public String getRemark() {
		return nRemark;
	}
	public String getType() {
		return nType;
	}
	public String getYear() {
		return nYear;
	}
	public void setContent(ArrayList<MenuItem> mContent) {
		this.mContent = mContent;
	}
	public void setEnglish(String nEnglish) {
		this.nEnglish = nEnglish;
	}
	public void setName(String nName) {
		this.nName = nName;
	}
	public void setPrice(String nPrice) {
		this.nPrice = nPrice;
	}
	public void setRemark(String nRemark) {
		this.nRemark = nRemark;
	}
	public void setType(String nType) {
		this.nType = nType;
	}
	public void setYear(String nYear) {
		this.nYear = nYear;
	}
	/**
	 * Prints every field except nEnglish. Content appears through the list's own toString, which
	 * calls each MenuItem's toString.
	 */
	@Override
	public String toString() {
		return "Menu [nName=" + nName + ", nYear=" + nYear + ", mContent="
				+ mContent + ", nPrice=" + nPrice + ", nRemark=" + nRemark
				+ ",nType=" + nType + "]";
	}
}

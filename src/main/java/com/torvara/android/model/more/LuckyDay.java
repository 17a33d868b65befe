/*
 * Holds eight string fields describing one date, each defaulting to "" so a no-arg instance never
 * returns null. It offers a full-field constructor, getters and setters, a shallow clone and a
 * toString that lists every field.
 */
package com.torvara.android.model.more;

import unnamed.BaseModel;

public class LuckyDay extends BaseModel {
	public static final long serialVersionUID = 1L;
	public String date = "";
	public String nongli = "";
	public String yi = "";
	public String ji = "";
	public String chong = "";
	public String wuxing ="";
	public String pengzu="";
	public String cisui = "";

	public LuckyDay() {
	}

	/**
	 * Stores arguments as given, so a null argument replaces the "" default for that field.
	 */
	public LuckyDay(String date, String nongli, String yi, String ji,
			String chong, String wuxing, String pengzu, String cisui) {
		this.date = date;
		this.nongli = nongli;
		this.yi = yi;
		this.ji = ji;
		this.chong = chong;
		this.wuxing = wuxing;
		this.pengzu = pengzu;
		this.cisui = cisui;
	}

	/**
	 * A blank LuckyDay is built first, so if super.clone() throws, the stack trace is printed and
	 * that default instance, with every field "", is returned in place of a copy. Because the
	 * catch takes every Exception, the declared CloneNotSupportedException never leaves this
	 * method.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		LuckyDay luckyDay = new LuckyDay();
		try {
			luckyDay = (LuckyDay) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return luckyDay;
	}

	public String getChong() {
		return chong;
	}

	public String getCisui() {
		return cisui;
	}

	public String getDate() {
		return date;
	}

	public String getJi() {
		return ji;
	}

	public String getNongli() {
		return nongli;
	}

	public String getPengzu() {
		return pengzu;
	}

	public String getWuxing() {
		return wuxing;
	}

	public String getYi() {
		return yi;
	}

	public void setChong(String chong) {
		this.chong = chong;
	}

	public void setCisui(String cisui) {
		this.cisui = cisui;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setJi(String ji) {
		this.ji = ji;
	}

	public void setNongli(String nongli) {
		this.nongli = nongli;
	}

	public void setPengzu(String pengzu) {
		this.pengzu = pengzu;
	}

	public void setWuxing(String wuxing) {
		this.wuxing = wuxing;
	}

	public void setYi(String yi) {
		this.yi = yi;
	}

	@Override
	public String toString() {
		// Prints the fields in declaration order; a null field shows as "null".
		return "LuckyDay [date=" + date + ", nongli=" + nongli + ", yi=" + yi
				+ ", ji=" + ji + ", chong=" + chong + ", wuxing=" + wuxing
				+ ", pengzu=" + pengzu + ", cisui=" + cisui + "]";
	}
}

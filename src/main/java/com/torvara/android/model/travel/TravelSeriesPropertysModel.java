/*
 * Extends WeddingSeriesPropertysModel with five strings for a travel series: a ticket flag and
 * comment, a hotel flag and comment, and travelDestAll.
 */
package com.torvara.android.model.travel;

import com.torvara.android.model.wedding.WeddingSeriesPropertysModel;

public class TravelSeriesPropertysModel extends WeddingSeriesPropertysModel{
  /**
   * Unlike TravelModel, no method here converts these flags, so they stay raw text and each caller
   * must interpret them.
   */
  public String travelTicketFlag;
  public String travelTicketComment;
  public String travelHotelFlag;
  public String travelHotelComment;
  /**
   * Starts null like the other four fields, and the setter stores any string unchanged.
   */
  public String travelDestAll;
  
public String getTravelTicketFlag() {
	return travelTicketFlag;
}
public void setTravelTicketFlag(String travelTicketFlag) {
	this.travelTicketFlag = travelTicketFlag;
}
public String getTravelTicketComment() {
	return travelTicketComment;
}
public void setTravelTicketComment(String travelTicketComment) {
	this.travelTicketComment = travelTicketComment;
}
public String getTravelHotelFlag() {
	return travelHotelFlag;
}
public void setTravelHotelFlag(String travelHotelFlag) {
	this.travelHotelFlag = travelHotelFlag;
}
public String getTravelHotelComment() {
	return travelHotelComment;
}
public void setTravelHotelComment(String travelHotelComment) {
	this.travelHotelComment = travelHotelComment;
}
public String getTravelDestAll() {
	return travelDestAll;
}
public void setTravelDestAll(String travelDestAll) {
	this.travelDestAll = travelDestAll;
}

}

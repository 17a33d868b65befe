/*
 * Holds one flight leg as plain strings: the flight identifier, plus the city, time and airport of
 * the departure side (source) and of the arrival side (target). The public fields are also reached
 * through matching getters and setters. These pass values through unchanged, with no parsing or
 * checks, so times stay as text. Any field not set stays null.
 */
package com.torvara.android.model.honeymoon;

import unnamed.BaseModel;

/**
 * 航班实体
 */
public class FlightModel extends BaseModel {

	public String flight;
	public String sourceCity;
	public String targetCity;
	public String sourceTime;
	public String targetTime;
	public String sourceAirport;
	public String targetAirport;
	public String getFlight() {
		return flight;
	}
	public String getSourceAirport() {
		return sourceAirport;
	}
	public String getSourceCity() {
		return sourceCity;
	}
	public String getSourceTime() {
		return sourceTime;
	}
	public String getTargetAirport() {
		return targetAirport;
	}
	public String getTargetCity() {
		return targetCity;
	}
	public String getTargetTime() {
		return targetTime;
	}
	public void setFlight(String flight) {
		this.flight = flight;
	}
	public void setSourceAirport(String sourceAirport) {
		this.sourceAirport = sourceAirport;
	}
	public void setSourceCity(String sourceCity) {
		this.sourceCity = sourceCity;
	}
	public void setSourceTime(String sourceTime) {
		this.sourceTime = sourceTime;
	}
	public void setTargetAirport(String targetAirport) {
		this.targetAirport = targetAirport;
	}
	public void setTargetCity(String targetCity) {
		this.targetCity = targetCity;
	}
	public void setTargetTime(String targetTime) {
		this.targetTime = targetTime;
	}
	
}

/*
 * Holds three optional strings for a car search result: serviceTime, url and minPrice. The getters
 * and setters pass values straight through, and unset fields are null.
 */
package com.torvara.android.model.search;

public class CarSearchExtra {
	
	public String serviceTime; //提供服务时间
	public String url;
	public String minPrice;
	
	public String getMinPrice() {
		return minPrice;
	}
	public String getServiceTime() {
		return serviceTime;
	}
	public String getUrl() {
		return url;
	}
	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}
	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}
	public void setUrl(String url) {
		this.url = url;
	}

}

/*
 * Mutable record of a detail string, an integer order_from and a service type string, each exposed
 * both as a public field and through plain getters and setters.
 */
package com.torvara.android.model;

import unnamed.BaseModel;

public class LeadsModel extends BaseModel {

	public String detail;
	public int order_from;
	public String service_type;

	public String getDetail() {
		return detail;
	}

	public int getOrder_from() {
		return order_from;
	}

	public String getService_type() {
		return service_type;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setOrder_from(int order_from) {
		this.order_from = order_from;
	}

	public void setService_type(String service_type) {
		this.service_type = service_type;
	}

}

/*
 * Holds the six string fields of a pay request on top of whatever BasePayModel carries. Each
 * getter returns its field and each setter stores the given reference, with no checks or
 * conversion. contract_amount therefore stays text, and any parsing or validation falls to the
 * caller.
 */
package com.torvara.android.model.profile.order;

public class PayArgumentModel extends BasePayModel {
	public String common_id;
	public String product_name;
	public String order_id;
	public String service_type;
	public String seller_id;
	public String contract_amount;
	
	public String getCommon_id() {
		return common_id;
	}
	public String getContract_amount() {
		return contract_amount;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getProduct_name() {
		return product_name;
	}
	public String getSeller_id() {
		return seller_id;
	}
	public String getService_type() {
		return service_type;
	}
	public void setCommon_id(String common_id) {
		this.common_id = common_id;
	}
	public void setContract_amount(String contract_amount) {
		this.contract_amount = contract_amount;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}
	public void setService_type(String service_type) {
		this.service_type = service_type;
	}
	/**
	 * Builds a debug string from the six fields declared here only, in declaration order. A null
	 * field prints as the text null.
	 */
	@Override
	public String toString() {
		return "PayArgumentModel{common_id='" + common_id + "', product_name='"
				+ product_name + "', order_id='" + order_id + "', service_type='"
				+ service_type + "', seller_id='" + seller_id
				+ "', contract_amount='" + contract_amount + "'}";
	}
}

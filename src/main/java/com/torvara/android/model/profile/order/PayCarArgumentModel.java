/*
 * Carries the text fields of a car pay request, extending BasePayModel with an address, demand
 * date, coupon id, three overage amounts and the orderer's name and mobile. Every value is a
 * String passed through getters and setters without checks. Accessor names are camel case while
 * most fields are snake case, so for example setCouponId writes coupon_id and getOverRing reads
 * over_ring.
 */
package com.torvara.android.model.profile.order;

public class PayCarArgumentModel extends BasePayModel {
	public String address;
	public String demand_date; // 需求日期
	public String coupon_id; // 优惠券
	// 超出后钱数
	public String over_ring;
	public String over_mileage;
	public String over_time;

    /**
     * Both fields share one declaration. Each starts null until its setter runs.
     */
    public String orderName, orderMobile;

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderMobile() {
        return orderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        this.orderMobile = orderMobile;
    }

    public String getOverRing() {
		return over_ring;
	}

	public String getOverMileage() {
		return over_mileage;
	}

	public String getOverTime() {
		return over_time;
	}

	public String getAddress() {
		return address;
	}

	public String getCouponId() {
		return coupon_id;
	}

	public String getDemandDate() {
		return demand_date;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCouponId(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public void setDemandDate(String demand_date) {
		this.demand_date = demand_date;
	}

	public void setOverRing(String over_ring) {
		this.over_ring = over_ring;
	}

	public void setOverMileage(String over_mileage) {
		this.over_mileage = over_mileage;
	}

	public void setOverTime(String over_time) {
		this.over_time = over_time;
	}

	/**
	 * The debug string covers the address, date, coupon and overage fields. orderName and
	 * orderMobile are not printed.
	 */
	@Override
	public String toString() {
		return "PayCarArgumentModel{address='" + address + "', demand_date='"
				+ demand_date + "', coupon_id='" + coupon_id + "', over_ring='"
				+ over_ring + "', over_mileage='" + over_mileage + "', over_time='"
				+ over_time + "'}";
	}
}

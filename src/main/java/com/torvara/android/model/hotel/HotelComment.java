/*
 * Holds one hotel review: the reviewer's name and type, an overall rating, separate ratings for
 * environment, menu and service, the review text and its creation value. Every field is a string
 * defaulting to "". Ratings and the creation value are never parsed or range-checked here. The
 * no-argument constructor leaves everything empty for the setters to fill.
 */
package com.torvara.android.model.hotel;

import unnamed.BaseModel;

/**
 * 酒店评论实体
 */
public class HotelComment extends BaseModel{

	/**
	 * Serialization version number; changing it breaks reading previously serialized comments.
	 */
	public static final long serialVersionUID = 1L;
	public String user_name = "";
	public String user_type = "";
	public String total_rate = "";
	public String env_rate = "";
	public String menu_rate = "";
	public String service_rate = "";
	public String comment = "";
	public String created = "";
	public HotelComment() {
		super();
	}
	/**
	 * All eight parameters are strings, so a swapped pair compiles silently. The order is name,
	 * type, total, environment, menu and service ratings, text, created.
	 */
	public HotelComment(String user_name, String user_type, String total_rate,
			String env_rate, String menu_rate, String service_rate,
			String comment, String created) {
		super();
		this.user_name = user_name;
		this.user_type = user_type;
		this.total_rate = total_rate;
		this.env_rate = env_rate;
		this.menu_rate = menu_rate;
		this.service_rate = service_rate;
		this.comment = comment;
		this.created = created;
	}
	public String getComment() {
		return comment;
	}
	public String getCreated() {
		return created;
	}
	public String getEnv_rate() {
		return env_rate;
	}
	public String getMenu_rate() {
		return menu_rate;
	}
	public String getService_rate() {
		return service_rate;
	}
	public String getTotal_rate() {
		return total_rate;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getUser_type() {
		return user_type;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCreated(String created) {
		this.created = created;
	}
	public void setEnv_rate(String env_rate) {
		this.env_rate = env_rate;
	}
	public void setMenu_rate(String menu_rate) {
		this.menu_rate = menu_rate;
	}
	public void setService_rate(String service_rate) {
		
		this.service_rate = service_rate;
	}
	public void setTotal_rate(String total_rate) {
		
		this.total_rate = total_rate;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}
}

/*
 * Holds one service type choice: its key, an integer position, a display title and a description,
 * each stored and returned as given by plain accessors.
 */
package com.torvara.android.model.profile.order;

import unnamed.BaseModel;

/**
 *
 * 专业人员预约订单
 */
public class AppointmentServiceTypeModel extends BaseModel {

    public String serviceType;
    public int serviceTypePlace;
    /**
     * Typed as CharSequence, so it can hold styled text as well as a String; call toString on it
     * wherever a String is needed.
     */
    public CharSequence serviceTypeTitle;
    public String serviceTypeDescribe;

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeDescribe() {
        return serviceTypeDescribe;
    }

    public int getServiceTypePlace() {
        return serviceTypePlace;
    }

    public CharSequence getServiceTypeTitle() {
        return serviceTypeTitle;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeDescribe(String serviceTypeDescribe) {
        this.serviceTypeDescribe = serviceTypeDescribe;
    }

    public void setServiceTypePlace(int serviceTypePlace) {
        this.serviceTypePlace = serviceTypePlace;
    }

    public void setServiceTypeTitle(CharSequence serviceTypeTitle) {
        this.serviceTypeTitle = serviceTypeTitle;
    }
}

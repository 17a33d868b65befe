package com.torvara.android.model.profile.order;

/**
 * Payment arguments for a honeymoon or overseas wedding order: the common ones plus the departure.
 */
// HANDEDITED
public class HoneymoonPayModel extends BasePayModel {
    public String depart_date;
    public String depart_city;

    public String getDepart_date() {
        return depart_date;
    }

    public void setDepart_date(String depart_date) {
        this.depart_date = depart_date;
    }

    public String getDepart_city() {
        return depart_city;
    }

    public void setDepart_city(String depart_city) {
        this.depart_city = depart_city;
    }
}

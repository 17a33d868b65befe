package com.torvara.android.model.profile.order;

import java.util.ArrayList;
import unnamed.BaseModel;

/**
 * Wraps a list of appointments with the reply's code, msg and total.
 */
public class AppointmentOrderModel extends BaseModel {

    private String msg;
    private String code;
    /**
     * total is a string, and nothing here checks that it matches the size of appointmentModels.
     */
    private String total;
    private ArrayList<AppointmentModel> appointmentModels;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public ArrayList<AppointmentModel> getAppointmentModels() {
        return appointmentModels;
    }

    public void setAppointmentModels(ArrayList<AppointmentModel> appointmentModels) {
        this.appointmentModels = appointmentModels;
    }
}

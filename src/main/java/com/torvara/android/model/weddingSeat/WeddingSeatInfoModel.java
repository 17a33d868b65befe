package com.torvara.android.model.weddingSeat;

import java.util.List;
import unnamed.BaseModel;

public class WeddingSeatInfoModel extends BaseModel {

    private List<WeddingSeatModel> seatsListInfoList;
    private String wap_seat_url;
    private String groom_name;
    private String bride_name;


    public List<WeddingSeatModel> getSeatsListInfoList() {
        return seatsListInfoList;
    }

    public void setSeatsListInfoList(List<WeddingSeatModel> seatsListInfoList) {
        this.seatsListInfoList = seatsListInfoList;
    }

    public String getWap_seat_url() {
        return wap_seat_url;
    }

    public void setWap_seat_url(String wap_seat_url) {
        this.wap_seat_url = wap_seat_url;
    }

    public String getGroom_name() {
        return groom_name;
    }

    public void setGroom_name(String groom_name) {
        this.groom_name = groom_name;
    }

    public String getBride_name() {
        return bride_name;
    }

    public void setBride_name(String bride_name) {
        this.bride_name = bride_name;
    }
}

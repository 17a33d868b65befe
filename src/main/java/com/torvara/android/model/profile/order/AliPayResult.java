package com.torvara.android.model.profile.order;

import unnamed.BaseModel;

public class AliPayResult extends BaseModel {

    private String resultStatus;
    private String memo;


    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}

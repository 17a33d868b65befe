/*
 * Carries a result code as text, plus a nested Data holder for a coupon code and its password;
 * both classes only store and return what is set.
 */
package com.torvara.android.model.pay;

import unnamed.BaseModel;

/**
 * <p>1:成功</p>
 * <p>0:失败</p>
 */
public class CouponMsgModel extends BaseModel{

    /**
     * 响应码
     */
    public String code;

    /**
     * Returns the code as a String, so a check against the documented values must compare text
     * such as "1", not a number.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class  Data extends BaseModel{

        public String coupon_code;
        public String coupon_pwd;

        public String getCoupon_code() {
            return coupon_code;
        }

        public String getCoupon_pwd() {
            return coupon_pwd;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public void setCoupon_pwd(String coupon_pwd) {
            this.coupon_pwd = coupon_pwd;
        }
    }
}

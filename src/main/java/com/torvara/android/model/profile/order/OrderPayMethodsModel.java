/*
 * Lists the available payment methods by key, each mapped to a MethodModel, together with the key
 * of the default method.
 */
package com.torvara.android.model.profile.order;

import java.util.HashMap;
import unnamed.BaseModel;

// HANDEDITED
public class OrderPayMethodsModel extends BaseModel {

    /**
     * The getter returns this same map object and the setter stores the caller's map without
     * copying.
     */
    private HashMap<String, OrderPayMethodsModel.MethodModel> payMethods;
    /**
     * Nothing checks that defaultMethod is one of the keys in payMethods, so a lookup with it may
     * return null.
     */
    private String defaultMethod;


    public HashMap<String, OrderPayMethodsModel.MethodModel> getPayMethods() {
        return payMethods;
    }


    public void setPayMethods(HashMap<String, OrderPayMethodsModel.MethodModel> payMethods) {

        this.payMethods = payMethods;

    }

    public String getDefaultMethod() {
        return defaultMethod;
    }

    public void setDefaultMethod(String defaultMethod) {
        this.defaultMethod = defaultMethod;
    }

    /**
     * Describes one payment method by its name and remark and an availability flag.
     */
    public static class MethodModel extends BaseModel {
        private String name;
        private String remark;
        /**
         * isAvailable is a string rather than a boolean, so callers compare its text and must
         * handle null.
         */
        private String isAvailable;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }
    }
}

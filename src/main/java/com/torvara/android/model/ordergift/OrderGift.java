/*
 * Collects one order-gift application in a single flat bean. It holds the hotel and appointment it
 * refers to, the applicant's identity and uploaded images, the booked desks with their price, a
 * delivery address, and the status and messages that come back. Every field has a plain getter and
 * setter except expressNumber, which can only be set. No method validates, converts or links one
 * field to another, so callers must keep related values consistent themselves.
 */
package com.torvara.android.model.ordergift;

import unnamed.BaseModel;

public class OrderGift extends BaseModel {

    /**
     * hotelName, hotelId and hotelImage describe the hotel, and appointId names the appointment
     * the gift is claimed against.
     */
    private String hotelName;
    private String appointId;
    /**
     * The applicant's name, phone number and identity number are kept as separate strings. Nothing
     * in this class checks their format or length.
     */
    private String userName;
    private String phoneNumber;
    private String userIdNumber;
    /**
     * userIdImage and orderImage hold each image as a string reference, not as image data.
     */
    private String userIdImage;
    private String orderImage;
    /**
     * deskCount, deskPrice and totalAmount are all strings. Nothing here computes totalAmount from
     * deskCount and deskPrice, so a caller that changes one must update the others and parse the
     * numbers itself.
     */
    private String deskCount;
    private String deskPrice;
    private String totalAmount;
    /**
     * date and city are free text and are never parsed in this class.
     */
    private String date;
    private String city;
    /**
     * The consignee fields (name, address, remarks, phone and region) make up the delivery
     * address. They stand apart from the applicant's own name and phone, which may differ.
     */
    private String consigneeName;
    private String consigneeAddress;
    private String consigneeRemarks;
    /**
     * statusText and statusCode are set independently, so nothing keeps the text matching the
     * code. statusCode reads 0 until it is set.
     */
    private String statusText;
    private int statusCode;
    /**
     * message, messageDesc and statusReason are three separate strings. No method here combines
     * them or falls back from one to another.
     */
    private String message;
    private String messageDesc;
    private String statusReason;
    private String consigneePhone;
    private String hotelImage;
    /**
     * needAddress reads false until it is set, so a gift built without it looks as if no address
     * is needed.
     */
    private boolean needAddress;
    /**
     * applyId, orderId and hotelId are separate identifiers, and none of them is derived from
     * another.
     */
    private String applyId;
    private String consigneeRegion;
    private String orderId;
    private String hotelId;
    /**
     * expressNumber has a setter but no getter in this class.
     */
    private String expressNumber;


    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getAppointId() {
        return appointId;
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserIdNumber() {
        return userIdNumber;
    }

    public void setUserIdNumber(String userIdNumber) {
        this.userIdNumber = userIdNumber;
    }

    public String getUserIdImage() {
        return userIdImage;
    }

    public void setUserIdImage(String userIdImage) {
        this.userIdImage = userIdImage;
    }

    public String getOrderImage() {
        return orderImage;
    }

    public void setOrderImage(String orderImage) {
        this.orderImage = orderImage;
    }

    public String getDeskCount() {
        return deskCount;
    }

    public void setDeskCount(String deskCount) {
        this.deskCount = deskCount;
    }

    public String getDeskPrice() {
        return deskPrice;
    }

    public void setDeskPrice(String deskPrice) {
        this.deskPrice = deskPrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeRemarks() {
        return consigneeRemarks;
    }

    public void setConsigneeRemarks(String consigneeRemarks) {
        this.consigneeRemarks = consigneeRemarks;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getHotelImage() {
        return hotelImage;
    }

    public void setHotelImage(String hotelImage) {
        this.hotelImage = hotelImage;
    }

    /**
     * Uses the "is" prefix, as the JavaBeans naming convention expects for a boolean getter.
     */
    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getConsigneeRegion() {
        return consigneeRegion;
    }

    public void setConsigneeRegion(String consigneeRegion) {
        this.consigneeRegion = consigneeRegion;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }
}

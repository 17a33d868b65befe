/*
 * Holds one ticket's details as strings. It covers the title, remark, content and status, two date
 * windows (one for the ticket, one for the activity), a code with its codeType and a separate
 * qrCode, and the times the ticket was claimed and used. Every field has a getter and setter
 * except getTicketTime and usedTime, which can only be set. No method parses the dates or relates
 * one field to another.
 */
package com.torvara.android.model.profile;

import unnamed.BaseModel;

public class TicketDetail extends BaseModel {

    private String title;
    private String remark;
    /**
     * The ticket window runs from ticketStartDate to ticketEndDate, and the activity window from
     * activityStartDate to activityEndDate. All four are text, and nothing here checks that a
     * start comes before its end.
     */
    private String ticketEndDate;
    /**
     * codeType, code and qrCode are independent strings, so setting one leaves the others
     * unchanged.
     */
    private String codeType;
    private String status;
    private String content;
    private String activityStartDate;
    private String activityEndDate;
    private String ticketStartDate;
    private String qrCode;
    private String code;
    /**
     * The field's own name begins with "get", so its setter is setGetTicketTime.
     */
    private String getTicketTime;
    private String usedTime;
    private String id;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTicketEndDate() {
        return ticketEndDate;
    }

    public void setTicketEndDate(String ticketEndDate) {
        this.ticketEndDate = ticketEndDate;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getTicketStartDate() {
        return ticketStartDate;
    }

    public void setTicketStartDate(String ticketStartDate) {
        this.ticketStartDate = ticketStartDate;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * getTicketTime and usedTime have setters only, so this class never reads either back.
     */
    public void setGetTicketTime(String getTicketTime) {
        this.getTicketTime = getTicketTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

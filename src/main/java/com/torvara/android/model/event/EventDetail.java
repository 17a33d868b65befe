/*
 * An event's details: image, title, body text, event and ticket-sale dates, remaining and total
 * counts, status, remark and id. Every value, counts and dates included, is a string stored and
 * returned without checks.
 */
package com.torvara.android.model.event;

import unnamed.BaseModel;

public class EventDetail extends BaseModel {

    private String imageUrl;
    private String title;
    private String content;
    /**
     * The event date pair and the ticket date pair are independent fields; nothing here checks
     * that a start comes before its end.
     */
    private String startDate;
    private String endDate;
    private String ticketStartDate;
    private String ticketEndDate;
    /**
     * remainedCount and count are strings, so a check such as remaining above zero needs
     * Integer.parseInt first, and a null value would make it throw NumberFormatException.
     */
    private String remainedCount;
    /**
     * status is a raw string with no mapping to display text here.
     */
    private String status;
    private String remark;
    private String id;
    /**
     * Stays apart from remainedCount; setting one never changes the other.
     */
    private String count;


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTicketStartDate() {
        return ticketStartDate;
    }

    public void setTicketStartDate(String ticketStartDate) {
        this.ticketStartDate = ticketStartDate;
    }

    public String getTicketEndDate() {
        return ticketEndDate;
    }

    public void setTicketEndDate(String ticketEndDate) {
        this.ticketEndDate = ticketEndDate;
    }

    public String getRemainedCount() {
        return remainedCount;
    }

    public void setRemainedCount(String remainedCount) {
        this.remainedCount = remainedCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

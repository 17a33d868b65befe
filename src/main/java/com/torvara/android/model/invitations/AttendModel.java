/*
 * One type serves both for a single entry (name, message, date, id, type, uid) and for a grouping
 * that holds three lists of the same type: attendModels, tbdModels and absentModels. A list
 * element is itself an AttendModel, so the structure can nest, and which fields are filled depends
 * on how the caller uses an instance. All values pass through the accessors unchanged.
 */
package com.torvara.android.model.invitations;

import java.util.List;
import unnamed.BaseModel;

public class AttendModel extends BaseModel {

    /**
     * Counts such as attend_number and sum_total are held as text; any arithmetic needs parsing by
     * the caller.
     */
    private String attend_number;
    /**
     * The three list fields are independent. Each stays null until its own setter runs and keeps
     * the list reference it is given.
     */
    private List<AttendModel> attendModels;
    private String name;
    private String message;
    private String date;
    private List<AttendModel> tbdModels;
    private List<AttendModel> absentModels;
    private String id;
    private String type;
    private String uid;
    private String sum_total;


    public String getAttend_number() {
        return attend_number;
    }

    public void setAttend_number(String attend_number) {
        this.attend_number = attend_number;
    }

    public List<AttendModel> getAttendModels() {
        return attendModels;
    }

    public void setAttendModels(List<AttendModel> attendModels) {
        this.attendModels = attendModels;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AttendModel> getTbdModels() {
        return tbdModels;
    }

    public void setTbdModels(List<AttendModel> tbdModels) {
        this.tbdModels = tbdModels;
    }

    public List<AttendModel> getAbsentModels() {
        return absentModels;
    }

    public void setAbsentModels(List<AttendModel> absentModels) {
        this.absentModels = absentModels;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSum_total(String sum_total) {
        this.sum_total = sum_total;
    }
}

/*
 * Holds the package details of a wedding photo series as plain text: dress counts, photo counts
 * and settings, staff services, bonus items and a free-form remark. Every field starts as an empty
 * string, so a new instance returns "" rather than null from each getter until a setter stores
 * something else. The getters and setters only read and write the public fields, with no checks or
 * conversion. Callers may also read or write the fields directly.
 */
package com.torvara.android.model.wedding;

import unnamed.BaseModel;

public class WeddingSeriesPropertysModel extends BaseModel {
    /**
     * Java serialization reads this value as the class's version id when an instance is
     * serialized. Keeping it fixed at 1 lets previously stored data still load after compatible
     * changes, while changing it makes older serialized instances fail to read.
     */
    public static final long serialVersionUID = 1l;

    /**
     * Counts are kept as strings, not numbers, so a value such as "2" must be parsed by whoever
     * needs arithmetic. Text that is not a number is stored without complaint.
     */
    public String bride_dress_num = "";//新娘装套数
    public String groom_dress_num = "";//新郎装套数
    public String dress_comment = "";//婚纱礼服
    /**
     * Basic and creative photo counts are separate strings and nothing here adds them. A total
     * such as 30 + 10 = 40 has to be computed by the caller after parsing each one.
     */
    public String photo_base_num = "";//拍照张数(基本)
    public String photo_design_num = "";//拍照张数(创意)
    public String photo_disk_num = "";//光盘数量
    public String photo_comment = "";//照片时段
    public String photo_outdoor = "";//外景搭配
    public String photo_indoor = "";//内景搭配
    public String photo_location = "";//拍摄地点
    /**
     * The service fields and the addition fields that follow hold display text only. None of them
     * is validated, trimmed or parsed by this class.
     */
    public String service_photograph = "";//摄影师
    public String service_markup = "";//造型师
    public String service_other = "";//其他服务
    public String addition_album = "";//赠送相册
    public String addition_photoframe = "";//赠送相框
    public String addition_comment = "";//其他赠品
    public String more_comment = "";//备注

    public String getAddition_album() {
        return addition_album;
    }

    public String getAddition_comment() {
        return addition_comment;
    }

    public String getAddition_photoframe() {
        return addition_photoframe;
    }

    public String getBride_dress_num() {
        return bride_dress_num;
    }

    public String getDress_comment() {
        return dress_comment;
    }

    public String getGroom_dress_num() {
        return groom_dress_num;
    }

    public String getMore_comment() {
        return more_comment;
    }

    public String getPhoto_base_num() {
        return photo_base_num;
    }

    public String getPhoto_comment() {
        return photo_comment;
    }

    public String getPhoto_design_num() {
        return photo_design_num;
    }

    public String getPhoto_disk_num() {
        return photo_disk_num;
    }

    public String getPhoto_indoor() {
        return photo_indoor;
    }

    public String getPhoto_location() {
        return photo_location;
    }

    public String getPhoto_outdoor() {
        return photo_outdoor;
    }

    public String getService_markup() {
        return service_markup;
    }

    public String getService_other() {
        return service_other;
    }

    public String getService_photograph() {
        return service_photograph;
    }

    /**
     * Each setter assigns its argument as given. Passing null replaces the empty-string default,
     * and the matching getter then returns null, so the "never null" default holds only until such
     * a call.
     */
    public void setAddition_album(String addition_album) {
        this.addition_album = addition_album;
    }

    public void setAddition_comment(String addition_comment) {
        this.addition_comment = addition_comment;
    }

    public void setAddition_photoframe(String addition_photoframe) {
        this.addition_photoframe = addition_photoframe;
    }

    public void setBride_dress_num(String bride_dress_num) {
        this.bride_dress_num = bride_dress_num;
    }

    public void setDress_comment(String dress_comment) {
        this.dress_comment = dress_comment;
    }

    public void setGroom_dress_num(String groom_dress_num) {
        this.groom_dress_num = groom_dress_num;
    }

    public void setMore_comment(String more_comment) {
        this.more_comment = more_comment;
    }

    public void setPhoto_base_num(String photo_base_num) {
        this.photo_base_num = photo_base_num;
    }

    public void setPhoto_comment(String photo_comment) {
        this.photo_comment = photo_comment;
    }

    public void setPhoto_design_num(String photo_design_num) {
        this.photo_design_num = photo_design_num;
    }

    public void setPhoto_disk_num(String photo_disk_num) {
        this.photo_disk_num = photo_disk_num;
    }

    public void setPhoto_indoor(String photo_indoor) {
        this.photo_indoor = photo_indoor;
    }

    public void setPhoto_location(String photo_location) {
        this.photo_location = photo_location;
    }

    public void setPhoto_outdoor(String photo_outdoor) {
        this.photo_outdoor = photo_outdoor;
    }

    public void setService_markup(String service_markup) {
        this.service_markup = service_markup;
    }

    public void setService_other(String service_other) {
        this.service_other = service_other;
    }

    public void setService_photograph(String service_photograph) {
        this.service_photograph = service_photograph;
    }


}

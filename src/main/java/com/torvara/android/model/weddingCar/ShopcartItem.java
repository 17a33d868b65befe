/*
 * Holds one wedding car cart line: a quantity, several price strings, the chosen colour, package
 * and service time type, and display fields such as cover, title and colour value. getUniqueId
 * joins four of these fields into one key for the line. The remaining members only store and
 * return what they were given, without checks or conversion.
 */
package com.torvara.android.model.weddingCar;

import unnamed.BaseModel;

public class ShopcartItem extends BaseModel {

    /**
     * count is an int that starts at 0, and setCount stores any value given, including zero or a
     * negative number.
     */
    private int count;
    /**
     * The price fields are kept as strings. Any arithmetic on them, such as applying
     * packageDiscount, has to parse them first and cope with null text.
     */
    private String price;
    private String outRingPrice;
    private String outMilesPrice;
    private String outTimePrice;
    private String packageDiscount;
    private String colorId;
    private String packageId;
    /**
     * headCar is false until it is set.
     */
    private boolean headCar;
    private String serviceTimeType;
    private String priceUnit;
    private String cover;
    private String title;
    private String typeName;
    private String colorValue;
    private String id;

    /**
     * One cart line per car, colour, package and service time: adding the same again raises the
     * count instead.
     */
    public String getUniqueId() {
        // Joins the four fields with underscores. For example, id "12", colorId "3", packageId "5"
        // and serviceTimeType "1" give "12_3_5_1". A null field is written out as the text "null",
        // so colorId null gives "12_null_5_1".
        return id + "_" + colorId + "_" + packageId + "_" + serviceTimeType;
    }


    public int getCount() {
        return count;
    }

    /**
     * No range check is made here; the value given is stored as it is.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOutRingPrice() {
        return outRingPrice;
    }

    public void setOutRingPrice(String outRingPrice) {
        this.outRingPrice = outRingPrice;
    }

    public String getOutMilesPrice() {
        return outMilesPrice;
    }

    public void setOutMilesPrice(String outMilesPrice) {
        this.outMilesPrice = outMilesPrice;
    }

    public String getOutTimePrice() {
        return outTimePrice;
    }

    public void setOutTimePrice(String outTimePrice) {
        this.outTimePrice = outTimePrice;
    }

    public String getPackageDiscount() {
        return packageDiscount;
    }

    public void setPackageDiscount(String packageDiscount) {
        this.packageDiscount = packageDiscount;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public boolean isHeadCar() {
        return headCar;
    }

    public void setHeadCar(boolean headCar) {
        this.headCar = headCar;
    }

    public String getServiceTimeType() {
        return serviceTimeType;
    }

    public void setServiceTimeType(String serviceTimeType) {
        this.serviceTimeType = serviceTimeType;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Carries a list of wedding-car listings together with total, a count that is set separately from
 * the list, so total need not equal weddingCarList.size(). The no-argument constructor leaves
 * total at 0 and the list null.
 */
package com.torvara.android.model.weddingCar;

import java.util.List;

import unnamed.BaseModel;

public class WeddingCarListModel extends BaseModel {

    public int total;
    public List<WeddingCar> weddingCarList;

    public WeddingCarListModel() {
    }

    public WeddingCarListModel(int total, List<WeddingCar> weddingCarList) {
        this.total = total;
        this.weddingCarList = weddingCarList;
    }

    public int getTotal() {
        return total;
    }

    public List<WeddingCar> getWeddingCarList() {
        return weddingCarList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWeddingCarList(List<WeddingCar> weddingCarList) {
        this.weddingCarList = weddingCarList;
    }

}

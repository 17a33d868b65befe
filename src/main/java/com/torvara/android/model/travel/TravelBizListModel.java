/*
 * Pairs a list of WeddingBizModel entries with an int total. The total is set on its own rather
 * than derived from the list's size, so the two can differ.
 */
package com.torvara.android.model.travel;

import com.torvara.android.model.wedding.WeddingBizModel;
import java.util.ArrayList;
import unnamed.BaseModel;

public class TravelBizListModel extends BaseModel {

    private ArrayList<WeddingBizModel> bizModels;
    private int total;


    public ArrayList<WeddingBizModel> getBizModels() {
        return bizModels;
    }

    public void setBizModels(ArrayList<WeddingBizModel> bizModels) {
        this.bizModels = bizModels;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

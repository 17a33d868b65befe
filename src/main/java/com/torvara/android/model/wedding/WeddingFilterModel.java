/*
 * Holds seven lists of SearchTag options from the hotel model package, parsed by fastjson with
 * keys equal to the field names. The prefixes sj, tx and zp split them into three sets of three,
 * two and two lists. The accessors only pass the lists through.
 */
package com.torvara.android.model.wedding;

import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;

import unnamed.BaseModel;

public class WeddingFilterModel extends BaseModel{

    /**
     * None of the seven lists is initialized, so any one is null when the response leaves its key
     * out; read each through a null check.
     */
    public ArrayList<SearchTag> sjRegionList;

    public ArrayList<SearchTag> sjFeatureList;

    public ArrayList<SearchTag> sjPriceList;

    /**
     * The tx set holds a sort list beside its price list, the only sort list among the seven.
     */
    public ArrayList<SearchTag> txSortList;

    public ArrayList<SearchTag> txPriceList;

    /**
     * zp has a page type list and a feature list but no price list, unlike sj and tx.
     */
    public ArrayList<SearchTag> zpPageTypeList;

    public ArrayList<SearchTag> zpFeatureList;

    public ArrayList<SearchTag> getSjFeatureList() {
        return sjFeatureList;
    }

    public ArrayList<SearchTag> getSjPriceList() {
        return sjPriceList;
    }

    public ArrayList<SearchTag> getSjRegionList() {
        return sjRegionList;
    }

    public ArrayList<SearchTag> getTxPriceList() {
        return txPriceList;
    }

    public ArrayList<SearchTag> getTxSortList() {
        return txSortList;
    }

    public ArrayList<SearchTag> getZpFeatureList() {
        return zpFeatureList;
    }

    public ArrayList<SearchTag> getZpPageTypeList() {
        return zpPageTypeList;
    }

    public void setSjFeatureList(ArrayList<SearchTag> sjFeatureList) {
        this.sjFeatureList = sjFeatureList;
    }

    public void setSjPriceList(ArrayList<SearchTag> sjPriceList) {
        this.sjPriceList = sjPriceList;
    }

    public void setSjRegionList(ArrayList<SearchTag> sjRegionList) {
        this.sjRegionList = sjRegionList;
    }

    public void setTxPriceList(ArrayList<SearchTag> txPriceList) {
        this.txPriceList = txPriceList;
    }

    public void setTxSortList(ArrayList<SearchTag> txSortList) {
        this.txSortList = txSortList;
    }

    public void setZpFeatureList(ArrayList<SearchTag> zpFeatureList) {
        this.zpFeatureList = zpFeatureList;
    }

    public void setZpPageTypeList(ArrayList<SearchTag> zpPageTypeList) {
        this.zpPageTypeList = zpPageTypeList;
    }
}

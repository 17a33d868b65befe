/*
 * Stores one city's ids, names, letters, coordinates and hot flag. compareTo orders cities by
 * shortName, ignoring case, so a sorted list runs alphabetically. The inner CityIndexModel pairs
 * an index string with a list of cities. Because it is a non-static inner class, each instance
 * needs an enclosing City and is created as someCity.new CityIndexModel(index, list).
 */
package com.torvara.android.model.more;

import java.util.List;
import unnamed.BaseModel;

/**
 * A city the app serves. Cities sort by their short (pinyin) name, which groups them by initial.
 */
// HANDEDITED
public class City extends BaseModel implements Comparable<City> {

    private String id;
    private String shortName;
    private String nameCn;
    private String nameEn;
    private String area;
    private String firstLetter;
    private String pinyin;
    private String latitude;
    private String longitude;
    /**
     * Read back through getIsHot rather than a getHot method; the value is a string, not a
     * boolean.
     */
    private String hot;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    /** "1" for a hot city; stored in the isHot column of tb_city. */
    public String getIsHot() {
        return hot;
    }

    @Override
    public int compareTo(City other) {
        // A null shortName on either side counts as the empty string, so such cities sort before
        // every named one instead of throwing. A null other also gives a positive result for a
        // named city: "bj" against null gives 2, the length of "bj".
        String a = shortName == null ? "" : shortName;
        String b = other == null || other.shortName == null ? "" : other.shortName;
        // The comparison is case-insensitive, so "Beijing" and "beijing" compare as 0 and keep
        // their relative order under a stable sort.
        return a.compareToIgnoreCase(b);
    }

    /**
     * The cities under one initial letter of the city index.
     */
    public class CityIndexModel extends BaseModel {

        private List<City> cities;
        private String index;

        /**
         * Stores the given list by reference without copying or sorting it, so callers sort before
         * building the index if order matters.
         */
        public CityIndexModel(String index, List<City> cities) {
            this.index = index;
            this.cities = cities;
        }


        public List<City> getCities() {
            return cities;
        }

        public void setCities(List<City> cities) {
            this.cities = cities;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }
}

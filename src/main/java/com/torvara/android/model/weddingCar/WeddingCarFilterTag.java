/*
 * Holds the filter choices for a wedding car search: sort rules, car types and colours as
 * SearchTag lists, hot brands, a list of pinyin strings, and brands grouped under string keys.
 * Each setter stores the reference it is given and each getter returns that same object, so a
 * caller's later changes to a list or map show up here. Every collection is null until set.
 */
package com.torvara.android.model.weddingCar;

import com.torvara.android.model.hotel.SearchTag;
import java.util.LinkedHashMap;
import java.util.List;
import unnamed.BaseModel;

public class WeddingCarFilterTag extends BaseModel {

    private List<SearchTag> sortRules;
    private List<SearchTag> types;
    private List<SearchTag> colors;
    private List<CarBrandInfo> hotBrands;
    private List<String> pinyins;
    /**
     * Declared as a LinkedHashMap rather than any Map, so iterating it gives the groups in the
     * order their keys were first put in.
     */
    private LinkedHashMap<String,List<CarBrandInfo>> groupBrands;


    public List<SearchTag> getSortRules() {
        return sortRules;
    }

    public void setSortRules(List<SearchTag> sortRules) {
        this.sortRules = sortRules;
    }

    public List<SearchTag> getTypes() {
        return types;
    }

    public void setTypes(List<SearchTag> types) {
        this.types = types;
    }

    public List<SearchTag> getColors() {
        return colors;
    }

    public void setColors(List<SearchTag> colors) {
        this.colors = colors;
    }

    public List<CarBrandInfo> getHotBrands() {
        return hotBrands;
    }

    public void setHotBrands(List<CarBrandInfo> hotBrands) {
        this.hotBrands = hotBrands;
    }

    public List<String> getPinyins() {
        return pinyins;
    }

    public void setPinyins(List<String> pinyins) {
        this.pinyins = pinyins;
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    public LinkedHashMap<String,List<CarBrandInfo>> getGroupBrands() {
        return groupBrands;
    }

    public void setGroupBrands(LinkedHashMap<String,List<CarBrandInfo>> groupBrands) {
        this.groupBrands = groupBrands;
    }

    /**
     * One car brand with an id, a name and a logo string. It is the element type of both hotBrands
     * and the value lists of groupBrands. Being a static nested class, it can be created without a
     * WeddingCarFilterTag.
     */
    public static class CarBrandInfo extends BaseModel {

        private String id;
        private String name;
        private String logo;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}

package com.torvara.android.model.weddingCelebration;

import com.torvara.android.model.wedding.WeddingBizWorksModel;
import java.util.List;

public class WeddingCelebrationCaseListModel extends WeddingBizWorksModel {

    private String price;
    private List<String> styles;
    private List<String> colors;


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getStyles() {
        return styles;
    }

    public void setStyles(List<String> styles) {
        this.styles = styles;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }
}

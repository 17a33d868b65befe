/*
 * Mutable holder for wedding-celebration page data: series info and prices, case detail, series
 * detail and two case lists, set through fields or setters. clearByTag empties the data of the one
 * page its tag names, or five fields at once for any other tag. reset, from ActionListener, simply
 * forwards to clearByTag.
 */
package unnamed;

import com.torvara.android.model.weddingCelebration.SeriesPriceModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseDetailModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesDetailModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesInfoModel;

import java.util.ArrayList;
import java.util.List;

public class WeddingCelebrationPageState extends BaseModel implements ActionListener {

    public WeddingCelebrationSeriesInfoModel seriesInfo;
    public ArrayList<SeriesPriceModel> seriesPrices;

    public WeddingCelebrationCaseDetailModel getCaseDetail() {
        return caseDetail;
    }

    public WeddingCelebrationCaseDetailModel caseDetail;

    /**
     * setPageTag stores this tag, but clearByTag works from its argument and never reads it.
     */
    public String pageTag;
    public List<WeddingCelebrationCaseListModel> getAllCaseList() {
        return allCaseList;
    }

    public void setAllCaseList(List<WeddingCelebrationCaseListModel> allCaseList) {
        this.allCaseList = allCaseList;
    }

    /**
     * Starts as an empty list. Clearing swaps in a new list instead of emptying this one, so a
     * list already returned by getAllCaseList keeps its items.
     */
    public List<WeddingCelebrationCaseListModel> allCaseList = new ArrayList<>();

    public WeddingCelebrationSeriesDetailModel seriesDetail = null;

    public WeddingCelebrationSeriesInfoModel getSeriesInfoModel(){
        return seriesInfo;
    }

    public void setSeriesInfoModel(WeddingCelebrationSeriesInfoModel seriesInfoModel){
        this.seriesInfo = seriesInfoModel;
    }


    public void setSeriesDetail(WeddingCelebrationSeriesDetailModel seriesDetail) {
        this.seriesDetail = seriesDetail;
    }

    public ArrayList<WeddingCelebrationCaseListModel> caseList = new ArrayList<WeddingCelebrationCaseListModel>();

    /**
     * A null tag throws NullPointerException from the string switch, and no branch touches
     * seriesPrices or pageTag.
     */
    public void clearByTag(String tag) {
        switch (tag) {
            case "case_list_page_tag":
                caseList = new ArrayList<WeddingCelebrationCaseListModel>();
                break;

            case "case_detail_page_tag":
                caseDetail = null;
                break;

            case "series_detail_page_tag":
                seriesDetail = null;
                break;
            case "all_case_page_tag":
                allCaseList = new ArrayList<>();
                break;
            case "series_info_page_tag":
                seriesInfo = null;
                break;

            default:
                // An unmatched tag clears the case list, case detail, series detail, all-case list
                // and series info together.
                caseList = new ArrayList<WeddingCelebrationCaseListModel>();
                caseDetail = null;
                seriesDetail = null;
                allCaseList = new ArrayList<>();
                seriesInfo = null;
        }
    }

    public void setPageTag(String tag){
        this.pageTag = tag;
    }

    public ArrayList<SeriesPriceModel> getSeriesPrices() {
        return seriesPrices;
    }

    public void setSeriesPrices(ArrayList<SeriesPriceModel> seriesPrices) {
        this.seriesPrices = seriesPrices;
    }

    @Override
    public void reset(String key) {
        clearByTag(key);
    }
}

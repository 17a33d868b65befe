/*
 * Holds mutable search and filter state for a listing screen, kept in public fields. These cover
 * the keyword, search and selected tags, paging counters, sort settings, sort-bar tags and URLs,
 * and wedding celebration selections. Fields are reset in groups by scope name through
 * clearByScope, which the ActionListener reset hook calls. syncKeyword copies the keyword into two
 * other state objects from ClassRegistry.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;

import java.util.ArrayList;

/**
 * 查询条件数据存储
 */
public class SearchFilterState implements ActionListener {

    // 搜索
    public String keyword = "";
    public ArrayList<SearchTag> searchTags = new ArrayList<>();
    // 共通
    public int currentPage;
    public int searchPageNo;
    // 标签筛选
    public ArrayList<SearchTag> selectedTags = new ArrayList<>();
    public ArrayList<SearchTag> smartTags = new ArrayList<>();
    /**
     * Resets restore this default.
     */
    public String orderType = "ORDER_AI";
    public String sortKeyword = "";
    /** The sort bar's choices: business-type tag URL, region tags, and the smart-sort URL. */
    public String tagUrl = "";
    public ArrayList<SearchTag> regionTags = new ArrayList<>();
    /** The sort bar's business-type tags. */
    public ArrayList<SearchTag> typeTags = new ArrayList<>();
    public String filterUrl = "";

    /**
     * Field initializers above run before this body, so the celebration fields are set here
     * whatever their declaration order.
     */
    public SearchFilterState()
    {
        selectedCelebration = new WeddingCelebrationModel();
        celebrationList = new ArrayList<>();
        detailList = new ArrayList<>();
    }

    public WeddingCelebrationModel selectedCelebration;
    public ArrayList<WeddingCelebrationModel> celebrationList;
    public ArrayList<WeddingCelebrationModel> detailList;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ArrayList<WeddingCelebrationModel> getDetailList() {
        return detailList;
    }

    public ArrayList<WeddingCelebrationModel> getCelebrationList() {
        return celebrationList;
    }

    public void setDetailList(ArrayList<WeddingCelebrationModel> detailList) {
        this.detailList = detailList;
    }

    public void setCelebrationList(ArrayList<WeddingCelebrationModel> celebrationList) {
        this.celebrationList = celebrationList;
    }

    public void syncKeyword(String keyword)
    {
        // Copies this object's keyword field into the state objects ClassRegistry returns for
        // codes "21" and "81", cast to their expected types.
        HotelFilterState hotelStateModule = (HotelFilterState) ClassRegistry.forCode("21"); // 同步keyword
        hotelStateModule.keyword = this.keyword;
        FilterModule filterModule = (FilterModule) ClassRegistry.forCode("81"); // 同步keyword
        filterModule.keyword = this.keyword;
    }

    public void setSelectedCelebration(WeddingCelebrationModel selectedCelebration) {
        this.selectedCelebration = selectedCelebration;
    }

    /**
     * Unknown or null scopes change nothing. "search" resets searchPageNo and both tag lists but
     * keeps sort settings. "clearAll" resets tags, sort and searchPageNo but leaves currentPage,
     * keyword and celebrations.
     */
    public void clearByScope(String _scope) {
        if ("common".equals(_scope))
        {
            currentPage = 0;
        }
        else if ("search".equals(_scope))
        {
            searchPageNo = 0;
            // New lists are assigned instead of clearing, so references taken earlier keep their
            // old contents.
            selectedTags = new ArrayList<>();
            searchTags = new ArrayList<>();
        }
        else if ("clear_smart".equals(_scope))
        {
            sortKeyword = "";
            orderType = "ORDER_AI";
            smartTags = new ArrayList<>();
            tagUrl = "";
            filterUrl = "";
            regionTags = new ArrayList<>();
            typeTags = new ArrayList<>();
        }
        else if ("clearAll".equals(_scope))
        {
            selectedTags = new ArrayList<>();
            smartTags = new ArrayList<>();
            searchTags = new ArrayList<>();
            orderType = "ORDER_AI";
            sortKeyword = "";
            tagUrl = "";
            filterUrl = "";
            regionTags = new ArrayList<>();
            typeTags = new ArrayList<>();
            searchPageNo = 0;
        }

    }

    /** Cache-bean reset (ActionListener): clears the part the key names. */
    @Override
    public void reset(String key) {
        // The key is used directly as the clearByScope scope name.
        clearByScope(key);
    }
}

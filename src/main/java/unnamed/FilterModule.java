/*
 * Keeps the state of a business list screen: paged results for a common list and a search list,
 * tag lists for search sorting, hot words and nearby filters, and the strings of the current smart
 * filter. reset, from ActionListener, forwards its key to clearByScope, which resets one group of
 * fields chosen by a scope string; an unknown string changes nothing. Lists are replaced with new
 * instances rather than cleared, so a list a caller fetched earlier keeps its old contents.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.wedding.WeddingBizModel;

import java.util.ArrayList;

public class FilterModule implements ActionListener {

    /**
     * Static, so one flag is shared by every instance rather than held per filter state.
     */
    public static boolean loading = false;

    public ArrayList<WeddingBizModel> mBizList_COMMON;
    public ArrayList<WeddingBizModel> mBizList_SEARCH;

    public int mPage_COMMON;
    public int mPage_SEARCH;

    public String keyword = "";

    public ArrayList<SearchTag> searchTags;// 搜索排序筛选条件
    public ArrayList<SearchTag> hotTags;   // 热搜词
    public ArrayList<SearchTag> smartTags;   // 附近,不限筛选条件

    public String smartQuery = "";
    public String smartCategory = "";
    public String smartRegion = "";
    /** The sort bar's choices: the business-type tag's URL and the region tags. */
    public String tagUrl = "";
    public ArrayList<SearchTag> regionTags = new ArrayList<SearchTag>();
    /** The sort bar's business-type tags. */
    public ArrayList<SearchTag> typeTags = new ArrayList<SearchTag>();

    public FilterModule() {
        mBizList_COMMON = new ArrayList<WeddingBizModel>();
        mBizList_SEARCH = new ArrayList<WeddingBizModel>();
        searchTags = new ArrayList<SearchTag>();
        hotTags = new ArrayList<SearchTag>();
        smartTags = new ArrayList<SearchTag>();
    }

    public void setPage(int page) {
        mPage_COMMON = page;
    }

    public int getSearchPage() {
        return mPage_SEARCH;
    }

    public ArrayList<WeddingBizModel> getSearchBizList() {
        return mBizList_SEARCH;
    }

    public int getPage() {
        return mPage_COMMON;
    }

    public ArrayList<WeddingBizModel> getCommonBizList() {
        return mBizList_COMMON;
    }

    /**
     * Both list setters store the given list itself, not a copy, so later changes by the caller
     * show here.
     */
    public void setSearchBizList(ArrayList<WeddingBizModel> bizList) {
        mBizList_SEARCH = bizList;
    }

    public void setCommonBizList(ArrayList<WeddingBizModel> bizList) {
        mBizList_COMMON = bizList;
    }

    /**
     * Only the command string "save_keword", spelled exactly so, copies keyword into both
     * registered filter states.
     */
    public void saveKeyword(String what) {
        if ("save_keword".equals(what)) {
            // Both registry lookups are cast to their state types, so the objects registered under
            // "21" and "88" must be of those types.
            HotelFilterState hotelFilterModulemodel = (HotelFilterState) ClassRegistry.forCode("21");
            hotelFilterModulemodel.keyword = keyword;

            SearchFilterState filterModule = (SearchFilterState) ClassRegistry.forCode("88");
            filterModule.keyword = keyword;
        }
    }

    public void clearByScope(String scope) {

        if ("common".equals(scope)) {
            mPage_COMMON = 0;
            mBizList_COMMON = new ArrayList<WeddingBizModel>();
        } else if ("search".equals(scope)) {
            mPage_SEARCH = 0;
            mBizList_SEARCH = new ArrayList<WeddingBizModel>();
            hotTags = new ArrayList<SearchTag>(); // 热搜词
            searchTags = new ArrayList<SearchTag>(); // 搜索排序筛选条件
        } else if ("clear_smart".equals(scope)) {
            smartQuery = "";
            smartCategory = "";
            smartRegion = "";
            tagUrl = "";
            regionTags = new ArrayList<SearchTag>();
            typeTags = new ArrayList<SearchTag>();
            smartTags = new ArrayList<SearchTag>(); // 附近,不限筛选条件
        }else if ("clearAll".equals(scope)){
            mBizList_COMMON = new ArrayList<WeddingBizModel>();
            mBizList_SEARCH = new ArrayList<WeddingBizModel>();
            hotTags = new ArrayList<SearchTag>(); // 热搜词
            smartTags = new ArrayList<SearchTag>(); // 筛选词
            searchTags = new ArrayList<SearchTag>(); // 搜索排序筛选条件
            smartQuery = "";
            smartCategory = "";
            smartRegion = "";
            tagUrl = "";
            regionTags = new ArrayList<SearchTag>();
            typeTags = new ArrayList<SearchTag>();
            mPage_SEARCH = 0;

        }
    }


    @Override
    public void reset(String key) {
        clearByScope(key);
    }
}

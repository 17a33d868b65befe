package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.wedding.WeddingBizModel;

import java.util.ArrayList;

/**
 * Holds paging state, business lists and tag lists for the common and search scopes plus smart
 * filter values.
 */
public class FilterModule implements ActionListener {

    /**
     * Static, so the flag is shared by all instances.
     */
    public static boolean loading = false;

    public ArrayList<WeddingBizModel> mBizList_COMMON;
    public ArrayList<WeddingBizModel> mBizList_SEARCH;

    public int mPage_COMMON;
    public int mPage_SEARCH;

    public String mKeyword = "";

    public ArrayList<SearchTag> mSearchTags;// 搜索排序筛选条件
    public ArrayList<SearchTag> mHotTags;   // 热搜词
    public ArrayList<SearchTag> mSmartTags;   // 附近,不限筛选条件

    public String mQuery = "";
    public String mCategory = "";
    public String mRegion = "";

    public FilterModule() {
        mBizList_COMMON = new ArrayList<WeddingBizModel>();
        mBizList_SEARCH = new ArrayList<WeddingBizModel>();
        mSearchTags = new ArrayList<SearchTag>();
        mHotTags = new ArrayList<SearchTag>();
        mSmartTags = new ArrayList<SearchTag>();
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

    public void setSearchBizList(ArrayList<WeddingBizModel> bizList) {
        mBizList_SEARCH = bizList;
    }

    public void setCommonBizList(ArrayList<WeddingBizModel> bizList) {
        mBizList_COMMON = bizList;
    }

    /**
     * Only the command string "save_keword", spelled exactly so, copies mKeyword into both
     * registered filter states.
     */
    public void saveKeyword(String what) {
        if ("save_keword".equals(what)) {
            // ClassRegistry.forCode must return these types for codes "21" and "88", or the cast
            // throws.
            HotelFilterState hotelFilterModulemodel = (HotelFilterState) ClassRegistry.forCode("21");
            hotelFilterModulemodel.keyword = mKeyword;

            SearchFilterState filterModule = (SearchFilterState) ClassRegistry.forCode("88");
            filterModule.keyword = mKeyword;
        }
    }

    public void clearByScope(String scope) {

        if ("common".equals(scope)) {
            mPage_COMMON = 0;
            mBizList_COMMON = new ArrayList<WeddingBizModel>();
        } else if ("search".equals(scope)) {
            mPage_SEARCH = 0;
            mBizList_SEARCH = new ArrayList<WeddingBizModel>();
            mHotTags = new ArrayList<SearchTag>(); // 热搜词
            mSearchTags = new ArrayList<SearchTag>(); // 搜索排序筛选条件
        } else if ("clear_smart".equals(scope)) {
            mQuery = "";
            mCategory = "";
            mRegion = "";
            mSmartTags = new ArrayList<SearchTag>(); // 附近,不限筛选条件
        }else if ("clearAll".equals(scope)){
            mBizList_COMMON = new ArrayList<WeddingBizModel>();
            mBizList_SEARCH = new ArrayList<WeddingBizModel>();
            mHotTags = new ArrayList<SearchTag>(); // 热搜词
            mSmartTags = new ArrayList<SearchTag>(); // 筛选词
            mSearchTags = new ArrayList<SearchTag>(); // 搜索排序筛选条件
            mQuery = "";
            mCategory = "";
            mRegion = "";
            mPage_SEARCH = 0;

        }
    }


    @Override
    public void reset(String key) {
        clearByScope(key);
    }
}

/*
 * Holds the mutable filter and paging state of a hotel list: loaded hotels, page counters, tag
 * lists, selected indices and keyword strings. reset clears one group of fields chosen by an
 * action string. For every action, including unknown ones, it also empties hotels, page and
 * tagMap. syncKeyword pushes this keyword onto two objects fetched from ClassRegistry. Fields are
 * public and also have getters and setters, so callers may change them either way.
 */
package unnamed;

import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelFilterState implements ActionListener {

	/**
	 * Current list of loaded hotels; reset replaces it with a new empty list.
	 */
	public ArrayList<Hotel> hotels = new ArrayList<>();

	//页面值
	public int page = 0;
	/**
	 * Not touched by reset, so it keeps its value across every action.
	 */
	public int pageSize = 0;
	public HashMap<String, ArrayList<SearchTag>> tagMap = new HashMap<>();
	public ArrayList<SearchTag> searchTags = new ArrayList<>();
	public ArrayList<SearchTag> keywordTags = new ArrayList<>();
	public ArrayList<SearchTag> styleTags = new ArrayList<>();
	// -1 marks no price chosen (the one-key query's slider ends).
	public int sortIndex = -1;
	public int areaIndex = -1;

	public String smartKeyword = "";
	public String keyword = "";
	public ArrayList<SearchTag> smartTags = new ArrayList<>();
	public ArrayList<SearchTag> priceTags = new ArrayList<>();
	public ArrayList<SearchTag> featureTags = new ArrayList<>();
	public String districtName = "";
	public String priceRange = "";
	public String sortType = "";
	// Picks made in the hotel list's sort bar besides the ones above (region in smartTags, type in
	// priceTags, table count in districtName): the business area url and the filter options.
	public ArrayList<SearchTag> optionTags = new ArrayList<>();
	public String tagUrl = "";

	@Override
	public void reset(String action) {
		if ("clean_params".equals(action)) {
			this.smartKeyword = "";
			this.priceTags = new ArrayList<>();
			this.smartTags = new ArrayList<>();
			this.featureTags = new ArrayList<>();
			this.districtName = "";
			this.priceRange = "";
			this.sortType = "";
			this.optionTags = new ArrayList<>();
			this.tagUrl = "";
		} else if ("clear_smart".equals(action)) {
			this.smartKeyword = "";
			this.districtName = "";
			this.priceRange = "";
			this.sortType = "";
			this.sortIndex = -1;
			this.areaIndex = -1;
			this.featureTags = new ArrayList<>();
		} else if ("clean_search_params".equals(action)) {
			this.searchTags = new ArrayList<>();
			this.keywordTags = new ArrayList<>();
			this.styleTags = new ArrayList<>();
			this.sortIndex = -1;
			this.areaIndex = -1;
		}
		// Runs whatever the action, so any reset drops loaded hotels and restarts paging at page
		// 0.
		this.hotels = new ArrayList<>();
		this.page = 0;
		this.tagMap = new HashMap<>();
	}

	/**
	 * Acts only on the exact action "save_keword". The casts throw ClassCastException if the
	 * registry returns a different type for either code.
	 */
	public void syncKeyword(String action){
		if ("save_keword".equals(action)) {
			FilterModule filterModule = (FilterModule) ClassRegistry.forCode("81");
			filterModule.keyword = keyword;

			SearchFilterState searchFilterState = (SearchFilterState) ClassRegistry.forCode("88");
			searchFilterState.keyword = keyword;
		}
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setSearchTags(ArrayList<SearchTag> searchTags) {
		this.searchTags = searchTags;
	}

	public void setKeywordTags(ArrayList<SearchTag> keywordTags) {
		this.keywordTags = keywordTags;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public ArrayList<SearchTag> getSearchTags() {
		return searchTags;
	}

	public ArrayList<SearchTag> getKeywordTags() {
		return keywordTags;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public int getAreaIndex() {
		return areaIndex;
	}

	public ArrayList<SearchTag> getStyleTags() {
		return styleTags;
	}

	public ArrayList<Hotel> getHotels() {
		return hotels;
	}

	public void setAreaIndex(int areaIndex) {
		this.areaIndex = areaIndex;
	}

	public void setStyleTags(ArrayList<SearchTag> styleTags) {
		this.styleTags = styleTags;
	}

	public void setHotels(ArrayList<Hotel> hotels) {
		this.hotels = hotels;
	}
}

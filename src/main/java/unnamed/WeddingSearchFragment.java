/*
 * Runs the wedding business search on top of SearchFragment. createView reads the "isTravel"
 * argument and fetches the FilterModule under registry code "81" before the base view is built.
 * Typing requests page 1 of matching businesses, and the response handler stores bizModels and
 * history rows through the static accessors. Submitting saves the keyword, clears the filter's
 * "search" scope, puts the keyword on the filter and opens HotelWeddingActivity; onDestroy blanks
 * that keyword again.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.view.common.HotelWeddingActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WeddingSearchFragment extends SearchFragment {
	public FilterModule searchState;

	public boolean travelMode;

	// accessors used by the response handler classes
	public static ArrayList getBizModels(WeddingSearchFragment fragment) {
		return fragment.bizModels;
	}

	public static LinearLayout getHotLayout(WeddingSearchFragment fragment) {
		return fragment.hotSearchLayout;
	}

	public static LinearLayout getHistoryLayout(WeddingSearchFragment fragment) {
		return fragment.historyLayout;
	}

	/**
	 * Returns the base class's maxHistoryCount field.
	 */
	public static int getListType(WeddingSearchFragment fragment) {
		return fragment.maxHistoryCount;
	}

	public static ArrayList setBizModels(WeddingSearchFragment fragment,
			ArrayList bizModels) {
		fragment.bizModels = bizModels;
		return bizModels;
	}

	/**
	 * Forwards to addHistoryItem with the name, value and type unchanged.
	 */
	public static void callShowThinkItem(WeddingSearchFragment fragment,
			String name, String value, int type) {
		fragment.addHistoryItem(name, value, type);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getArguments() must be non-null here; a missing "isTravel" key reads as false.
		this.travelMode = getArguments().getBoolean("isTravel");
		searchState = (FilterModule) ClassRegistry.forCode("81");
		return super.createView(inflater, container, savedInstanceState);
	}

	@Override
	public ArrayList<String> loadHistoryKeywords() {
		// History keywords are stored and read per weddingType, as are saving and clearing below.
		return DatabaseManager.getInstance().getSearchKeys(weddingType);
	}

	@Override
	public void onKeywordInput(String text) {
		// 根据关键字获取列表..
		SortBarFragment fragment = new SortBarFragment();
		// Always asks for page 1 with the typed text and buildParams' pairs.
		new BizDetailRequest().listNewWeddings(new WeddingBizListResponseHandler(this,
				activity), 1, text, buildParams());
	}

	@Override
	public Object getStatisticsData() {
		return new StatModel(TrackingPage.P_SheYing_Search);
	}

	public ArrayList<WeddingBizModel> bizModels;

	/**
	 * Always sends page_size 20 and adds travelFlag=1 only in travel mode, so a travel search
	 * sends two pairs and any other search sends one.
	 */
	public ArrayList<NameValuePair> buildParams() {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page_size", "20"));
		if (this.travelMode) {
			params.add(new BasicNameValuePair("travelFlag", "1"));
		}
		return params;
	}

	@Override
	public void onHotItemClick(String id) {
		// search by id
		for (WeddingBizModel biz : bizModels) {
			// bizModels must already be set; the loop does not break, so every entry whose id
			// equals the clicked id starts a detail screen.
			if (biz.getBiz_id().equals(id)) {
				Intent i = new Intent(activity, WeddingBizDetailActivity.class);
				i.putExtra("biz_id", biz.getBiz_id());
				jumpActivity(i);
			}
		}
	}

	@Override
	public void onSearchCleared() {
		// do clear history
		DatabaseManager.getInstance().clearSearchByModule(weddingType);
	}

	@Override
	public void onDestroy() {
		// Resets the filter module's keyword to empty, since that object holds the last submitted
		// search.
		this.searchState.keyword = "";
		super.onDestroy();
	}

	@Override
	public void onSearchSubmit(String text) {
		// do search
		searchState.clearByScope("search");
		DatabaseManager.getInstance().saveSearchKey(text, weddingType);
		Intent intent = new Intent(activity, HotelWeddingActivity.class);
		intent.putExtra("fromIn", "wedding_container");
		// The keyword is set after the "search" scope is cleared, so the clear cannot wipe it, and
		// before jumpActivity opens the next screen.
		this.searchState.keyword = text;
		jumpActivity(intent);
	}

}

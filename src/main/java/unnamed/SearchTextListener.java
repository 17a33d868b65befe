/*
 * Reacts to edits in the hotel search box. Non-empty text starts an asynchronous map POI search
 * that reports to the activity, and empty text restores the map and the default results. The
 * activity's itemSelected flag lets one change through without searching.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.poisearch.PoiSearch;
import com.torvara.android.view.invitations.SearchHotelActivity;
import com.torvara.android.widget.DxlClearEditText;

/**
 * The type Search text listener.
 * 输入关键字查询，更新数据源
 */
public class SearchTextListener implements DxlClearEditText.OnEditTextChangedListener {
    public final SearchHotelActivity activity;

    public SearchTextListener(SearchHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditTextChanged(Editable editable) {
        // When itemSelected is set, this change is skipped and the flag cleared, so the next edit
        // searches again.
        if (activity.itemSelected) {
            activity.itemSelected = false;
            return;
        }

        if (!TextUtils.isEmpty(editable)) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.showProgress();
            activity.noDataLayout.setVisibility(View.GONE);
            try {
                String searchWord = editable.toString().trim();
                // The query uses the trimmed text, no POI type and the configured Chinese city
                // name; setCityLimit(false) does not restrict results to that city.
                PoiSearch.Query query = new PoiSearch.Query(searchWord, "", AppConfig.getCity().getNameCn());
                query.setPageSize(10);// 设置每页最多返回多少条poiitem
                query.setPageNum(0);// 设置查第一页
                query.setCityLimit(false);
                //keyWord表示搜索字符串，
                //第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码
                //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索

                PoiSearch poiSearch = new PoiSearch(activity, query);
                poiSearch.setOnPoiSearchListener(activity);
                // Results come back later through the activity's listener, so the old list is
                // cleared right away; an exception while building the query is only printed, and
                // the list is still cleared.
                poiSearch.searchPOIAsyn();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.hotelList.clear();
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.noDataLayout.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.mapView.setVisibility(View.VISIBLE);
            activity.resetHotelResults();
        }
    }
}

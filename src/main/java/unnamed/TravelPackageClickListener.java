/*
 * Handles a click on a travel package button. It always shows a short toast first. Only when the
 * search extra and its shop are present does it open TravelDetailActivity, with the shop id as
 * biz_id and the search result's id as series_id. Both take their context from the adapter through
 * SearchResultAdapter.getContext.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvara.android.model.search.LvPaiSeriesSearchExtra;
import com.torvara.android.model.search.SearchResult;
import com.torvara.android.view.travel.TravelDetailActivity;

/**
 * 旅拍套系按钮的点击事件
 *
 */

public class TravelPackageClickListener implements View.OnClickListener {
    public final SearchResult result;
    public final LvPaiSeriesSearchExtra extra;
    public final SearchResultAdapter searchResultActivity;

    public TravelPackageClickListener(SearchResultAdapter searchResultActivity, LvPaiSeriesSearchExtra extra, SearchResult result) {
        this.searchResultActivity = searchResultActivity;
        this.extra = extra;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(SearchResultAdapter.getContext(searchResultActivity), "旅拍套系", Toast.LENGTH_SHORT).show();
        // When a shop is present, result must be non-null, or getId throws.
        if (extra != null && extra.getShop() != null) {
            Intent intent = new Intent(SearchResultAdapter.getContext(searchResultActivity), TravelDetailActivity.class);
            intent.putExtra("biz_id", extra.getShop().getId());//商家ID
            intent.putExtra("series_id", result.getId());//套系ID
            SearchResultAdapter.getContext(searchResultActivity).startActivity(intent);
        }
    }
}

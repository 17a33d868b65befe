/*
 * Click handler for a search result row that opens HotelDetailActivity, passing the result's id
 * under the extra key "hotel_id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.search.SearchResult;
import com.torvara.android.view.hotel.HotelDetailActivity;

public class HotelItemClickListener2 implements View.OnClickListener {
    public final SearchResult searchResult;
    public final SearchResultAdapter activity;

    public HotelItemClickListener2(SearchResultAdapter activity, SearchResult searchResult) {
        this.activity = activity;
        this.searchResult = searchResult;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the adapter through a static accessor, read once for the Intent
        // and again to start it.
        Intent intent = new Intent(SearchResultAdapter.getContext(this.activity), HotelDetailActivity.class);
        intent.putExtra("hotel_id", this.searchResult.getId());
        SearchResultAdapter.getContext(this.activity).startActivity(intent);
    }
}

/*
 * On click, shows a short toast and opens WeddingCarDetailActivity for the clicked search result,
 * passing its id as the car_id extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvara.android.model.search.SearchResult;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class WeddingCarClickListener implements View.OnClickListener {

    public final SearchResultAdapter host;
    public final SearchResult searchResult;

    public WeddingCarClickListener(SearchResultAdapter host, SearchResult searchResult) {
        this.host = host;
        this.searchResult = searchResult;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(SearchResultAdapter.getContext(host), "婚车", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(SearchResultAdapter.getContext(host), WeddingCarDetailActivity.class);
        // The extra's type follows whatever getId returns, so the receiving screen must read
        // car_id with the matching getter.
        intent.putExtra("car_id", searchResult.getId());
        SearchResultAdapter.getContext(host).startActivity(intent);
    }
}

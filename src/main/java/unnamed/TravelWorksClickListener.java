/*
 * On click, this shows a short toast and opens TravelWorksDetailActivity for one search result.
 * The intent carries the result's id and name, the shop id and name from the series extra, and an
 * is_from_search flag set to true. The toast, the intent and the launch all use the context from
 * SearchResultAdapter.getContext on the host adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvara.android.model.search.LvPaiSeriesSearchExtra;
import com.torvara.android.model.search.SearchResult;
import com.torvara.android.view.travel.TravelWorksDetailActivity;

public class TravelWorksClickListener implements View.OnClickListener {

		public final SearchResult result;
		public final LvPaiSeriesSearchExtra extra;
		public final SearchResultAdapter host;

		public TravelWorksClickListener(SearchResultAdapter host, SearchResult result,LvPaiSeriesSearchExtra extra) {
			this.host = host;
			this.result = result;
			this.extra = extra;
		}

		@Override
		public void onClick(View v) {
			Toast.makeText(SearchResultAdapter.getContext(host), "", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(SearchResultAdapter.getContext(host), TravelWorksDetailActivity.class);
			intent.putExtra("album_id", result.getId());
			// If getShop returns null, this throws after the toast is already showing, and the
			// activity is never started.
			intent.putExtra("", extra.getShop().getId());
			intent.putExtra("album_name", result.getName());
			intent.putExtra("", extra.getShop().getName());
			intent.putExtra("is_from_search", true);
			SearchResultAdapter.getContext(host).startActivity(intent);
		}
	}

/*
 * Handles clicks on one search-result row. It shows a short toast, then starts
 * WeddingBizDetailActivity with the result's id under the "biz_id" extra. Each of the three uses
 * fetches the context again through the static SearchResultAdapter.getContext accessor on the host
 * adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvara.android.model.search.SearchResult;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class WeddingBizClickListener implements View.OnClickListener {
	public final SearchResultAdapter host;
	public final SearchResult searchResult;

	public WeddingBizClickListener(SearchResultAdapter host, SearchResult searchResult) {
		this.host = host;
		this.searchResult = searchResult;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(SearchResultAdapter.getContext(host), "婚纱摄影商户", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(SearchResultAdapter.getContext(host), WeddingBizDetailActivity.class);
		intent.putExtra("biz_id", searchResult.getId());
		SearchResultAdapter.getContext(host).startActivity(intent);
	}
}

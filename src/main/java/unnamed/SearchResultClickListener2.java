/*
 * Click handler for one search result that opens the web-view activity on that result's info page.
 * The URL is built from a fixed path plus the result id, and the result name is passed as the page
 * title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.search.SearchResult;
import com.torvara.android.view.BaseWebViewActivity;

public class SearchResultClickListener2 implements View.OnClickListener {

    public final SearchResultAdapter activity;
    public final SearchResult result;

    public SearchResultClickListener2(SearchResultAdapter activity, SearchResult result) {

        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(SearchResultAdapter.getContext(activity)
                , BaseWebViewActivity.class);
        // An id of 12 gives a URL ending in "/DingZhi/12-Info".
        intent.putExtra("url", "https://m.weddingsite.example/sh/DingZhi/" + result.getId() + "-Info");
        intent.putExtra("title", result.getName());
        SearchResultAdapter.getContext(activity).startActivity(intent);
    }
}

/*
 * Handles a click on a wedding-photo search result: it shows a toast, then opens the album detail
 * screen with the album details from the result and the shop details from its extra. The toast
 * appears on every click, even when the extra has no shop and nothing else happens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvara.android.model.search.SearchResult;
import com.torvara.android.model.search.WeddingSeriesSearchExtra;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

public class SearchResultClickListener implements View.OnClickListener {
    public final WeddingSeriesSearchExtra searchExtra;
    public final SearchResult searchResult;
    public final SearchResultAdapter owner;

    public SearchResultClickListener(SearchResultAdapter adapter,
                              WeddingSeriesSearchExtra searchExtra,
                              SearchResult searchResult){
        this.owner = adapter;
        this.searchExtra = searchExtra;
        this.searchResult = searchResult;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(SearchResultAdapter.getContext(owner), "婚纱摄影作品", Toast.LENGTH_SHORT).show();
        // Without a shop there is no business id or name to pass, so the click ends after the
        // toast.
        if (searchExtra == null || searchExtra
                .getShop() == null) {
            return;
        }

        Intent intent = new Intent(SearchResultAdapter.getContext(owner), WeddingWorksDetailAlbumActivityNew.class);
        // Album fields come from the search result and business fields from the shop;
        // is_from_search marks where the screen was launched from.
        intent.putExtra("album_id", searchResult.getId());
        intent.putExtra("biz_id", searchExtra
                .getShop().getId());
        intent.putExtra("album_name", searchResult.getName());
        intent.putExtra("biz_name", searchExtra
                .getShop().getName());
        intent.putExtra("cover", searchResult.getImage());
        intent.putExtra("is_from_search", true);
        SearchResultAdapter.getContext(owner).startActivity(intent);
    }
}

/*
 * A listener is made for one search-result row and holds that row's adapter, extra and result. On
 * a click it shows a short toast and, when the extra has a shop, opens the series detail screen
 * with the shop's id and the result's id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvara.android.model.search.SearchResult;
import com.torvara.android.model.search.WeddingSeriesSearchExtra;
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;

/**
 * 婚纱摄影套系的点击事件: opens the package of the result's shop (no shop, no biz id: nothing opens).
 */
public class WeddingSeriesClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final WeddingSeriesSearchExtra extra;
    public final SearchResult result;

    public WeddingSeriesClickListener(SearchResultAdapter adapter, WeddingSeriesSearchExtra extra,
                                      SearchResult result) {
        this.adapter = adapter;
        this.extra = extra;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the adapter through its static accessor.
        Context context = SearchResultAdapter.getContext(adapter);
        // The toast shows on every click, even when no screen opens.
        Toast.makeText(context, "婚纱摄影套系", Toast.LENGTH_SHORT).show();
        // Both checks are needed before getShop().getId() can be called.
        if (extra != null && extra.getShop() != null) {
            Intent intent = new Intent(context, WeddingSeriesDetailActivity.class);
            intent.putExtra("biz_id", extra.getShop().getId());//商家ID
            intent.putExtra("series_id", result.getId());//套系ID
            context.startActivity(intent);
        }
    }
}

/*
 * Click handler for a planning-package search result. After a fixed-label toast it opens
 * WeddingCelebrationSeriesDetailActivity with the shop from the search extra and the package id
 * from the result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvara.android.model.search.CeremoniesSeriesSearchExtra;
import com.torvara.android.model.search.SearchResult;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

/**
 * 婚礼策划套系的点击事件: opens the package (cases_id) of the result's shop (biz_id); without a
 * shop nothing opens.
 */
public class CeremoniesSeriesClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final CeremoniesSeriesSearchExtra extra;
    public final SearchResult result;

    public CeremoniesSeriesClickListener(SearchResultAdapter adapter, CeremoniesSeriesSearchExtra extra,
                                         SearchResult result) {
        this.adapter = adapter;
        this.extra = extra;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Context context = SearchResultAdapter.getContext(adapter);
        // The toast shows even when the check below opens nothing.
        Toast.makeText(context, "婚礼策划套系", Toast.LENGTH_SHORT).show();
        // Both the extra and its shop must be non-null; otherwise the click ends after the toast.
        if (extra != null && extra.getShop() != null) {
            Intent intent = new Intent(context, WeddingCelebrationSeriesDetailActivity.class);
            // Two ids travel together: the shop under biz_id and the result's id under cases_id.
            intent.putExtra("biz_id", extra.getShop());
            intent.putExtra("cases_id", result.getId());
            context.startActivity(intent);
        }
    }
}

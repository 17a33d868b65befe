/*
 * Click handler for a planning-vendor search result: it shows a short toast with a fixed label,
 * then opens WeddingCelebrationDetailActivity for that vendor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvara.android.model.search.SearchResult;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

/**
 * 婚礼策划商家的点击事件: opens the vendor's detail page.
 */
public class CeremoniesBizClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final SearchResult result;

    public CeremoniesBizClickListener(SearchResultAdapter adapter, SearchResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // The adapter supplies the context, which both the toast and the new activity use.
        Context context = SearchResultAdapter.getContext(adapter);
        Toast.makeText(context, "婚礼策划商家", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, WeddingCelebrationDetailActivity.class);
        // The result's id goes under biz_id, the key the package click uses for its shop.
        intent.putExtra("biz_id", result.getId());
        context.startActivity(intent);
    }
}

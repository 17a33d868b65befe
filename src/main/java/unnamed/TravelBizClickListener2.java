/*
 * On click, shows a short toast and opens TravelBizDetailActivity for one search result, passing
 * its id and name as the "biz_id" and "biz_name" extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvara.android.model.search.SearchResult;
import com.torvara.android.view.travel.TravelBizDetailActivity;

public class TravelBizClickListener2 implements View.OnClickListener {
    public final SearchResultAdapter activity;
    public final SearchResult bizInfo;

    public TravelBizClickListener2(SearchResultAdapter dxlsearchmixedresultadapter, SearchResult result) {
        activity = dxlsearchmixedresultadapter;
        bizInfo = result;
    }

    public void onClick(View view) {
        Toast.makeText(SearchResultAdapter.getContext(activity), "旅拍商户", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(SearchResultAdapter.getContext(activity), TravelBizDetailActivity.class);
        intent.putExtra("biz_id", bizInfo.getId());
        intent.putExtra("biz_name", bizInfo.getName());
        // All three steps get the context from the adapter through its static getContext accessor,
        // so the activity is started from that context.
        SearchResultAdapter.getContext(activity).startActivity(intent);
    }
}

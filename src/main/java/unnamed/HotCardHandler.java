/*
 * Builds the recommendation strip of the submit-success fragment. On success it clears
 * recContainer and adds up to four item views from the ListCache in ClassRegistry, ignoring the
 * response object, then shows recLayout if any view was added. On failure recLayout becomes
 * invisible but keeps its space.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.torvara.library.controller.BusinessHandler;

import java.util.List;
import java.util.Map;

public class HotCardHandler extends BusinessHandler {

    public final SubmitSuccessFragment owner;

    public HotCardHandler(SubmitSuccessFragment fragment, RequestCallback3 callback) {
        super(callback);
        owner = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        owner.recContainer.removeAllViews();

        int count = 0;
        ListCache v = (ListCache) ClassRegistry.forCode("42");
        for (Map.Entry<String, List> entry : v.getEntries().entrySet()) {
            List list = entry.getValue();
            if (list == null) continue;

            for (Object item : list) {
                // The cap of four counts only non-null views. The break ends the inner loop alone,
                // so each later entry exits at once. Lists of 3 and 2 items give all 3 of the
                // first plus 1 of the second.
                if (count >= 4) break;

                View itemView = owner.createRecItemView(entry.getKey(), item);
                if (itemView != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Every view after the first gets a 10dip left gap.
                    if (count > 0) {
                        params.leftMargin = DisplayUtils.dipToPx(owner.activity, 10.0f);
                    }
                    owner.recContainer.addView(itemView, params);
                    count++;
                }
            }
        }

        if (count > 0) {
            owner.recLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        owner.recLayout.setVisibility(View.INVISIBLE);
    }
}

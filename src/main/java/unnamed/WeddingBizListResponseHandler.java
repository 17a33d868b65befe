/*
 * On success with a list result, it stores the businesses in the search fragment, clears the hot
 * and history layouts, and shows a limited number of entries as suggestion items. Failures and
 * non-list results leave the fragment untouched.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

public class WeddingBizListResponseHandler
extends BusinessHandler {
    public final WeddingSearchFragment owner;

    public WeddingBizListResponseHandler(WeddingSearchFragment weddingSearchFragment, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.owner = weddingSearchFragment;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof ArrayList) {
            WeddingSearchFragment.setBizModels(this.owner, (ArrayList)object);
            if (WeddingSearchFragment.getBizModels(this.owner) != null) {
                // Both layouts are emptied before the new items are shown, so old suggestions do
                // not remain.
                WeddingSearchFragment.getHotLayout(this.owner).removeAllViews();
                WeddingSearchFragment.getHistoryLayout(this.owner).removeAllViews();
                // The count is the smaller of the fragment's list type value and the list size.
                // For example, 10 and 4 shows 4 items.
                for (int i = 0; i < Math.min(WeddingSearchFragment.getListType(this.owner), WeddingSearchFragment.getBizModels(this.owner).size()); ++i) {
                    object = WeddingSearchFragment.getBizModels(this.owner).get(i);
                    // Null entries are skipped but still count toward the limit.
                    if (object == null) continue;
                    WeddingSearchFragment.callShowThinkItem(this.owner, ((WeddingBizModel)object).getName(), ((WeddingBizModel)object).getBiz_id(), 16);
                }
            }
        }
    }
}

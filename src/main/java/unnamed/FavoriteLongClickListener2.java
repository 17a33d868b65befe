/*
 * On a long press of a favorited wedding-planning item, shows a confirmation popup; the
 * cancellation itself is left to the listener attached to its confirm button.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;

public class FavoriteLongClickListener2 implements AdapterView.OnItemLongClickListener {

    public final BizFavoritePresenter presenter;

    public FavoriteLongClickListener2(BizFavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long l) {
        // The adapter position indexes straight into the presenter's celebration list, so the list
        // and the displayed rows must stay in the same order.
        final WeddingCelebrationModel weddingCelebrationModel = (WeddingCelebrationModel) BizFavoritePresenter.getCelebrations(presenter).get(i);

        ApiClient.RequestConfig remove = new ApiClient.RequestConfig();
        remove.enableCache(true);
        remove.build();

        HunqingRequester accountManager = new HunqingRequester(remove);

        // The requester, position and model are handed to the confirm listener so it can cancel
        // and update the list only after the user agrees.
        presenter.showExcutePopbox("", "是否取消收藏婚礼策划", "不，谢谢", "是的", null,
                new CancelFavoriteClickListener(this, accountManager, i, weddingCelebrationModel));
        // Returning true consumes the long press so no ordinary item click follows it.
        return true;
    }


}

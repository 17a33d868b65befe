/*
 * On a long press of a favorite wedding photography business, asks whether to cancel the favorite.
 * The confirm handler receives a detail request, the position and the model.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.wedding.WeddingBizModel;

public class WeddingBizLongClickListener2 implements android.widget.AdapterView.OnItemLongClickListener {
    public final FavWeddingBizFragment fragment;

    public WeddingBizLongClickListener2(FavWeddingBizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, final long id) {
        // Treats the adapter position directly as an index into the fragment's business list.
        final WeddingBizModel weddingBizModel = (WeddingBizModel) FavWeddingBizFragment.getBizModels(fragment).get(position);
        final RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.enableCache(true);
        // The built config is not stored. The request is created from the builder, with caching
        // enabled.
        builder.build();
        final BizDetailRequest request = new BizDetailRequest(builder);

        fragment.showExcutePopbox("", "是否取消收藏婚纱摄影", "不，谢谢", "是的", null, new FavoriteCancelClickListener(this, request, position, weddingBizModel));
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}

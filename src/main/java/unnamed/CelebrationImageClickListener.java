/*
 * Click listener for one image in the celebration detail gallery adapter. It opens the business
 * image activity at its stored position, handing over the adapter's image URLs and the enclosing
 * activity's image ids, detail model and business id.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class CelebrationImageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.activity,
                WeddingCelBizImageActivity.class);
        // index is fixed when the listener is built, so a listener bound to one position always
        // opens the viewer at that position.
        intent.putExtra("startIndex", index);
        intent.putStringArrayListExtra("urls",
                holder.images);
        intent.putStringArrayListExtra(
                "goodsId",
                holder.activity.imageIds);
        // The detail model goes into a Bundle through putSerializable, so its class must implement
        // Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailModel",
                holder.activity.detailModel);
        intent.putExtras(bundle);
        intent.putExtra("biz_id",
                holder.activity.bizId);
        holder.activity.jumpActivity(intent);
    }

    public CelebrationImageClickListener(
            WeddingCelebrationDetailActivity.GoodsImageAdapter goodsImageAdapter,
            int i) {
        holder = goodsImageAdapter;
        index = i;
    }

    public final WeddingCelebrationDetailActivity.GoodsImageAdapter holder;
    public final int         index;
}

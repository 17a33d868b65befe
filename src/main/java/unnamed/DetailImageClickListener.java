/*
 * Opens the full-screen image viewer at the tapped goods image of the wedding business detail
 * page. The adapter supplies the URL list and its owning activity. The activity's static accessors
 * supply the pending goods ids, the detail model and the business id, and all of these travel to
 * the viewer as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvara.android.view.common.BaseImageActivityNew;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class DetailImageClickListener implements View.OnClickListener {
    public final WeddingBizDetailActivity.GoodsImageAdapter holder;
    public final int index;

    public DetailImageClickListener(WeddingBizDetailActivity.GoodsImageAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.holder.activity, BaseImageActivityNew.class);
        // index is fixed when the listener is created for each image, so the viewer starts at that
        // position in urls.
        intent.putExtra("startIndex", this.index);
        intent.putStringArrayListExtra("urls", this.holder.imageUrls);
        intent.putStringArrayListExtra("goodsId", WeddingBizDetailActivity.getPendingList(this.holder.activity));

        Bundle bundle = new Bundle();
        // The detail model is put into a Bundle as a Serializable, and putExtras merges that
        // Bundle into the intent.
        bundle.putSerializable("detailModel", WeddingBizDetailActivity.getBizDetail(this.holder.activity));

        intent.putExtras(bundle);

        intent.putExtra("biz_id", WeddingBizDetailActivity.getBizId(this.holder.activity));
        this.holder.activity.jumpActivity(intent);
    }
}

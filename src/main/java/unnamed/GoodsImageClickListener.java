/*
 * Opens the travel image gallery when a goods image is tapped, starting at the tapped position. It
 * passes the adapter's URL list, the activity's tag list as "goodsId", the serialized business
 * detail and the business ID.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.view.travel.TravelBizImageActivity;

public class GoodsImageClickListener implements View.OnClickListener {
    public final TravelBizDetailActivity.GoodsImageAdapter holder;
    /**
     * Position of this image within holder.items, sent as "startIndex".
     */
    public final int index;

    public GoodsImageClickListener(TravelBizDetailActivity.GoodsImageAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.activity, TravelBizImageActivity.class);
        i.putExtra("startIndex", index);
        i.putStringArrayListExtra("urls", holder.items);
        i.putStringArrayListExtra("goodsId", holder.activity.tagList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailModel", holder.activity.bizDetail);
        i.putExtras(bundle);
        i.putExtra("biz_id", holder.activity.bizId);
        holder.activity.jumpActivity(i);
    }
}

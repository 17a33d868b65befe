package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.common.BaseImageActivityNew;
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;

/**
 * "Look at the package" in the gallery's bottom bar: opens the series (package) of the photo on
 * screen, read from the goodsId list at the current page; a photo without a package opens nothing.
 */
public class LookTaoxiClickListener implements View.OnClickListener {
    public final BaseImageActivityNew activity;

    public LookTaoxiClickListener(BaseImageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsIds == null || activity.pageIndex < 0 || activity.pageIndex >= activity.goodsIds.size()) {
            return;
        }
        String seriesId = activity.goodsIds.get(activity.pageIndex);
        if (TextUtils.isEmpty(seriesId)) {
            return;
        }
        Intent intent = new Intent(activity, WeddingSeriesDetailActivity.class);
        intent.putExtra("biz_id", activity.bizId);
        intent.putExtra("series_id", seriesId);
        activity.jumpActivity(intent);
    }
}

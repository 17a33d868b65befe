/*
 * Opens the full-size image viewer when a case image is clicked, starting at this item's position
 * in the outer activity's image list. Each listener is bound to one adapter and one position when
 * it is created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailInfoActivity;

import java.util.ArrayList;

/**
 * 点击案例图片后打开大图浏览
 */
public class CaseImageClickListener implements
        View.OnClickListener {
    public final WeddingCelebrationCaseDetailInfoActivity.ImageAdapter activity;
    public final int position;

    public CaseImageClickListener(WeddingCelebrationCaseDetailInfoActivity.ImageAdapter activity,
            int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(
                this.activity.outer,
                SimpleImageActivity.class);
        // startIndex picks which of the urls the viewer shows first; for example, position 2 opens
        // the third image.
        i.putExtra("startIndex",
                this.position);
        i.putStringArrayListExtra(
                "urls",
                (ArrayList) this.activity.outer.images);
        this.activity.outer.jumpActivity(i);

    }
}

package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.android.widget.DxlImageRollView;

import java.util.ArrayList;

/**
 * A tap on the car detail's image roll opens the car's pictures full screen at the tapped one.
 */
public class ImageRollClickListener implements DxlImageRollView.OnImageClickListener {
    public final WeddingCarDetailActivity activity;

    public ImageRollClickListener(WeddingCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (activity.car == null || activity.car.getImgs() == null || activity.car.getImgs().isEmpty()) {
            return;
        }
        AnalyticsHelper.logEvent(activity, "婚车车系底板页", "B_HunChuDetail_BigPictures", "查看大图");
        activity.openImageViewer(new ArrayList<String>(activity.car.getImgs()), position);
    }
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

/**
 * The first-open guide layer of the wedding business detail page: any touch hides it and
 * consumes the event so the page below does not react.
 */
public class GuideTouchListener implements View.OnTouchListener {
    public final WeddingBizDetailActivity activity;

    public GuideTouchListener(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.guideLayout.setVisibility(View.GONE);
        return true;
    }
}

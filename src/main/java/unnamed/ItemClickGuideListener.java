package unnamed;

import android.view.View;

/**
 * "知道了" of the story page's first-open guide: hides the guide overlay.
 */
public class ItemClickGuideListener implements View.OnClickListener {
    public final Object adapter;
    public final View guideView;

    public ItemClickGuideListener(Object adapter, View guideView) {
        this.adapter = adapter;
        this.guideView = guideView;
    }

    @Override
    public void onClick(View v) {
        guideView.setVisibility(View.GONE);
    }
}

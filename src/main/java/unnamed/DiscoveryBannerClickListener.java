/*
 * Click on one discovery-tab banner: it hands the fragment and the banner's tag to
 * SubjectClickListener.openTag with an event name built from its position and the label "广告".
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.TagModel;

/**
 * A banner of the discovery tab: counted, then its link opens.
 */
public class DiscoveryBannerClickListener implements View.OnClickListener {

    public final HomeDiscoveryFragment fragment;
    public final TagModel model;
    public final int position;

    public DiscoveryBannerClickListener(HomeDiscoveryFragment fragment, TagModel model, int position) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is zero-based, so the banner at position 2 logs as Faxian_Banner_3.
        SubjectClickListener.openTag(fragment, model, "Faxian_Banner_" + (position + 1), "广告");
    }
}

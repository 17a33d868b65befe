package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.TagModel;

/**
 * A tile of the tools tab (助手): the tap is counted, then the tile's link opens through the deep
 * link router (torvara://tool/jr lucky days, /ys budget, /xt invitations ..., or a web page).
 */
public class HelperItemClickListener implements View.OnClickListener {

    public final MarriageHelperFragment owner;
    public final TagModel tag;

    public HelperItemClickListener(MarriageHelperFragment owner, TagModel tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        if (MarriageHelperFragment.activityForLoad(owner) == null) {
            return;
        }
        AnalyticsHelper.logEvent(MarriageHelperFragment.activityForLayout(owner), "助手",
                "B_ZhuShou_" + tag.getId(), tag.getName());
        if (TextUtils.isEmpty(tag.getUrl())) {
            return;
        }
        DeepLinkRouter.openUri(MarriageHelperFragment.activityForLoad(owner),
                MarriageHelperFragment.getRootView(owner), Uri.parse(tag.getUrl()));
    }
}

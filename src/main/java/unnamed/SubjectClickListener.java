package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.TagModel;
import com.torvara.android.view.BaseWebViewActivity;

/**
 * A subject picture of the discovery tab: counted, then its link opens (an app link through the
 * deep link router, a web address in the web view).
 */
public class SubjectClickListener implements View.OnClickListener {

    public final HomeDiscoveryFragment fragment;
    public final TagModel model;
    public final int position;

    public SubjectClickListener(HomeDiscoveryFragment fragment, TagModel model, int position) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        openTag(fragment, model, "Faxian_Zhuanti_" + (position + 1), "专题");
    }

    /** Counts the tap under eventId and opens the tag's link. */
    public static void openTag(HomeDiscoveryFragment fragment, TagModel model, String eventId, String label) {
        if (fragment.activity == null || model == null) {
            return;
        }
        AnalyticsHelper.logEvent(fragment.activity, "发现首页", eventId,
                TextUtils.isEmpty(model.getName()) ? label : model.getName());
        String url = model.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("torvara:")) {
            DeepLinkRouter.openUri(fragment.activity, fragment.activity, Uri.parse(url));
        } else if (url.startsWith("http")) {
            Intent intent = new Intent(fragment.activity, BaseWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", model.getName());
            fragment.jumpActivity(intent);
        }
    }
}

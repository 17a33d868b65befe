package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.DxlImageRollView;

import java.util.List;

/**
 * Tap on a brand banner of a business detail page (celebration or wedding photography): opens the
 * banner's link, which sits at the same index in the link list as the image in the image list.
 */
public class CelebrationBannerClickListener implements DxlImageRollView.OnImageClickListener {
    public final BaseActivity activity;
    public final List<String> linkUrls;

    public CelebrationBannerClickListener(BaseActivity activity, List<String> linkUrls) {
        this.activity = activity;
        this.linkUrls = linkUrls;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (linkUrls == null || position < 0 || position >= linkUrls.size()) {
            return;
        }
        String url = linkUrls.get(position);
        // A banner without a link opens nothing.
        if (!TextUtils.isEmpty(url)) {
            DeepLinkRouter.openUri(activity, activity, Uri.parse(url));
        }
    }
}

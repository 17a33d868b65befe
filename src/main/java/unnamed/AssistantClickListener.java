/*
 * Handles a tap on the assistant button in MarriageHelperFragment: it logs an analytics event
 * labelled with the current category tag's name, then opens that tag's URL through DeepLinkRouter
 * using the fragment's activity and root view.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

/**
 * 助手按钮点击监听器 — 记录统计并打开分类链接
 */
public class AssistantClickListener implements View.OnClickListener {

    public final MarriageHelperFragment owner;

    public AssistantClickListener(MarriageHelperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 记录统计
        AnalyticsHelper.logEvent(
                MarriageHelperFragment.activityForLayout(owner),
                "助手",
                "B_ZhuShou_1_1",
                MarriageHelperFragment.getCategoryTag(owner).getName());

        // 打开分类链接
        String url = MarriageHelperFragment.getCategoryTag(owner).getUrl();
        // Uri.parse does not check the string, so a malformed URL still yields a Uri and is handed
        // to the router.
        Uri uri = Uri.parse(url);
        DeepLinkRouter.openUri(
                MarriageHelperFragment.activityForLoad(owner),
                MarriageHelperFragment.getRootView(owner),
                uri, null);
    }
}

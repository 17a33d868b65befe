/*
 * Click handler for share items. It reads the clicked view's tag string, maps it to a numeric
 * share code and calls the matching ShareManager method with the stored title, content and image
 * URL. Tags other than the four known strings leave the code at −1, so such a click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.webview.DxlWebView;

public class ShareTargetClickListener implements ShareManager.OnShareItemClickListener {

    public final BaseActivity activity;

    public final String title;
    public final String content;

    public final String imageUrl;

    public final DxlWebView webView;

    public ShareTargetClickListener(DxlWebView webView, BaseActivity activity, String title, String content, String imageUrl) {
        this.webView = webView;
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null tag becomes the string "null", which matches no case.
        String target = String.valueOf(view.getTag());

        // 通用分享
        int shareTarget = -1;
        switch (target) {
            case "qq_client":
                shareTarget = 1;
                break;
            case "weixin_timeline":
                shareTarget = 3;
                break;
            case "weibo":
                shareTarget = 0;
                break;
            case "weixin_friend":
                shareTarget = 2;
                break;
        }

        switch (shareTarget) {

            case 0: //Sina
                // The weibo tag sends only the title; content and imageUrl are not passed.
                ShareManager.getInstance().shareTextToSinaWithFlag(activity, title, null, true);
                break;
            case 1:
                // QQ
                ShareManager.getInstance().shareWebpageToQq(activity, "", title, content, imageUrl);
                break;
            case 2: // 微信好友
                // Codes 2 and 3 differ only in the final boolean: false for the weixin_friend tag
                // and true for weixin_timeline. Both pass null as the second argument.
                ShareManager.getInstance().shareBitmapToWeChat(activity, null, title, content, false);
                break;
            case 3: //朋友圈
                ShareManager.getInstance().shareBitmapToWeChat(activity, null, title, content, true);
                break;
        }
    }
}

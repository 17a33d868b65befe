/*
 * Handles a choice in the magazine detail screen's share menu. Positions 0 and 1 both call
 * shareToWeChat, differing only in the final flag (false, then true). Position 2 posts the cover
 * path and a promotional text through shareTextWithImageToSina. Whatever was chosen, the share
 * image view's drawing cache is then switched off.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.discovery.MagzineDetailActivity;

public class MagazineShareListener2 implements ShareManager.OnShareItemClickListener {
    public final MagzineDetailActivity activity;
    public final Bitmap bitmap;
    public final String title;
    public final String description;
    public final String url;

    public MagazineShareListener2(MagzineDetailActivity activity, Bitmap bitmap, String title, String description, String url) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.title = title;
        this.description = description;
        this.url = url;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                ShareManager.getInstance().shareToWeChat(this.activity, bitmap, title, description, url, false);
                break;
            case 1:
                ShareManager.getInstance().shareToWeChat(this.activity, bitmap, title, description, url, true);
                break;
            case 2:
                // The message is built from the magazine's name, with the share URL appended after
                // a space.
                ShareManager.getInstance().shareTextWithImageToSina(this.activity, MagzineDetailActivity.getMagzine(activity).getCoverPath(), "我在示例APP发现了" + MagzineDetailActivity.getMagzine(activity).getName() + "这个很棒的婚品专辑，你肯定会喜欢哒！ " + url);
                break;
            // Positions above 2 share nothing but still reach the cleanup below.
            default:
                break;
        }

        // The share image view may be absent, so the cache is only disabled when it exists.
        if (MagzineDetailActivity.getShareImageView(activity) != null) {
            MagzineDetailActivity.getShareImageView(activity).setDrawingCacheEnabled(false);
        }
    }
}

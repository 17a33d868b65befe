/*
 * Shares a wedding business album from the share sheet. It builds the share text from copywriter
 * tips, or from a fixed promotional sentence when the tip is empty. It then turns the business's
 * wap URL into a share URL and sends both to the target picked by list position.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.wedding.WeddingBizDetailAlbumActivity;

public class ShareItemClickListener4 implements ShareManager.OnShareItemClickListener {
    public final WeddingBizDetailAlbumActivity activity;

    public ShareItemClickListener4(WeddingBizDetailAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String shareContent;
        String tipContent = ((MoreDataHolder) ClassRegistry.forCode("61")).getCopywriterTips(ShareType.ShareSheYingDetail).getContent();
        String wapUrl = WeddingBizDetailAlbumActivity.getDetailModel(this.activity).getBizInfo().getWap_url();
        // TextUtils.isEmpty covers both a null tip and an empty tip, and either one falls back to
        // the fixed text.
        if (TextUtils.isEmpty(tipContent)) {
            shareContent = "通过婚庆通预订还能参加满1000返100活动，你也来看看吧！！";
        } else {
            shareContent = tipContent;
        }
        String shareUrl = ShareManager.getInstance().buildShareUrl(wapUrl);
        // Positions 0 and 1 both share to WeChat with no bitmap and differ only in the final flag.
        // Position 2 sends the content and URL to Sina as one space-separated string. Any other
        // position does nothing.
        switch (position) {
            case 0:
                ShareManager.getInstance().shareBitmapToWeChat(this.activity, null, shareContent, shareUrl, false);
                break;
            case 1:
                ShareManager.getInstance().shareBitmapToWeChat(this.activity, null, shareContent, shareUrl, true);
                break;
            case 2:
                ShareManager.getInstance().shareTextToSina(this.activity, shareContent + " " + shareUrl);
                break;
        }
    }

}

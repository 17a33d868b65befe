/*
 * Handles taps in the album share sheet. It builds the share text from the copywriter tips and the
 * album's wap URL, with the SNS share tracking parameters appended, then picks the share channel
 * by row position.
 */
package unnamed;

import com.torvara.android.model.more.CopywriterTips;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.travel.TravelDetailAlbumActivity;

public class AlbumShareSheetListener implements ShareManager.OnShareItemClickListener {


    public final TravelDetailAlbumActivity activity;

    public AlbumShareSheetListener(TravelDetailAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MoreDataHolder holder = (MoreDataHolder) ClassRegistry.forCode("61");
        CopywriterTips tips = holder.getCopywriterTips(ShareType.ShareSheYingDetail);
        String shareContent = tips.getContent();
        String url = TravelDetailAlbumActivity.getAlbumPresenter(activity).getAlbumData().getWap_url() + "?utm_source=SNS&utm_medium=share";

        // A missing or empty tip text falls back to a fixed promotional sentence, so the share
        // never goes out blank.
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = "通过乐婚坊预订还能参加满1000返100活动，你也来看看吧！！";
        }

        // Rows 0 and 1 both share to WeChat and differ only in the last flag. Row 2 posts the text
        // and URL, joined by one space, to Sina. Any other position does nothing.
        switch (position) {
            case 0:
                ShareManager.getInstance().shareBitmapToWeChat(activity, null, shareContent, url, false);
                break;
            case 1:
                ShareManager.getInstance().shareBitmapToWeChat(activity, null, shareContent, url, true);
                break;
            case 2:
                ShareManager.getInstance().shareTextToSina(activity, shareContent + " " + url);
                break;
            default:
                break;
        }
    }
}

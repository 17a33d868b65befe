package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.BaseWebViewActivity;

/**
 * Share sheet of the web page: the item's tag names the platform (weixin_friend, weixin_timeline,
 * weibo, qq_client); the thumbnail is loaded first.
 */
public class ShareSheetListener implements ShareManager.OnShareItemClickListener {
    public final BaseWebViewActivity activity;

    public ShareSheetListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.loadThumbnailAndShare(String.valueOf(view.getTag()));
    }
}

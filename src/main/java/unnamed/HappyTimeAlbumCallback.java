package unnamed;

import android.text.Html;

import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;

/**
 * "photo_count" channel of the album editor: a photo was removed from the grid, so one more slot
 * is free; the counter label follows.
 */
public class HappyTimeAlbumCallback implements EventListener {
    public final HapyTimeEditAlbumActivity activity;

    public HappyTimeAlbumCallback(HapyTimeEditAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (activity.uploadedCount > 0) {
            activity.uploadedCount--;
        }
        activity.numText.setText(Html.fromHtml("<html><font color='#FD6191'>"
                + activity.uploadedCount + "</font>" + "/" + activity.maxCount + "</html>"));
    }
}

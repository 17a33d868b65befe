/*
 * Forwards album item callbacks to the activity's works manager: a page request goes straight to
 * showPage, a refresh is skipped while the manager is null, and the load-finished callback does
 * nothing.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

public class AlbumPageListener implements ItemCallback {
    public final WeddingWorksDetailAlbumActivityNew activity;

    public AlbumPageListener(WeddingWorksDetailAlbumActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void showPage(int pos) {
        // Unlike refreshPages there is no null check here, so worksManager must already exist when
        // a page is shown.
        activity.worksManager.showPage(pos);
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void refreshPages() {
        if (activity.worksManager != null) {
            activity.worksManager.refresh();
        }
    }
}

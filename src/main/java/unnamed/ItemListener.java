package unnamed;

import com.torvara.android.view.happytime.HappyTimePostPhotoActivity;

/**
 * One photo of the album upload (see ImageStore): its state goes into the grid item and the
 * progress ring follows (on the UI thread, as OSS answers on its own); a failed photo means the
 * batch did not fully succeed.
 */
public class ItemListener implements SelectionListener {
    public final HappyTimePostPhotoActivity activity;

    public ItemListener(HappyTimePostPhotoActivity activity) {
        this.activity = activity;
    }

    /** Upload of the photo started. */
    @Override
    public void onItemSelected(ImageModel item) {
        activity.replaceItem(item);
    }

    /** Upload of the photo failed. */
    @Override
    public void onItemDeselected(final ImageModel item) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.autoFinish = false;
                activity.replaceItem(item);
                activity.updateProgress();
            }
        });
    }

    /** Part of the photo is uploaded (fraction 0..1). */
    @Override
    public void onItemScrolled(ImageModel item, float scrollFraction) {
        item.setProgress(scrollFraction * 100);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.updateProgress();
            }
        });
    }

    /** Upload of the photo succeeded. */
    @Override
    public void onItemReleased(final ImageModel item) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.replaceItem(item);
                activity.updateProgress();
            }
        });
    }
}

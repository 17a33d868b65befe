/*
 * Receives the results of an image upload for a render page. onUploadedWithExtra passes the
 * owner's page index, the extra string and a file Uri built from the token path to the activity.
 * onUploaded reports a failed upload instead.
 */
package unnamed;

import android.net.Uri;

import com.torvara.android.view.invitations.RenderPageEditActivity;

import java.io.File;

public class RenderPageCallback implements ImageUploader4.UploadCallback {
    public final ImageUploadCallback2 owner;

    public RenderPageCallback(final ImageUploadCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadedWithExtra(final Object token, final String imagePath, final String extra) {
        // The token must be a String file path, or the cast throws.
        owner.activity.onImageUploaded(owner.index, extra, Uri.fromFile(new File((String) token)).toString());
    }

    @Override
    public void onUploaded(final Object token, final String message) {
        RenderPageEditActivity.notifyUploadFailed(owner.activity);
    }
}

/*
 * Image-load listener used when sharing an invitation card. When the card image finishes loading,
 * it stores the bitmap on the share listener's activity. It then calls that activity's share with
 * the template details captured at construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.view.invitations.CreateInvitationCardActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class CardImageLoadListener extends SimpleImageLoadingListener {

    /**
     * These template fields and the position are fixed when the load is started, so the share uses
     * the values of the card that started it.
     */
    public final String templateId;
    public final String templateName;
    public final String templateUrl;
    public final String templateCover;

    public final int position;

    public final WeddingInvitationShareListener shareListener;

    public CardImageLoadListener(WeddingInvitationShareListener weddinginvitationsharelistener, int position,
                                 String templateId, String templateName, String templateUrl, String templateCover) {
        super();
        this.shareListener = weddinginvitationsharelistener;
        this.position = position;
        this.templateId = templateId;
        this.templateName = templateName;
        this.templateUrl = templateUrl;
        this.templateCover = templateCover;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Only completion is handled; on failure or cancellation the inherited empty callbacks run
        // and no share happens.
        super.onLoadingComplete(imageUri, view, bitmap);
        // The bitmap is kept on the activity field, and that same field is what share receives.
        shareListener.activity.cardBitmap = bitmap;
        shareListener.activity.share(position, shareListener.activity.cardBitmap, templateId, templateName, templateUrl, templateCover);
    }
}

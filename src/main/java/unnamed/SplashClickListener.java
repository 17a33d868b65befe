package unnamed;

import android.view.View;

import com.torvara.android.view.invitations.CreateInvitationCardActivity;

/**
 * First-visit guide on the invitation screen: each tap shows the next of the four guide images;
 * the tap after the last hides the guide and remembers (setting "wedding_invitaion") that it was
 * seen.
 */
public class SplashClickListener implements View.OnClickListener {
    public final CreateInvitationCardActivity activity;
    public final View[] images;
    public final View layout;
    public int index = 0;

    public SplashClickListener(CreateInvitationCardActivity activity, View image1, View image2, View image3, View image4, View layout) {
        this.activity = activity;
        this.images = new View[]{image1, image2, image3, image4};
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        images[index].setVisibility(View.GONE);
        index++;
        if (index < images.length) {
            images[index].setVisibility(View.VISIBLE);
            return;
        }
        layout.setVisibility(View.GONE);
        DatabaseManager.getInstance().saveSetting("wedding_invitaion", "1");
    }
}

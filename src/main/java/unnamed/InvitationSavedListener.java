package unnamed;

import com.torvara.android.view.invitations.SelectMusicActivity;

/**
 * Listens on "invitation_save_success" for the music picker: once the card with the new music is
 * saved, the picker closes.
 */
public class InvitationSavedListener implements EventListener {
    public final SelectMusicActivity activity;

    public InvitationSavedListener(SelectMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        activity.finishActivity();
    }
}

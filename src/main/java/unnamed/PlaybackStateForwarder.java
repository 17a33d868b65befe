/*
 * Both dialog buttons act identically: each clears the PlaybackView's dialog reference and passes
 * 8 to its static setVisibility helper, whatever the dialog argument.
 */
package unnamed;

public class PlaybackStateForwarder implements AbstractAlertDialog.DialogCallback {

    public final PlaybackView owner;

    public PlaybackStateForwarder(PlaybackView playbackview)
    {
        owner = playbackview;
    }

    @Override
    public void onPositive(AbstractAlertDialog dialog)
    {
        PlaybackView.setDialog(owner, null);
        PlaybackView.setVisibility(owner, 8);
    }

    @Override
    public void onNegative(AbstractAlertDialog dialog)
    {
        PlaybackView.setDialog(owner, null);
        PlaybackView.setVisibility(owner, 8);
    }
}

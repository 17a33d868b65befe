/*
 * Takes clicks without any effect; the handler never reads the owner it keeps.
 */
package unnamed;

public class NoOpClickListener implements android.view.View.OnClickListener {
    public final ExitConfirmBackListener owner;

    public NoOpClickListener(ExitConfirmBackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View v) {
        // No-op
    }
}

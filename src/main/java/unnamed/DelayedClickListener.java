/*
 * On click, posts a FinishActivityTask3 built with this listener to the host's view, to run 300 ms
 * later.
 */
package unnamed;

import android.view.View;

public class DelayedClickListener implements View.OnClickListener {

    public final MenuPage host;

    public DelayedClickListener(final MenuPage host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        this.host.view.postDelayed(new FinishActivityTask3(this), 300L);
    }

}

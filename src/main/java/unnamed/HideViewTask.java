/*
 * Runnable that makes the interaction layout of the listener's activity invisible while it keeps
 * its space in the layout.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class HideViewTask implements Runnable {
    public final BackToTopClickListener owner;

    public HideViewTask(BackToTopClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WeddingBizDetailActivity.getInteractionLayout(owner.activity).setVisibility(View.INVISIBLE);
    }
}

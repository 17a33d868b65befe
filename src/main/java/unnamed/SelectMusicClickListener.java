/*
 * Click listener holding a SelectMusicActivity; its onClick is empty, so clicks routed here have
 * no effect.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.invitations.SelectMusicActivity;

public class SelectMusicClickListener implements View.OnClickListener {
    public final SelectMusicActivity activity;

    public SelectMusicClickListener(SelectMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}

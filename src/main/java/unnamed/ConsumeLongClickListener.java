/*
 * Returns true for every long press, so the press counts as handled and no further long-click
 * handling, such as a context menu, runs.
 */
package unnamed;

import android.view.View;

public class ConsumeLongClickListener implements View.OnLongClickListener {
    public final ResponseMeta target;

    public ConsumeLongClickListener(ResponseMeta target) {
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}

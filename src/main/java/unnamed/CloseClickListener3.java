/*
 * A click hands over to the activity's finishActivity, which does the closing; the listener holds
 * nothing but that activity.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.honeymoon.HoneyMoonImageActivity;

/**
 * The close button of the honeymoon picture viewer.
 */
public class CloseClickListener3 implements View.OnClickListener {
    public final HoneyMoonImageActivity activity;

    public CloseClickListener3(HoneyMoonImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishActivity();
    }
}

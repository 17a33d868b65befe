/*
 * Closes the given activity on any click by calling its finishActivity; the clicked view itself is
 * ignored.
 */
package unnamed;

import android.view.View;

/**
 * 点击后关闭页面
 */
public class FinishClickListener implements
        View.OnClickListener {
    public final FinishableActivity activity;

    public FinishClickListener(FinishableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishActivity();

    }
}

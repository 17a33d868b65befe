/*
 * Debounced click handler on the honeymoon index screen. Only the appointment row does anything:
 * it opens the generic fragment container, set up with a honeymoon feature fragment.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.honeymoon.HoneyMoonIndexActivity;

public class HoneyMoonAppointClickListener extends DebouncedClickListener {
    public final HoneyMoonIndexActivity activity;

    public HoneyMoonAppointClickListener(HoneyMoonIndexActivity act) {
        activity = act;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_honeymoon_appoint:
                // The fragment is passed through a static field rather than the intent, so it is
                // assigned before the container activity is launched.
                FragmentContainerActivity.pendingFragment = new HoneymoonFeatureAdapter();
                activity.jumpActivity(FragmentContainerActivity.class);
                break;
        }
    }
}

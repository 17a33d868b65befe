package unnamed;

import android.view.View;

import com.torvara.android.view.happytime.HappyTimeActivity;
import com.torvara.android.view.happytime.HappyTimeExampleActivity;

/**
 * The description line of the happy-time page opens the example album page.
 */
public class DescClickListener extends DebouncedClickListener {
    public final HappyTimeActivity activity;

    public DescClickListener(HappyTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.jumpActivity(HappyTimeExampleActivity.class);
    }
}

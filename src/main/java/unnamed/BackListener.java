package unnamed;

import android.view.View;

import com.torvara.android.view.happytime.HappyTimeWebActivity;

/**
 * Back button laid over the album preview page: closes it.
 */
public class BackListener implements View.OnClickListener {
    public final HappyTimeWebActivity activity;

    public BackListener(HappyTimeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishActivity();
    }
}

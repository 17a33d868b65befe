package unnamed;

import android.view.View;

import com.torvara.android.view.common.BaseImageActivityNew;

/**
 * Close button of the gallery's title bar: leaves the gallery.
 */
public class CloseClickListener4 implements View.OnClickListener {
    public final BaseImageActivityNew activity;

    public CloseClickListener4(BaseImageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

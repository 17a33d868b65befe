package unnamed;

import android.view.View;

import com.torvara.android.view.common.BaseImageActivityNew;

/**
 * Share button of the gallery's bottom bar: opens the share sheet.
 */
public class ShareClickListener2 implements View.OnClickListener {
    public final BaseImageActivityNew activity;

    public ShareClickListener2(BaseImageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showShareSheet();
    }
}

package unnamed;

import android.content.DialogInterface;

import com.torvara.android.BaseActivity;
import com.torvara.android.BaseApplication;
import com.torvara.android.view.HomeTabsActivity;

import java.util.ArrayList;

/**
 * "确定" of the exit dialog on the home screen: closes every open screen, the home screen last,
 * which leaves the app.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public final HomeTabsActivity activity;

    public ExitConfirmListener(HomeTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ArrayList<BaseActivity> open = new ArrayList<BaseActivity>(BaseApplication.getInstance().getActivityStack());
        for (BaseActivity screen : open) {
            if (screen != activity && !screen.isFinishing()) {
                screen.finish();
            }
        }
        activity.finish();
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torvara.android.view.more.LuckyDaysActivity;

/**
 * Main-thread messages of the lucky-days screen: SHOW_CONTENT hides the progress bar, SCROLL moves
 * the calendar to row arg1 with top offset arg2.
 */
public class LuckyDaysHandler extends Handler {
    public static final int SHOW_CONTENT = 0;
    public static final int SCROLL = 1;

    public final LuckyDaysActivity activity;

    public LuckyDaysHandler(LuckyDaysActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case SHOW_CONTENT:
                LuckyDaysActivity.invokeShowContent(activity);
                break;
            case SCROLL:
                if (LuckyDaysActivity.getPickerView(activity) != null) {
                    LuckyDaysActivity.invokeScrollToPosition(activity, msg.arg1, msg.arg2);
                }
                break;
            default:
                break;
        }
    }
}

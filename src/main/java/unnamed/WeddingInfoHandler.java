package unnamed;

import com.torvara.android.view.more.LuckyDaysActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Result of saving the chosen wedding date to the user's profile; nothing is shown either way,
 * the date is only remembered on the server.
 */
public class WeddingInfoHandler extends BusinessHandler {
    public final LuckyDaysActivity activity;

    public WeddingInfoHandler(LuckyDaysActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The date is only stored on the server; the screen keeps showing the calendar.
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}

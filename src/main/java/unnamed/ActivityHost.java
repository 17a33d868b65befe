package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torvara.android.view.SplashActivity;

/**
 * The splash screen's handler for the account refresh started in handleStartupUrl
 * (AccountPresenter.load): whatever the outcome, the start continues with the splash's jump
 * (SplashJumper), as the timed path does without a signed-in user.
 */
public class ActivityHost extends Handler {

    /** Message sent by AccountPresenter when the account refresh is over. */
    public static final int MSG_ACCOUNT_LOADED = 1;

    public final SplashActivity activity;

    public ActivityHost(SplashActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        SplashActivity.getDelayHandler(activity).post(SplashActivity.getJumpRunnable(activity));
    }
}

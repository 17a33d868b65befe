/*
 * Handler on the given Looper that, for messages whose what is 1, switches the splash activity to
 * its registration prompt. It shows the background, popup and login/register layout, hides the
 * back text, and slides the layout in from the left; any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.torvara.android.view.SplashIntroActivity;

public class SplashHandler extends Handler {

    public final SplashIntroActivity activity;

    public SplashHandler(SplashIntroActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.getDialogBg().setVisibility(View.VISIBLE);
            activity.inflateRegistView();
            activity.showRegistState(true);
            activity.getToLoginRegistLayout().setVisibility(View.VISIBLE);
            activity.getPopDialog().setVisibility(View.VISIBLE);
            activity.getBackRegistText().setVisibility(View.GONE);
            // The slide starts only after the layout has been made visible in the steps above.
            AnimationHelper.getInstance().slideFromLeft(activity.getToLoginRegistLayout());
        }
    }
}

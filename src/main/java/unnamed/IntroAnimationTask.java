package unnamed;

import com.torvara.android.view.SplashIntroActivity;

/**
 * Runs the fade of the intro picture now shown (posted by the screen when it needs the picture
 * brought to the front again).
 */
public class IntroAnimationTask implements Runnable {

    public final SplashIntroActivity activity;

    public IntroAnimationTask(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.animateCurrentIntroImage();
        }
    }
}

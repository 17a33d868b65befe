/*
 * Detects a rightward swipe on the splash intro. It stores the x position on touch-down and
 * compares it with the x position on lift. When the finger moved more than 200 pixels to the
 * right, the activity is reset to its intro.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.SplashIntroActivity;

public class SplashTouchListener implements View.OnTouchListener {

    public final SplashIntroActivity activity;

    public SplashTouchListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();

        switch (event.getAction())

        {
            case MotionEvent.ACTION_DOWN:
                SplashIntroActivity.setDragOffset(this.activity, event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // With a down at x=100, a lift at 350 exceeds 300 and resets; a lift at exactly
                // 300 does not.
                if (x > SplashIntroActivity.getDragOffset(this.activity) + 200) {
                    SplashIntroActivity.resetToIntro(SplashTouchListener.this.activity);
                }
                break;
        }

        // Returning true consumes ACTION_DOWN, so the view keeps receiving the later ACTION_UP
        // this check depends on.
        return true;
    }
}

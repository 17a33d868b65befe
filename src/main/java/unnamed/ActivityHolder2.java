package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * "Cancel" of the search screen: hides the keyboard, then closes the screen a moment later so the
 * keyboard is gone before the activity finishes.
 */
public class ActivityHolder2 implements View.OnClickListener {
    public final SearchFragment activity;

    public ActivityHolder2(SearchFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public void onClick(View v) {
        activity.hideInputMethodWindows(SearchFragment.getSearchBar(activity));
        new Handler(Looper.getMainLooper()).postDelayed(new FinishActivityRunnable2(this), 100);
    }
}

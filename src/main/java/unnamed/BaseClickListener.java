package unnamed;

import android.view.View;

/**
 * Click listener that ignores a second tap within 500 ms and hands the first to onViewClick.
 * DebouncedClickListener builds on it and also tags the view with its params.
 */
public abstract class BaseClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    public abstract void onViewClick(View view);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }
}

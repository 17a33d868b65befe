/*
 * Swaps the arrow icon to the right of the registry page's city name while the view is pressed: a
 * light arrow on press and a white arrow on release.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.more.MarriageRegistryActivity;

public class MarriageArrowTouchListener implements View.OnTouchListener {
    public final MarriageRegistryActivity activity;

    public MarriageArrowTouchListener(MarriageRegistryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable cityDrawable;
        // Other actions, such as move or cancel, leave whichever icon is currently shown.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN /*0*/:
                cityDrawable = this.activity.getResources().getDrawable(R.drawable.icon_arrow_x_light);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first; otherwise they stay empty and the icon isn't drawn.
                cityDrawable.setBounds(0, 0, cityDrawable.getIntrinsicWidth(), cityDrawable.getIntrinsicHeight());
                MarriageRegistryActivity.getCityNameView(this.activity).setCompoundDrawables(null, null, cityDrawable, null);
                break;
            case MotionEvent.ACTION_UP /*1*/:
                cityDrawable = this.activity.getResources().getDrawable(R.drawable.icon_arrow_x_white);
                cityDrawable.setBounds(0, 0, cityDrawable.getIntrinsicWidth(), cityDrawable.getIntrinsicHeight());
                MarriageRegistryActivity.getCityNameView(this.activity).setCompoundDrawables(null, null, cityDrawable, null);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs.
        return false;
    }
}

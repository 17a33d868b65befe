package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.torvara.android.view.hotel.ImagePagerActivity;

/**
 * Touches on a full-screen image of ImagePagerActivity: while two fingers are down the pager is
 * kept from taking the gesture as a page swipe. The touch is never consumed, so taps still reach
 * the image's click listener.
 */
public class ImagePagerTouchListener implements View.OnTouchListener {

    public final ImagePagerActivity.ImagePagerAdapter owner;

    public ImagePagerTouchListener(ImagePagerActivity.ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (parent == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                parent.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return false;
    }
}

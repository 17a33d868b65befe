/*
 * Builds a blurred, downscaled background from the intro image currently shown in a
 * SplashIntroActivity. It finds the image view for the current page in the activity's imageCache,
 * keyed by drawable resource id, and turns its drawable into a bitmap. It draws that bitmap into a
 * target one eighth the size, blurs the result, and stores it as the activity's background bitmap.
 * Nothing happens when the cache is missing or the view is no longer referenced.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.torvara.android.view.SplashIntroActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SplashBlurTask implements Runnable {
    public final SplashIntroActivity activity;

    public SplashBlurTask(SplashIntroActivity activity) {
        this.activity = activity;
    }

    // Draws the current intro image at 1/8 size and blurs it into the activity's background bitmap.
    @Override
    public void run() {
        HashMap<Integer, WeakReference<ImageView>> imageCache = this.activity.imageCache;
        if (imageCache != null) {
            int index = SplashIntroActivity.getCurrentIntroIndex(this.activity);
            int imageRes = this.activity.introImages[index];
            // The cache holds weak references, so the view may be gone even when its key is
            // present.
            WeakReference<ImageView> cachedView = imageCache.get(imageRes);
            if (cachedView != null && cachedView.get() != null) {
                try {
                    try {
                        Bitmap tinyBitmap = BitmapUtil.drawableToBitmap(cachedView.get().getDrawable());
                        int bitmapWidth = tinyBitmap.getWidth();
                        int bitmapHeight = tinyBitmap.getHeight();
                        // Example: a 1080×1920 drawable gives a 135×240 target, and since the
                        // divide is truncated, 1085 wide still gives 135; a drawable under 8
                        // pixels wide gives width 0, and createBitmap then throws.
                        SplashIntroActivity.setBackgroundBitmap(this.activity, Bitmap.createBitmap((int) (bitmapWidth / 8.0f), (int) (bitmapHeight / 8.0f),
                            Bitmap.Config.ARGB_8888));
                        Canvas canvas = new Canvas(SplashIntroActivity.getBackgroundBitmap(this.activity));
                        // Scaling by 0.125 maps the full-size bitmap, drawn at the origin, onto
                        // the smaller target.
                        canvas.scale(0.125f, 0.125f);
                        Paint paint = new Paint();
                        // Bitmap filtering smooths the downscale.
                        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                        canvas.drawBitmap(tinyBitmap, 0.0f, 0.0f, paint);
                        SplashIntroActivity.setBackgroundBitmap(this.activity, BitmapUtil.blur(SplashIntroActivity.getBackgroundBitmap(this.activity), (int) 7.0f, true));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        }
    }
}

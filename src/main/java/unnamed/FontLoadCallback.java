/*
 * Hands a loaded font to FontLoader.applyTypeface along with the weak view reference. A failed
 * load changes nothing.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

/**
 * 字体异步加载回调。
 */
public class FontLoadCallback extends ResourcesCompat.FontCallback {

    public final FontLoader host;
    /**
     * The view is held weakly, so a pending font load does not keep the view alive.
     */
    public final WeakReference viewRef;

    public FontLoadCallback(FontLoader host, WeakReference viewRef) {
        this.host = host;
        this.viewRef = viewRef;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        // The host, the reference and the font are all forwarded. This callback does not check
        // whether the referenced view still exists.
        FontLoader.applyTypeface(host, viewRef, typeface);
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        // 空实现，不替换 Typeface
    }
}

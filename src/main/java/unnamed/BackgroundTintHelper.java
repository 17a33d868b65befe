/*
 * Manages the tint of a view's background drawable, which comes from one of two TintInfo records.
 * internalBackgroundTint is the list the TintManager derives from the background resource id, and
 * backgroundTint is a list or mode set explicitly through the setters. Layout attributes, resource
 * changes and setter calls each update one record and then call applySupportBackgroundTint to
 * repaint. On some API levels that method first tries the tint the view itself holds through
 * ViewCompat (applyCompatTint). Otherwise it applies backgroundTint, falling back to
 * internalBackgroundTint. compatTint is a scratch record reused on every such pass.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {

    public final View view;
    /**
     * -1 means no background resource is recorded. loadFromAttributes and setBackgroundResource
     * set it, and resetBackground puts it back to -1.
     */
    public int backgroundResId = -1;
    /**
     * Created lazily by setBackgroundTintList or setBackgroundTintMode, so it is null until one of
     * them runs. From then on it takes priority over internalBackgroundTint.
     */
    public TintInfo backgroundTint;
    public final TintManager tintManager;
    /**
     * Null whenever the TintManager has no tint list for the current background resource.
     */
    public TintInfo internalBackgroundTint;
    /**
     * Reused across calls of applyCompatTint so that no new TintInfo is allocated each time.
     */
    public TintInfo compatTint;

    public BackgroundTintHelper(View view) {
        this.view = view;
        // The TintManager instance is fetched once here and reused for every later resource
        // lookup.
        this.tintManager = TintManager.get();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The tint list and mode read here go to the view through ViewCompat, not into
        // backgroundTint. The finally block recycles the typed array even if a read throws.
        TypedArrayWrapper typedArrayWrapper = TypedArrayWrapper.obtainStyledAttributes(this.view.getContext(), attrs, StyleableIds2.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            if (typedArrayWrapper.hasValue(StyleableIds2.ViewBackgroundHelper_android_background)) {
                this.backgroundResId = typedArrayWrapper.getResourceId(StyleableIds2.ViewBackgroundHelper_android_background, -1);
                ColorStateList list = this.tintManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (list != null) {
                    setInternalBackgroundTint(list);
                }
            }
            if (typedArrayWrapper.hasValue(StyleableIds2.ViewBackgroundHelper_backgroundTint)) {
                ViewCompat.setBackgroundTintList(this.view, typedArrayWrapper.getColorStateList(StyleableIds2.ViewBackgroundHelper_backgroundTint));
            }
            if (typedArrayWrapper.hasValue(StyleableIds2.ViewBackgroundHelper_backgroundTintMode)) {
                // The -1 default cannot be used here, since hasValue has already confirmed the
                // attribute. The parsed value goes to parseTintMode with null as its second
                // argument.
                int tintType = typedArrayWrapper.getInt(StyleableIds2.ViewBackgroundHelper_backgroundTintMode, -1);
                ViewCompat.setBackgroundTintMode(this.view, TintModeParser.parseTintMode(tintType, null));
            }
        } finally {
            typedArrayWrapper.recycle();
        }
    }

    public void resetBackground(Drawable drawable) {
        // Forgets both the resource id and the resource-derived tint, so only an explicit
        // backgroundTint, if any, stays in effect before the reapply.
        this.backgroundResId = -1;
        setInternalBackgroundTint((ColorStateList) null);
        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return this.backgroundTint != null ? this.backgroundTint.tintMode : null;
    }

    public final boolean shouldSkipBackgroundTint() {
        // Returns false below API 21 and true on 21. Above 21 it returns true only while an
        // internal tint exists; for example, API 23 with no resource-derived list gives false.
        int version = Build.VERSION.SDK_INT;
        if (version > 21) {
            return this.internalBackgroundTint != null;
        } else {
            return version == 21;
        }
    }

    public void setBackgroundTintList(ColorStateList tintList) {
        // Both setters share this lazily created record, so setting a mode keeps an earlier list,
        // and setting a list keeps an earlier mode.
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        this.backgroundTint.tintList = tintList;
        this.backgroundTint.hasTintList = true;
        applySupportBackgroundTint();
    }

    public ColorStateList getBackgroundTintList() {
        return this.backgroundTint != null ? this.backgroundTint.tintList : null;
    }

    public void setBackgroundResource(int resourceId) {
        this.backgroundResId = resourceId;
        // When the TintManager returns null for the new resource, setInternalBackgroundTint drops
        // the internal record.
        ColorStateList list = this.tintManager != null ? this.tintManager.getTintList(this.view.getContext(), resourceId) : null;
        setInternalBackgroundTint(list);
        applySupportBackgroundTint();
    }

    public void setBackgroundTintMode(PorterDuff.Mode PorterDuffMode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        this.backgroundTint.tintMode = PorterDuffMode;
        this.backgroundTint.hasTintMode = true;
        applySupportBackgroundTint();
    }

    public void applySupportBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            // On API 21 applyCompatTint is always tried first. If the view has a ViewCompat tint
            // list or mode, that tint is used and neither record here is applied; if it has
            // neither, backgroundTint, else internalBackgroundTint, is applied. When
            // shouldSkipBackgroundTint is false, the || short-circuits and applyCompatTint is
            // never called.
            if (!this.shouldSkipBackgroundTint() || !applyCompatTint(background)) {
                if (this.backgroundTint != null) {
                    TintManager.applyTint(background, this.backgroundTint, this.view.getDrawableState());
                } else if (this.internalBackgroundTint != null) {
                    TintManager.applyTint(background, this.internalBackgroundTint, this.view.getDrawableState());
                }

            }
        }
    }

    public void setInternalBackgroundTint(ColorStateList tintList) {
        if (tintList != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new TintInfo();
            }
            this.internalBackgroundTint.tintList = tintList;
            this.internalBackgroundTint.hasTintList = true;
        } else {
            // A null list discards the whole record, not just its list, so
            // applySupportBackgroundTint sees no internal tint at all.
            this.internalBackgroundTint = null;
        }
        this.applySupportBackgroundTint();
    }

    public final boolean applyCompatTint(Drawable drawable) {
        if (this.compatTint == null) {
            this.compatTint = new TintInfo();
        }
        TintInfo info = this.compatTint;
        // The record is reset with clear() before the view's values are copied in, since the same
        // object is reused on each call.
        info.clear();
        ColorStateList tintList = ViewCompat.getBackgroundTintList(this.view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }
        PorterDuff.Mode tintMode = ViewCompat.getBackgroundTintMode(this.view);
        if (tintMode != null) {
            info.hasTintMode = true;
            info.tintMode = tintMode;
        }
        // Returns true, after applying the tint, only when the view supplied a list or a mode; the
        // caller then skips its own records.
        if (info.hasTintList || info.hasTintMode) {
            TintManager.applyTint(drawable, info, this.view.getDrawableState());
            return true;
        }
        return false;
    }
}

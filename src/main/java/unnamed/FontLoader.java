/*
 * Applies XML styling to a TextView: tint info for the four compound drawables, text appearance
 * (caps, colors, style, typeface) and auto-size configuration, which goes through the owned
 * AutoSizeHelper. loadFromAttributes reads the referenced textAppearance first and then the view's
 * own attributes, so inline values override the referenced ones. A font family may resolve
 * asynchronously: fontPending is set when getFont returns null, and the FontLoadCallback later
 * reaches applyFont through onFontLoaded. On platforms with built-in auto-size, the layout and
 * text-size hooks leave the work to the TextView itself.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.AutoSizeableTextView;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class FontLoader {
   /**
    * Built from the same TextView and used by every auto-size getter and setter here.
    */
   public final AutoSizeHelper autoSizeHelper;
   /**
    * Each side's TintInfo stays null unless its drawable attribute is present and TintManager
    * finds a tint list for it.
    */
   public TintInfo bottomDrawable;
   /**
    * True only while an asynchronous font may still arrive; applyFont ignores deliveries while it
    * is false.
    */
   public boolean fontPending;
   public TintInfo leftDrawable;
   public TintInfo rightDrawable;
   /**
    * textStyle value passed with every setTypeface call; it keeps 0 when no appearance sets it.
    */
   public int style = 0;
   public final TextView textView;
   public Typeface typeface;
   public TintInfo topDrawable;

   public static FontLoader createForView(TextView textView) {
      // API 17 and up gets the FontLoaderApi17 subclass; older platforms use this base class.
      return Build.VERSION.SDK_INT >= 17?new FontLoaderApi17(textView):new FontLoader(textView);
   }

   public FontLoader(TextView textView) {
      this.textView = textView;
      this.autoSizeHelper = new AutoSizeHelper(this.textView);
   }

   /**
    * Static entry point through which the font callback hands back a loaded typeface.
    */
   public static void onFontLoaded(FontLoader loader, WeakReference reference, Typeface typeface) {
      loader.applyFont(reference, typeface);
   }

   public void resetAutoSize() {
      this.autoSizeHelper.autoSizeText();
   }

   public int getAutoSizeMaxTextSize() {
      return this.autoSizeHelper.getAutoSizeMaxTextSize();
   }

   public int getAutoSizeMinTextSize() {
      return this.autoSizeHelper.getAutoSizeMinTextSize();
   }

   public int getAutoSizeStepGranularity() {
      return this.autoSizeHelper.getAutoSizeStepGranularity();
   }

   public int[] getAutoSizePresetSizes() {
      return this.autoSizeHelper.getAutoSizePresetSizes();
   }

   public int getAutoSizeTextType() {
      return this.autoSizeHelper.getAutoSizeTextType();
   }

   public boolean isAutoSizeEnabled() {
      return this.autoSizeHelper.isAutoSizeEnabled();
   }

   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      // Re-runs auto-sizing on layout only where the platform lacks it.
      if(!AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
         this.resetAutoSize();
      }

   }

   public void setTextSize(int unit, float size) {
      // Applied only when the platform lacks auto-size and auto-size is off; otherwise the call
      // does nothing here.
      if(!AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE && !this.isAutoSizeEnabled()) {
         this.setTextSizeInternal(unit, size);
      }

   }

   public final void setTextSizeInternal(int unit, float size) {
      this.autoSizeHelper.setTextSizeInternal(unit, size);
   }

   public void setAutoSizeTextType(int autoSizeTextType) {
      this.autoSizeHelper.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
   }

   /**
    * May throw IllegalArgumentException, which the helper raises for configurations it rejects.
    */
   public void setAutoSizeConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) throws IllegalArgumentException {
      this.autoSizeHelper.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
   }

   public void setAutoSizePresetSizes(int[] presetSizes, int unit) throws IllegalArgumentException {
      this.autoSizeHelper.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
   }

   @SuppressLint(value={"NewApi"})
   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      Context context = this.textView.getContext();
      TintManager tintManager = TintManager.a();
      TypedArrayWrapper attributes = TypedArrayWrapper.obtainStyledAttributes(context, attrs, StyleableIds2.AppCompatTextHelper, defStyleAttr, 0);
      // -1 means the view names no textAppearance style.
      int ap = attributes.getResourceId(StyleableIds2.AppCompatTextHelper_android_textAppearance, -1);
      // A side gets tint info only if its attribute is present; a missing resource id falls back
      // to 0.
      if(attributes.hasValue(StyleableIds2.AppCompatTextHelper_android_drawableLeft)) {
         this.leftDrawable = createTintInfo(context, tintManager, attributes.getResourceId(StyleableIds2.AppCompatTextHelper_android_drawableLeft, 0));
      }

      if(attributes.hasValue(StyleableIds2.AppCompatTextHelper_android_drawableTop)) {
         this.topDrawable = createTintInfo(context, tintManager, attributes.getResourceId(StyleableIds2.AppCompatTextHelper_android_drawableTop, 0));
      }

      if(attributes.hasValue(StyleableIds2.AppCompatTextHelper_android_drawableRight)) {
         this.rightDrawable = createTintInfo(context, tintManager, attributes.getResourceId(StyleableIds2.AppCompatTextHelper_android_drawableRight, 0));
      }

      if(attributes.hasValue(StyleableIds2.AppCompatTextHelper_android_drawableBottom)) {
         this.bottomDrawable = createTintInfo(context, tintManager, attributes.getResourceId(StyleableIds2.AppCompatTextHelper_android_drawableBottom, 0));
      }

      // Recycled before the appearance arrays are obtained, since later steps need only the saved
      // ap id.
      attributes.recycle();
      boolean allCapsSet = false;
      boolean allCaps = false;
      ColorStateList textColor = null;
      ColorStateList textColorHint = null;
      ColorStateList textColorLink = null;
      // textAllCaps is skipped for password fields, because TextView.setAllCaps installs its own
      // transformation method, which would replace the password masking.
      boolean asPwd = this.textView.getTransformationMethod() instanceof PasswordTransformationMethod;
      TypedArrayWrapper appearance;
      // The referenced appearance is read first, so any value read from the view's own attributes
      // afterwards overwrites it.
      if(ap != -1) {
         appearance = TypedArrayWrapper.obtainStyledAttributes(context, ap, StyleableIds2.TextAppearance);
         if(!asPwd && appearance.hasValue(StyleableIds2.TextAppearance_textAllCaps)) {
            allCaps = appearance.getBoolean(StyleableIds2.TextAppearance_textAllCaps, false);
            allCapsSet = true;
         }

         this.applyTextAppearanceAttributes(context, appearance);
         // Below API 23 the colors are collected here and set by hand further down.
         if(Build.VERSION.SDK_INT < 23) {
            if(appearance.hasValue(StyleableIds2.TextAppearance_android_textColor)) {
               textColor = appearance.getColorStateList(StyleableIds2.TextAppearance_android_textColor);
            }

            if(appearance.hasValue(StyleableIds2.TextAppearance_android_textColorHint)) {
               textColorHint = appearance.getColorStateList(StyleableIds2.TextAppearance_android_textColorHint);
            }

            if(appearance.hasValue(StyleableIds2.TextAppearance_android_textColorLink)) {
               textColorLink = appearance.getColorStateList(StyleableIds2.TextAppearance_android_textColorLink);
            }
         }

         appearance.recycle();
      }

      // Second pass over the view's own attributes with the TextAppearance styleable. Example: the
      // referenced style sets textAllCaps true and the view sets it false; allCaps ends false.
      appearance = TypedArrayWrapper.obtainStyledAttributes(context, attrs, StyleableIds2.TextAppearance, defStyleAttr, 0);
      if(!asPwd && appearance.hasValue(StyleableIds2.TextAppearance_textAllCaps)) {
         allCaps = appearance.getBoolean(StyleableIds2.TextAppearance_textAllCaps, false);
         allCapsSet = true;
      }

      if(Build.VERSION.SDK_INT < 23) {
         if(appearance.hasValue(StyleableIds2.TextAppearance_android_textColor)) {
            textColor = appearance.getColorStateList(StyleableIds2.TextAppearance_android_textColor);
         }

         if(appearance.hasValue(StyleableIds2.TextAppearance_android_textColorHint)) {
            textColorHint = appearance.getColorStateList(StyleableIds2.TextAppearance_android_textColorHint);
         }

         if(appearance.hasValue(StyleableIds2.TextAppearance_android_textColorLink)) {
            textColorLink = appearance.getColorStateList(StyleableIds2.TextAppearance_android_textColorLink);
         }
      }

      // Runs after the referenced appearance's call, so an inline textStyle or font replaces it;
      // style defaults to the value that pass left.
      this.applyTextAppearanceAttributes(context, appearance);
      appearance.recycle();
      if(textColor != null) {
         this.textView.setTextColor(textColor);
      }

      if(textColorHint != null) {
         this.textView.setHintTextColor(textColorHint);
      }

      if(textColorLink != null) {
         this.textView.setLinkTextColor(textColorLink);
      }

      // Caps change only when either source set the attribute, so a view's existing caps state is
      // otherwise untouched.
      if(!asPwd && allCapsSet) {
         this.setAllCaps(allCaps);
      }

      // A null typeface, such as a font still pending, leaves the view's current typeface in place
      // until applyFont runs.
      if(this.typeface != null) {
         this.textView.setTypeface(this.typeface, this.style);
      }

      this.autoSizeHelper.loadFromAttributes(attrs, defStyleAttr);
      // With platform auto-size and a nonzero type, the helper's parsed settings are pushed to the
      // TextView in unit 0 (TypedValue.COMPLEX_UNIT_PX), but only when the preset array is
      // non-empty.
      if(AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE && this.autoSizeHelper.getAutoSizeTextType() != 0) {
         int[] autoSizePresetSizes = this.autoSizeHelper.getAutoSizePresetSizes();
         if(autoSizePresetSizes.length > 0) {
            // A step granularity other than -1 selects the min/max/step configuration; otherwise
            // the preset sizes are used.
            if(this.textView.getAutoSizeStepGranularity() != -1.0F) {
               this.textView.setAutoSizeTextTypeUniformWithConfiguration(this.autoSizeHelper.getAutoSizeMinTextSize(), this.autoSizeHelper.getAutoSizeMaxTextSize(), this.autoSizeHelper.getAutoSizeStepGranularity(), 0);
            } else {
               this.textView.setAutoSizeTextTypeUniformWithPresetSizes(autoSizePresetSizes, 0);
            }
         }
      }

   }

   public final void applyTextAppearanceAttributes(Context context, TypedArrayWrapper appearance) {
      // Uses the current style as default, so an appearance without textStyle keeps the earlier
      // value.
      this.style = appearance.getInt(StyleableIds2.TextAppearance_android_textStyle, this.style);
      // The legacy typeface index is used only when neither fontFamily attribute is present.
      if(!appearance.hasValue(StyleableIds2.TextAppearance_android_fontFamily) && !appearance.hasValue(StyleableIds2.TextAppearance_fontFamily)) {
         if(appearance.hasValue(StyleableIds2.TextAppearance_android_typeface)) {
            this.fontPending = false;
            // 1 selects sans-serif, 2 serif and 3 monospace; any other index leaves typeface
            // unchanged, though fontPending is still cleared.
            int typefaceIndex = appearance.getInt(StyleableIds2.TextAppearance_android_typeface, 1);
            switch(typefaceIndex) {
            case 1:
               this.typeface = Typeface.SANS_SERIF;
               break;
            case 2:
               this.typeface = Typeface.SERIF;
               break;
            case 3:
               this.typeface = Typeface.MONOSPACE;
            }
         }

      } else {
         // Cleared so that a failed lookup below falls through to the family-name path and does
         // not keep an older typeface.
         this.typeface = null;
         // The app-namespace fontFamily wins when both it and android:fontFamily are set.
         int fontFamilyId = appearance.hasValue(StyleableIds2.TextAppearance_fontFamily)?StyleableIds2.TextAppearance_fontFamily:StyleableIds2.TextAppearance_android_fontFamily;
         // A restricted context skips getFont entirely and goes straight to the name lookup.
         if(!context.isRestricted()) {
            // The callback holds the view only weakly, so a pending font does not keep the
            // TextView alive.
            WeakReference textViewWeak = new WeakReference(this.textView);
            FontLoadCallback fontCallback = new FontLoadCallback(this, textViewWeak);

            try {
               this.typeface = appearance.getFont(fontFamilyId, this.style, fontCallback);
               // A null result marks the font as pending, so a later applyFont delivery is
               // accepted.
               this.fontPending = this.typeface == null;
            } catch (UnsupportedOperationException ignored) {
               ;
            } catch (Resources.NotFoundException ignored) {
               ;
            }
         }

         // Fallback: the attribute is read as a family name string and passed to Typeface.create
         // with the current style.
         if(this.typeface == null) {
            String familyName = appearance.getString(fontFamilyId);
            if(familyName != null) {
               this.typeface = Typeface.create(familyName, this.style);
            }
         }

      }
   }

   public final void applyFont(WeakReference<TextView> textViewWeak, Typeface typeface) {
      // fontPending is not cleared here, so any later delivery for the same loader also applies.
      if(this.fontPending) {
         this.typeface = typeface;
         // The view may have been collected; the typeface is still stored for later setTypeface
         // calls.
         TextView textView = textViewWeak.get();
         if(textView != null) {
            textView.setTypeface(typeface, this.style);
         }

      }
   }

   /**
    * Unlike loadFromAttributes, this applies textAllCaps without the password check, and below API
    * 23 it sets only the text color, not the hint or link colors.
    */
   public void applyTextAppearanceResource(Context context, int resId) {
      TypedArrayWrapper appearance = TypedArrayWrapper.obtainStyledAttributes(context, resId, StyleableIds2.TextAppearance);
      if(appearance.hasValue(StyleableIds2.TextAppearance_textAllCaps)) {
         this.setAllCaps(appearance.getBoolean(StyleableIds2.TextAppearance_textAllCaps, false));
      }

      if(Build.VERSION.SDK_INT < 23 && appearance.hasValue(StyleableIds2.TextAppearance_android_textColor)) {
         ColorStateList textColor = appearance.getColorStateList(StyleableIds2.TextAppearance_android_textColor);
         if(textColor != null) {
            this.textView.setTextColor(textColor);
         }
      }

      this.applyTextAppearanceAttributes(context, appearance);
      appearance.recycle();
      if(this.typeface != null) {
         this.textView.setTypeface(this.typeface, this.style);
      }

   }

   public void setAllCaps(boolean allCaps) {
      this.textView.setAllCaps(allCaps);
   }

   public void applyCompoundDrawablesTint() {
      // getCompoundDrawables returns left, top, right and bottom at indices 0 to 3, matching the
      // four TintInfo fields.
      if(this.leftDrawable != null || this.topDrawable != null || this.rightDrawable != null || this.bottomDrawable != null) {
         Drawable[] compoundDrawables = this.textView.getCompoundDrawables();
         this.applyDrawableTint(compoundDrawables[0], this.leftDrawable);
         this.applyDrawableTint(compoundDrawables[1], this.topDrawable);
         this.applyDrawableTint(compoundDrawables[2], this.rightDrawable);
         this.applyDrawableTint(compoundDrawables[3], this.bottomDrawable);
      }

   }

   public final void applyDrawableTint(Drawable drawable, TintInfo info) {
      if(drawable != null && info != null) {
         // Tints against the view's current drawable state, so state-dependent tint lists pick the
         // matching color.
         TintManager.a(drawable, info, this.textView.getDrawableState());
      }

   }

   /**
    * Returns null when TintManager's d finds no tint list for the id, leaving that side untinted
    * in applyDrawableTint.
    */
   public static TintInfo createTintInfo(Context context, TintManager tintManager, int drawableId) {
      ColorStateList tintList = tintManager.d(context, drawableId);
      if(tintList != null) {
         TintInfo tintInfo = new TintInfo();
         tintInfo.d = true;
         tintInfo.a = tintList;
         return tintInfo;
      } else {
         return null;
      }
   }
}

/*
 * Wraps a styled-attribute TypedArray with its Context, so that referenced resources can be loaded
 * through helper classes rather than by the array itself. Three static factories obtain the array
 * from the context. Most getters pass straight through, but getDrawable, getCompatDrawable,
 * getColorStateList and getFont first read the resource id and load from it. Call recycle once
 * reading is done, and read nothing afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.TypedValue;

public class TypedArrayWrapper {
    /**
     * Created on the first getFont call that finds a resource id, then reused for every later font
     * lookup.
     */
    public TypedValue cachedTypedValue;
    public final Context context;
    public final TypedArray typedArray;
    
    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }
    
    public static TypedArrayWrapper obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleableRes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, styleableRes));
    }
    
    public static TypedArrayWrapper obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleableRes,
            int defStyleAttr, int defStyleRes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, styleableRes, defStyleAttr,
                defStyleRes));
    }
    
    /**
     * Reads the attribute values from a style resource instead of an AttributeSet.
     */
    public static TypedArrayWrapper obtainStyledAttributes(Context context, int resid, int[] attrs) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(resid, attrs));
    }
    
    public Typeface getFont(int index, int style, ResourcesCompat.FontCallback fontCallback) {
        // A 0 id means the attribute is unset or does not reference a resource, so null is
        // returned and no font is loaded.
        int id = typedArray.getResourceId(index, 0);
        
        if (id == 0) {
            return null;
        }
        
        if (cachedTypedValue == null) {
            cachedTypedValue = new TypedValue();
        }
        return ResourcesCompat.getFont(context, id, cachedTypedValue, style, fontCallback);
    }
    
    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }
    
    public int getInteger(int index, int defValue) {
        return typedArray.getInteger(index, defValue);
    }
    
    public CharSequence[] getTextArray(int index) {
        return typedArray.getTextArray(index);
    }

    public Drawable getDrawable(int index) {
        // A resource reference is loaded through ResourceHelper with this context; otherwise, or
        // when the id is 0, the array's own getDrawable decides, and it can return null for an
        // unset index.
        if (typedArray.hasValue(index)) {
            final int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                return ResourceHelper.getDrawable(context, id);
            }
        }
        return typedArray.getDrawable(index);
    }
    
    public boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }
    
    public int getDimensionPixelOffset(int index, int defValue) {
        return typedArray.getDimensionPixelOffset(index, defValue);
    }
    
    public float getFloat(int index, float defValue) {
        return typedArray.getFloat(index, defValue);
    }
    
    public Drawable getCompatDrawable(int index) {
        // Unlike getDrawable, this never falls back to the array, so an unset attribute or one
        // that does not reference a resource gives null.
        if (typedArray.hasValue(index)) {
            final int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                return TintManager.get().getDrawable(context, id, true);
            }
        }
        return null;
    }
    
    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }
    
    public ColorStateList getColorStateList(int index) {
        // Prefers the list that ResourceHelper loads from the referenced resource; if that is
        // null, or the attribute holds a literal color, the array's own result is used.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList c = ResourceHelper.getColorStateList(context, resourceId);
                if (c != null) {
                    return c;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }
    
    public int getDimensionPixelSize(int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }
    
    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    /**
     * Unlike getDimensionPixelSize, this also accepts the match_parent and wrap_content constants
     * and returns their negative values.
     */
    public int getLayoutDimension(int index, int defValue) {
        return typedArray.getLayoutDimension(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }
    
    public String getString(int index) {
        return typedArray.getString(index);
    }
    
    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }
    
    /**
     * Returns the array to the system pool, so call it once, after the last read.
     */
    public void recycle() {
        typedArray.recycle();
    }
}

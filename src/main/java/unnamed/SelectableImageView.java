/*
 * An ImageView with the theme's selectable item background, a tint helper, and a faded look when
 * disabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.TypedValue;
import android.widget.ImageView;

public class SelectableImageView extends ImageView
{
	public SelectableImageView(Context context)
    {
        super(context);
        setBackgroundResource(getSelectableBackgroundResId(context));
    }
	
	public void setTint(int color)
    {
        // SRC_ATOP paints the color only over the image's opaque pixels, keeping its transparency.
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        float alpha;
        if (enabled) {
        	alpha = 1.0F;
        }else {
        	// Disabled views drop to 10% opacity, and enabling restores full opacity.
        	alpha = 0.100000F;
        }
        
        setAlpha(alpha);
    }
    
    public static int getSelectableBackgroundResId(Context context)
    {
        // An attribute with this name in the app's own package takes priority. Otherwise the
        // platform's borderless attribute is used from Lollipop (API 21) on, and the bordered one
        // before that.
        int identifier = context.getResources().getIdentifier("selectableItemBackgroundBorderless", "attr", context.getPackageName());
        if (identifier == 0){
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            	identifier = android.R.attr.selectableItemBackgroundBorderless;
            }else{
            	identifier = android.R.attr.selectableItemBackground;
            }
        }
            
        TypedValue typedvalue = new TypedValue();
        context.getTheme().resolveAttribute(identifier, typedvalue, true);
        // An unresolved attribute leaves resourceId at 0, and setBackgroundResource(0) leaves the
        // view without a background.
        identifier = typedvalue.resourceId;
        return identifier;
    }
}

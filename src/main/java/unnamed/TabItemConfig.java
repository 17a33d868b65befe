/*
 * Plain settings holder for one tab: context, title, normal and selected icons, and text size,
 * colour and style. Only the context is set on construction; the other fields stay null or 0 until
 * set. normalIcon has a getter but no setter, so it can only be set through its public field.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class TabItemConfig {

    public Context context;

    public String title;

    public Drawable normalIcon;

    public Drawable selectedIcon;

    public int textSize;

    public int textColor;

    public int textStyle;

    public TabItemConfig(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Drawable getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public Drawable getNormalIcon() {
        return normalIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

}

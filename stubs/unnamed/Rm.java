// Stand-in for baoyz SwipeMenuListView's SwipeMenuItem under its shrunk release name Rm: one menu
// button, with the setters under their shrunk names as ShopcartSwipeMenuCreator calls them.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Rm extends ContextListener {
    public Rm(Context context) {
        super(context);
    }

    /** setBackground. */
    public void a(Drawable background) {
        setBackground(background);
    }

    /** setWidth, in pixels. */
    public void c(int width) {
        setWidth(width);
    }

    /** setTitle. */
    public void a(String title) {
        setTitle(title);
    }

    /** setTitleSize, in sp. */
    public void b(int size) {
        setTitleSize(size);
    }

    /** setTitleColor. */
    public void a(int color) {
        setTitleColor(color);
    }
}

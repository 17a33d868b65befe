/*
 * Adds to SpinnerAdapter a getter and setter pair for a drop-down view Resources.Theme.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface DropDownThemedAdapter extends SpinnerAdapter {

    public Resources.Theme getDropDownViewTheme();

    public void setDropDownViewTheme(Resources.Theme resources_theme);
}

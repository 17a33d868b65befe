// Stand-in for Android-PickerView 3.x's R.id table (bigkoo, not served): the ids its
// pickerview_options layout gives the top bar, its buttons and title, and the wheel row.
// Each is looked up by name in the app's R.id, so it follows whatever aapt assigns; an id the
// resources do not declare reads View.NO_ID.
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;

public final class PickerIds {
    public static final int tvTitle = id("tvTitle");
    public static final int btnSubmit = id("btnSubmit");
    public static final int btnCancel = id("btnCancel");
    public static final int rv_topbar = id("rv_topbar");
    public static final int optionspicker = id("optionspicker");

    private PickerIds() {
    }

    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (Exception e) {
            return View.NO_ID;
        }
    }
}

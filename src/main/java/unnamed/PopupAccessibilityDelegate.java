/*
 * Accessibility delegate that keeps a view's default node info and also marks the node as able to
 * open a popup, set through the support-library compat wrapper.
 */
package unnamed;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v7.widget.ActivityChooserView;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class PopupAccessibilityDelegate extends View.AccessibilityDelegate {

    public final ActivityChooserView chooserView;

    public PopupAccessibilityDelegate(ActivityChooserView chooserView) {
        this.chooserView = chooserView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host,
                                                  AccessibilityNodeInfo info) {
        // The default info is filled first, so the popup flag is added on top of it rather than
        // replacing it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        final AccessibilityNodeInfoCompat compat = AccessibilityNodeInfoCompat.wrap(info);
        compat.setCanOpenPopup(true);
    }
}

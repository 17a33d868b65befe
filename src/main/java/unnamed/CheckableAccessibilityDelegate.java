/*
 * Makes accessibility services see the wrapped image button as a checkable control by copying its
 * checked state into both accessibility events and node info.
 */
package unnamed;

import android.support.design.widget.CheckableImageButton;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class CheckableAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final CheckableImageButton checkableButton;

    public CheckableAccessibilityDelegate(CheckableImageButton checkableButton) {
        this.checkableButton = checkableButton;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // The base call fills the default event fields first, and the checked flag is then set on
        // top of them.
        super.onInitializeAccessibilityEvent(host, event);
        event.setChecked(checkableButton.isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Checkable is always true here, whatever the button's current state.
        info.setCheckable(true);
        info.setChecked(checkableButton.isChecked());
    }
}

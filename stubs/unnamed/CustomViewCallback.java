// Stand-in for Android-PickerView 3.x's CustomListener (bigkoo, not served), as this tree names it:
// told the view inflated from a picker's custom layout so it can bind its own buttons.
package unnamed;

import android.view.View;

public interface CustomViewCallback {
    void onViewInflated(View view);
}

// Stand-in for the support transition library's package-private ViewGroupOverlayImpl interface
// (27.0.2), named OverlayControl by the unnamed transition copies.
package unnamed;

import android.view.View;

/**
 * Overlay of a view group that views can be added to and removed from.
 */
public interface OverlayControl {
    void remove(View view);
}

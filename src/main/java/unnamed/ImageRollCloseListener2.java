/*
 * When the image roll view reports a close, sets the static FilterModule.loading flag to true.
 */
package unnamed;

import com.torvara.android.widget.DxlImageRollView;

public class ImageRollCloseListener2 implements DxlImageRollView.OnCloseListener {

    public final ImageRollHost host;

    public ImageRollCloseListener2(ImageRollHost host) {
        this.host = host;
    }

    @Override
    public void onClose() {
        FilterModule.loading = true;
    }
}

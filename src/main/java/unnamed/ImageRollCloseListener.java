/*
 * Closing the image roll view sets the static FilterModule.loading flag, which every FilterModule
 * user shares.
 */
package unnamed;

import com.torvara.android.widget.DxlImageRollView;

public class ImageRollCloseListener implements DxlImageRollView.OnCloseListener {
    public final LoadMoreHost owner;
    
    public ImageRollCloseListener(LoadMoreHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        FilterModule.loading = true;
    }

}

/*
 * Runnable that, when run, passes its stored image view to DxlRotateImageView's static rotateView,
 * so that step can be queued wherever a Runnable is accepted.
 */
package unnamed;

import com.torvara.android.widget.DxlRotateImageView;

public class DxlRotateRunnable implements Runnable{
    public final DxlRotateImageView rotateView;
    public DxlRotateRunnable (DxlRotateImageView view) {
        this.rotateView = view;
    }
    @Override
    public void run () {
        DxlRotateImageView.rotateView(rotateView);
    }
    
}

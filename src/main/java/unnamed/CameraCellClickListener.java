package unnamed;

import android.view.View;

/**
 * The camera cell (position 0) of the all-images grid: reports position 0, which the screen
 * answers by opening the camera.
 */
public class CameraCellClickListener implements View.OnClickListener {

    public final ImageAllAdapter adapter;

    public CameraCellClickListener(ImageAllAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onChanged(0);
        }
    }
}

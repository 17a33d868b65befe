/*
 * Passes each item click of the grid on to the DxlGridPicView's picture select listener as the
 * adapter position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.widget.DxlGridPicView;

/**
 * A tap on a picture of a DxlGridPicView reports the picture's position.
 */
public class PictureItemClickListener implements AdapterView.OnItemClickListener {
    public final DxlGridPicView gridView;

    public PictureItemClickListener(DxlGridPicView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set the tap is ignored; the clicked view and row id are not used.
        if (gridView.mOnPictureSelectListener != null) {
            gridView.mOnPictureSelectListener.onPictureSelected(position);
        }
    }
}

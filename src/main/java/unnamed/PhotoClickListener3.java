package unnamed;

import android.view.View;

/**
 * The first tile (position 0) of GridImageAdapter's grid: reports its position to the adapter's
 * listener, which answers that tile itself.
 */
public class PhotoClickListener3 implements View.OnClickListener {

    public final GridImageAdapter adapter;
    public final int position;

    public PhotoClickListener3(GridImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectListener != null) {
            adapter.selectListener.onImageToggled(position);
        }
    }
}

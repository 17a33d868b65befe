package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

/**
 * A colour button in the style dialog: selects that colour (price, service time and time options
 * follow).
 */
public class ColorClickListener implements View.OnClickListener {
    public final WeddingCarDetailActivity.ColorOptionAdapter adapter;

    public ColorClickListener(WeddingCarDetailActivity.ColorOptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Colour items are inflated with the activity as their context.
        ((WeddingCarDetailActivity) v.getContext()).selectColor(v);
    }
}

package unnamed;

import android.view.View;

import com.torvara.android.model.weddingCar.WeddingCarFilterTag;

/**
 * Passes the brand stored in the view's tag to the adapter; the tag must hold a CarBrandInfo.
 */
public class CarBrandClickListener
implements View.OnClickListener {
    public final CarBrandFilterAdapter.ViewHolder owner;

    public CarBrandClickListener(CarBrandFilterAdapter.ViewHolder viewHolder) {
        this.owner = viewHolder;
    }

    @Override
    public void onClick(View view) {
        this.owner.adapter.selectBrand((WeddingCarFilterTag.CarBrandInfo)view.getTag());
    }
}

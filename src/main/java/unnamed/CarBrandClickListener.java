/*
 * Forwards a click on a car brand view to the owning brand filter adapter, which selects the brand
 * held in the view's tag.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.weddingCar.WeddingCarFilterTag;

public class CarBrandClickListener
implements View.OnClickListener {
    public final CarBrandFilterAdapter owner;

    public CarBrandClickListener(CarBrandFilterAdapter filter) {
        this.owner = filter;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold a CarBrandInfo, or the cast throws ClassCastException.
        this.owner.selectBrand((WeddingCarFilterTag.CarBrandInfo)view.getTag());
    }
}

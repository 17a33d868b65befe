/*
 * Passes the brand attached to the tapped view's tag to the filter adapter as the new brand
 * selection.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.weddingCar.WeddingCarFilterTag;

/**
 * 车辆品牌标签点击监听器。
 */
public class CarBrandTagClickListener implements View.OnClickListener {

    public final CarBrandFilterAdapter holder;

    public CarBrandTagClickListener(CarBrandFilterAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        // Views with no tag are ignored. A tag of any type other than CarBrandInfo fails the cast
        // with a ClassCastException.
        if (object != null) {
            holder.selectBrand((WeddingCarFilterTag.CarBrandInfo) object);
        }
    }
}

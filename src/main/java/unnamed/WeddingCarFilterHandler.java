/*
 * On a successful filter-tag request, stores the returned WeddingCarFilterTag on the adapter and
 * rebuilds its sort click listeners. A null result or a failure changes nothing.
 */
package unnamed;

import com.torvara.android.model.weddingCar.WeddingCarFilterTag;
import com.torvara.library.controller.BusinessHandler;

public class WeddingCarFilterHandler extends BusinessHandler {
    public final CarBrandFilterAdapter owner;

    public WeddingCarFilterHandler(CarBrandFilterAdapter owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onFailure(ResultCode error) {

    }

    @Override
    public void onSuccess(Object data) {
        if(data != null) {
            // Any non-null result of another type makes this cast throw ClassCastException.
            WeddingCarFilterTag tag = (WeddingCarFilterTag)data;
            owner.filterTag = tag;
            owner.setSortClickListeners();
        }

    }
}

package unnamed;

import com.torvara.android.model.weddingCar.WeddingCar;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Car detail result: the parsed car becomes the screen's car and is bound to the views. A failure
 * is shown by the loading layout bound to the request.
 */
public class CarDataLoadListener extends BusinessHandler {
    public final WeddingCarDetailActivity activity;

    public CarDataLoadListener(WeddingCarDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof WeddingCar) {
            activity.car = (WeddingCar) obj;
            activity.bindCarData();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}

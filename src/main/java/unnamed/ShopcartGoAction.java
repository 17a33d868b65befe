package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;

/**
 * Opens the wedding-car cart once the user is signed in (UserSession runs setLoading(true) then,
 * at once or after the login).
 */
public class ShopcartGoAction implements ActionCallback3 {
    public final WeddingCarDetailActivity activity;

    public ShopcartGoAction(WeddingCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {
        activity.jumpActivity(WeddingCarShopcartActivity.class);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            load();
        }
    }
}

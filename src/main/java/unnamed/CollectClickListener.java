package unnamed;

import android.view.View;

import com.torvara.android.view.common.BaseImageActivityNew;

/**
 * Favourite button of the gallery's bottom bar: behind the login gate, ImageSelectCallback toggles
 * the business's favourite state.
 */
public class CollectClickListener implements View.OnClickListener {
    public final BaseImageActivityNew activity;

    public CollectClickListener(BaseImageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserSession.checkLogin(activity, new ImageSelectCallback(this));
    }
}

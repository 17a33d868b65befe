package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;

public class WeddingCelBizImageCallback implements ActionCallback3 {

    public final WeddingCelBizImageActionListener listener;

    public WeddingCelBizImageCallback(WeddingCelBizImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLoading(boolean success) {
        // The favorite toggles only on success; a failed result or cancel leaves the state alone.
        if (success) {
            WeddingCelBizImageActivity.toggleFavoriteOf(listener.activity);
        }
    }

    @Override
    public void load() {

    }
}

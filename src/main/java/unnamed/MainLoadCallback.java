package unnamed;

import com.torvara.android.view.weddingSeats.WeddingSeatMainActivity;

/**
 * Result of the seat-plan load on the entry screen; behaves as WeddingSeatMainHandler (error
 * state and toast on failure, empty or list fragment on success).
 */
public class MainLoadCallback extends WeddingSeatMainHandler {
    public MainLoadCallback(WeddingSeatMainActivity activity, RequestCallback3 callback) {
        super(activity, callback);
    }
}

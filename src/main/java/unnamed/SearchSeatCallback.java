package unnamed;

import com.torvara.android.view.weddingSeats.WeddingSeatResearchActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Search result by guest keyword: the matching tables (kept in the shared seat state by the
 * parser) become the screen's list; none found shows a toast.
 */
public class SearchSeatCallback extends BusinessHandler {
    public final WeddingSeatResearchActivity activity;

    public SearchSeatCallback(WeddingSeatResearchActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.seatList = activity.seatManager.getSeatList();
        if (activity.seatList == null || activity.seatList.isEmpty()) {
            activity.showToast("没有找到相关宾客");
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}

/*
 * Updates the single-table screen after a load; the result object is ignored, and the table is
 * read from activity.seatManager instead.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;

import com.torvara.android.model.weddingSeat.WeddingSeatModel;
import com.torvara.android.view.weddingSeats.ShowSingleWeddingSeatActivty;
import com.torvara.library.controller.BusinessHandler;

/**
 * Shows the loaded table (kept in the shared seat state): its name and guests; the previous button
 * is disabled on the first table and the next one on the last.
 */
public class ShowSingleSeatCallback extends BusinessHandler {
    public final ShowSingleWeddingSeatActivty activity;

    public ShowSingleSeatCallback(ShowSingleWeddingSeatActivty activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        WeddingSeatModel seat = activity.seatManager.getSingleSeat();
        if (seat == null) {
            return;
        }
        // A table without a desk id keeps the previous deskId, which the button checks below then
        // use.
        if (!TextUtils.isEmpty(seat.getDesk_id())) {
            activity.deskId = seat.getDesk_id();
        }
        activity.numberView.setText(seat.getDesk_name());
        activity.peopleView.setText(TextUtils.isEmpty(seat.getCustoms()) ? "" : Html.fromHtml(seat.getCustoms()));
        // Example: deskId "3" and total "5" give hasPre true and hasNext true. Desk "5" of "5"
        // disables next. An unparsable total becomes 0, which keeps next enabled, and an
        // unparsable desk becomes 0, which disables previous.
        int desk = parse(activity.deskId);
        int total = parse(seat.getTotal_desks());
        boolean hasPre = desk > 1;
        boolean hasNext = total <= 0 || desk < total;
        activity.preButton.setEnabled(hasPre);
        activity.nextButton.setEnabled(hasNext);
        // Each button gets one color when enabled and another when disabled, matching the enabled
        // flags set just above.
        activity.setButtonColor(activity.preButton, hasPre ? 0xFFFF6B81 : 0xFFCCCCCC);
        activity.setButtonColor(activity.nextButton, hasNext ? 0xFFFF6B81 : 0xFFCCCCCC);
    }

    /**
     * Integer.parseInt throws on null, empty or non-numeric text; the catch turns all of these
     * into 0.
     */
    public static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * On failure the screen keeps whatever it showed before.
     */
    @Override
    public void onFailure(ResultCode resultCode) {
    }
}

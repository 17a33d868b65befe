package unnamed;

import com.torvara.android.view.card.CardDetailActivity;

/**
 * Cash-back application state posted on "apply_btn_status" ("3" under review, "5" failed, apply
 * again): the card keeps that state and the button follows it.
 */
public class ApplyStatusListener implements EventListener {
    public final CardDetailActivity activity;

    public ApplyStatusListener(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (!(data instanceof String) || activity.applyBtn == null) {
            return;
        }
        String status = (String) data;
        if (activity.cardDetail != null) {
            activity.cardDetail.setStatus(status);
        }
        activity.applyBtn.setEnabled(true);
        activity.bindButton(status);
    }
}

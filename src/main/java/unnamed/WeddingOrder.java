package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.LeadsModel;
import com.torvara.android.view.card.GiftDialogActivity;

/**
 * Gift sheet strategy of wedding and travel-photo vendors: after the login gate the user confirms
 * ("立刻领取…"), then the gift lead is sent; its success ends the claim.
 */
public class WeddingOrder extends BasePresenter implements OrderType {
    public GiftDialogActivity activity;
    public LeadsModel leads;

    @Override
    public void show(GiftDialogActivity activity, Bundle bundle) {
        this.activity = activity;
        leads = bundle == null ? null : (LeadsModel) bundle.getSerializable("giftLeads");
        // Without a lead there is nothing to claim.
        if (leads == null) {
            return;
        }
        UserSession.request(activity, new GiftCouponCallback(this, confirmType(), activity));
    }

    /** "1" asks the user to confirm first; "2" claims at once. */
    public String confirmType() {
        return "1";
    }

    /** Sends the gift lead; GiftDialogHandler reports its success. */
    public void sendLeads(GiftDialogActivity activity) {
        showLoading(activity);
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.build();
        new HttpRequest2(config).submitLeads(new GiftDialogHandler(this, activity, activity),
                leads.getOrder_from(), leads.getService_type(), leads.getDetail());
    }

    public void onRequestSuccess(GiftDialogActivity activity) {
        PrefsStore.get("user_order_flag").putBoolean(UserSession.getUserId(), true);
        onOrderSuccess(activity);
    }

    /** The claim without a confirmation step. */
    public static void showCouponResult(WeddingOrder order, GiftDialogActivity activity) {
        order.sendLeads(activity);
    }

    /**
     * A small message dialog: optional title, the message at the given gravity, and up to two
     * buttons (either may be left out with a null text).
     */
    public AlertDialog showCouponDialog(GiftDialogActivity activity, String title, String message, int gravity,
                                        String cancelText, String okText, View.OnClickListener cancelListener,
                                        final View.OnClickListener okListener, boolean cancelable,
                                        boolean cancelOnTouchOutside) {
        TextView messageView = new TextView(activity);
        int padding = DisplayUtils.dpToPx(activity, 20);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setGravity(gravity == 0 ? Gravity.CENTER : gravity);
        messageView.setText(message);
        messageView.setTextColor(activity.getResources().getColor(R.color.dark_gray));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(messageView).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (okText != null) {
            builder.setPositiveButton(okText, new ButtonForwarder(okListener, messageView));
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, new ButtonForwarder(cancelListener, messageView));
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        return dialog;
    }

    /** Hands a dialog button press to a view click listener. */
    static final class ButtonForwarder implements DialogInterface.OnClickListener {
        final View.OnClickListener listener;
        final View view;

        ButtonForwarder(View.OnClickListener listener, View view) {
            this.listener = listener;
            this.view = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }
}

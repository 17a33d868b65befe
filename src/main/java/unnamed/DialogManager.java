/*
 * Builds and shows the app's pop-up dialogs from layout resources. Each method creates a new
 * Dialog with the R.style.dialog theme, inflates its own layout and fills the text views. It wires
 * buttons to listener wrappers built from this manager, the dialog and the caller's listener, sets
 * cancelability, and calls show(). Several methods size the dialog window from the screen width
 * before showing it. Instance methods go through the lazily created shared instance.
 * showGiftInfoDialog and showOrderSuccessDialog are static and need no instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DialogManager {

    /**
     * Shared instance, null until the first getInstance call; it is public, so other code can also
     * read or replace it.
     */
    public static DialogManager instance;

    /**
     * Creates the instance on first use with a plain null check and no locking, then keeps
     * returning that same object while the field is untouched.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * 通用提示框（确定/取消）
     */
    public void showConfirmDialog(final Activity context, String title, String content,
                                  String okText, String cancelText, final View.OnClickListener okListener,
                                  final View.OnClickListener dismissListener, final boolean cancelable) {

        // A fresh Dialog is built on every call; nothing is cached or reused between calls.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, the layout_ attributes on the inflated root are not applied by a
        // parent, so the theme and window settings decide the outer size.
        View dialogView = inflater.inflate(R.layout.alert_dialog_new_view, null);
        dialog.setContentView(dialogView);
        // An empty or null title keeps whatever text the layout defines; the same rule applies to
        // the message and both button labels below.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) dialogView.findViewById(R.id.title)).setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            ((TextView) dialogView.findViewById(R.id.message)).setText(content);
        }

        if (!TextUtils.isEmpty(okText)) {
            ((TextView) dialogView.findViewById(R.id.okBtn)).setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            ((TextView) dialogView.findViewById(R.id.cancelBtn)).setText(cancelText);
        }

        // Both buttons are wired even when their label text was empty, so each one stays clickable
        // with its layout default label.
        dialogView.findViewById(R.id.okBtn).setOnClickListener(new DismissClickListener2(this, dialog,okListener));
        dialogView.findViewById(R.id.cancelBtn).setOnClickListener(new DismissClickListener(this, dialog,dismissListener));
        // When cancelable is false, the back key does not close the dialog.
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void showAlertDialog(Activity context, String title, String content,
                                String leftBtnTxt, String rightBtnTxt,
                                View.OnClickListener onLeftClickListener,
                                View.OnClickListener onRightClickListener,
                                boolean cancelable) {
        // Delegates with a horizontally centered message and the close button hidden.
        showAlertDialogFull(context, title, content, Gravity.CENTER_HORIZONTAL,
                leftBtnTxt, rightBtnTxt, onLeftClickListener,
                onRightClickListener, false, cancelable);
    }

    public void showAlertDialogWithOptions(Activity context, String title, String content,
                                           String leftBtnTxt, String rightBtnTxt,
                                           View.OnClickListener onLeftClickListener,
                                           View.OnClickListener onRightClickListener,
                                           boolean showCloseBtn, boolean cancelable) {
        // Same as showAlertDialog, but the caller decides whether the close button is shown.
        showAlertDialogFull(context, title, content, Gravity.CENTER_HORIZONTAL,
                leftBtnTxt, rightBtnTxt, onLeftClickListener,
                onRightClickListener, showCloseBtn, cancelable);
    }

    /**
     * Unlike showConfirmDialog, an empty button label hides that button (GONE) instead of keeping
     * a default label. The title and message are set unconditionally, so a null title shows as
     * empty text.
     */
    public void showAlertDialogFull(final Activity context, String title, String content,
                                    int gravity, String leftBtnTxt, String rightBtnTxt,
                                    final View.OnClickListener onLeftClickListener,
                                    final View.OnClickListener onRightClickListener,
                                    boolean showCloseBtn, final boolean cancelable) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.alert_dialog_view, null);
        dialog.setContentView(dialogView);
        TextView title_tv = (TextView) dialogView.findViewById(R.id.title);
        Button leftBtn = (Button) dialogView.findViewById(R.id.leftBtn);
        Button rightBtn = (Button) dialogView.findViewById(R.id.rightBtn);
        ImageButton closeBtn = (ImageButton) dialogView.findViewById(R.id.btn_close);
        TextView alert_message = (TextView) dialogView.findViewById(R.id.message);

        title_tv.setText(title);
        // Gravity affects only the message view, for example Gravity.CENTER_HORIZONTAL centers
        // each message line.
        alert_message.setGravity(gravity);
        if (TextUtils.isEmpty(leftBtnTxt)) {
            leftBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rightBtnTxt)) {
            rightBtn.setVisibility(View.GONE);
        }

        // The close button is removed from the layout unless the caller asked for it.
        if (!showCloseBtn) {
            closeBtn.setVisibility(View.GONE);
        }
        // The left and right buttons use different wrapper classes, each given this manager, the
        // dialog and the matching caller listener.
        leftBtn.setOnClickListener(new DismissOnClickListener(this, dialog,onLeftClickListener));
        rightBtn.setOnClickListener(new DismissClickListener(this, dialog,onRightClickListener));

        // The close button's wrapper gets only the manager and the dialog, with no caller
        // listener.
        closeBtn.setOnClickListener(new DialogDismissListener2(this, dialog));
        // Labels are set after the visibility checks, so a hidden button still receives its
        // (empty) text.
        leftBtn.setText(leftBtnTxt);
        rightBtn.setText(rightBtnTxt);
        alert_message.setText(content);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * Returns the shown Dialog so the caller keeps a handle to it, since the ok button's listener
     * is attached without any wrapper.
     */
    public Dialog showAlipayInfoDialog(final Activity context,
                                       boolean cancelable,
                                       String chosePath,
                                       final View.OnClickListener okClickListener,
                                       final View.OnClickListener cancelClickListener,
                                       String alipayAccount, String trueNameString,String bankName) {

        final Dialog dialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.alert_alipay_info_dialog_view, null);
        dialog.setContentView(dialogView);


        // The label becomes bankName followed by "卡号"; when bankName is empty, the layout's
        // default label stays.
        if (!TextUtils.isEmpty(bankName)) {
            ((TextView) dialogView.findViewById(R.id.bank_name)).setText(bankName+"卡号");
        }
        // The caller's listener is attached directly, so nothing in this method closes the dialog
        // when ok is pressed.
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(okClickListener);

        String path = chosePath;
        if (!chosePath.startsWith("file:")) {
            path = "file://" + chosePath;
        }

        // chose_img
        ImageView imageView = ((ImageView) dialogView.findViewById(R.id.chose_img));

        // Universal Image Loader fetches the image asynchronously, so the view may be filled after
        // the dialog is already visible.
        ImageLoader.getInstance().displayImage(path, imageView);
        ((TextView) dialogView.findViewById(R.id.alipay_account)).setText(alipayAccount);
        ((TextView) dialogView.findViewById(R.id.alipay_user_name)).setText(trueNameString);

        // This wrapper takes the caller's listener before the dialog, the reverse argument order
        // of the other wrappers.
        dialogView.findViewById(R.id.back_last).setOnClickListener(new DialogDismissClickListener(this, cancelClickListener,dialog));
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(okClickListener);

        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public void showRegisterGiftDialog(
            final Activity context,
            String content,
            final boolean cancelable,
            final View.OnClickListener okClickListener) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.register_gift_dialog_view, null);
        dialog.setContentView(dialogView);

        ((TextView) dialogView.findViewById(R.id.dialog_content)).setText(content);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.gift_container);
        // The cast requires gift_container's parent to be a RelativeLayout. Its height from the
        // XML is reused as the dialog window height below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Tapping the gift image and tapping the ok button go through the same kind of wrapper
        // with the same okClickListener.
        imageView.setOnClickListener(new DismissingClickListener(this, okClickListener,dialog));

        dialogView.findViewById(R.id.okBtn).setOnClickListener(new DismissingClickListener(this, okClickListener,dialog));
        // The cancel button's wrapper gets no caller listener.
        dialogView.findViewById(R.id.cancelBtn).setOnClickListener(new DialogDismissListener2(this, dialog));

        dialog.setCancelable(cancelable);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The width is the screen width minus 80 dp. With a 1080 px screen and 80 dp coming to 240
        // px, the width is 840. Any result above 1500 is replaced by a fixed 1000, so an 1800 px
        // result shrinks to 1000.
        params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(context, 80);
        if (params.width > 1500) {
            params.width = 1000;
        }
        // If the XML height is match_parent or wrap_content, the same constants (-1 and -2) carry
        // over, because WindowManager.LayoutParams extends ViewGroup.LayoutParams.
        params.height = layoutParams.height;
        // Window attributes are applied before show(), so the first frame already has this size.
        win.setAttributes(params);
        dialog.show();
    }

    /**
     * Static, so it can be called without the shared instance. Its ok button listener is given the
     * activity and the dialog.
     */
    public static void showGiftInfoDialog(final Activity context, String product_name,
                                          String condition, String after_date) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.alert_gift_info_dialog_view, null);
        dialog.setContentView(dialogView);

        ((TextView) dialogView.findViewById(R.id.gift_product)).setText(product_name);
        ((TextView) dialogView.findViewById(R.id.gift_condition)).setText(condition);
        ((TextView) dialogView.findViewById(R.id.gift_date)).setText(after_date);

        dialogView.findViewById(R.id.okBtn).setOnClickListener(
                new GiftRuleCloseListener(context, dialog));

        // This dialog is always cancelable, whatever the caller wants.
        dialog.setCancelable(true);

        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The margin here is only 30 dp, and results above 1500 are capped to 1300 instead of
        // 1000.
        params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(context, 30);
        if (params.width > 1500) {
            params.width = 1300;
        }
        win.setAttributes(params);
        dialog.show();
    }

    public void showInvitationDialog(Activity context, String content, String rightBtnTxt, String leftBtnTxt,
                                     final View.OnClickListener rightClickListener,
                                     final View.OnClickListener leftClickListener,
                                     final boolean cancelable) {
        // The right button uses DialogClickListener and the left uses DismissClickListener2, each
        // given the dialog and its caller listener.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.alert_dialog_invitation_view, null);
        dialog.setContentView(dialogView);

        // Empty content or button text keeps the layout defaults, as in showConfirmDialog.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) dialogView.findViewById(R.id.message)).setText(content);
        }

        if (!TextUtils.isEmpty(rightBtnTxt)) {
            ((TextView) dialogView.findViewById(R.id.rightBtn)).setText(rightBtnTxt);
        }
        if (!TextUtils.isEmpty(leftBtnTxt)) {
            ((TextView) dialogView.findViewById(R.id.leftBtn)).setText(leftBtnTxt);
        }

        dialogView.findViewById(R.id.rightBtn).setOnClickListener(new DialogClickListener(this, dialog,rightClickListener));
        dialogView.findViewById(R.id.leftBtn).setOnClickListener(new DismissClickListener2(this, dialog,leftClickListener));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void showOrderGiftDialog(Activity context,
                                    String title, String content, String confirmTxt,
                                    final View.OnClickListener confirmListener, String closeTxt,
                                    final View.OnClickListener cancelListener) {
        // setCancelable is never called here, so the Dialog keeps its default of being cancelable.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.ordergift_dialog_view, null);

        ((TextView) dialogView.findViewById(R.id.title)).setText(title);
        ((TextView) dialogView.findViewById(R.id.content)).setText(content);
        // btn1 is the confirm button and btn2 the close button.
        Button init_order_button = (Button) dialogView.findViewById(R.id.btn1);
        Button close_button = (Button) dialogView.findViewById(R.id.btn2);
        init_order_button.setText(confirmTxt);
        close_button.setText(closeTxt);

        // An empty label hides the button and also leaves it without any listener; the close
        // button follows the same rule.
        if (TextUtils.isEmpty(confirmTxt)) {
            init_order_button.setVisibility(View.GONE);
        } else {
            init_order_button.setVisibility(View.VISIBLE);
            init_order_button.setOnClickListener(new DismissingClickListener(this, confirmListener,dialog));

        }

        if (TextUtils.isEmpty(closeTxt)) {
            close_button.setVisibility(View.GONE);
        } else {
            close_button.setVisibility(View.VISIBLE);
            close_button.setOnClickListener(new DismissingClickListener2(this, cancelListener,dialog));
        }

        // The content view is attached only after the views are filled. The lookups above go
        // through dialogView itself, so they do not depend on this order.
        dialog.setContentView(dialogView);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Same sizing as showRegisterGiftDialog: screen width minus 80 dp, replaced by 1000 when
        // above 1500.
        params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(context, 80);
        if (params.width > 1500) {
            params.width = 1000;
        }
        win.setAttributes(params);
        dialog.show();
    }

    /**
     * Takes any Context and has no caller callback; the positive button is given a null listener.
     */
    public static void showOrderSuccessDialog(Context context) {
        // Uses the AlertDialogCompat builder, so title and message views are styled only after
        // show(), once they exist.
        AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(
                 context);
         builder.setTitle( "恭喜您订制成功");
         builder.setMessage( "稍后乐缘客服将会联系您，请留意电话：400-000-0000");
         builder.setPositiveButton( "确定", null);
         AlertDialogCompat alert = builder.create();
        alert.show();
        // The positive button label is made bold, then the message and title views get their
        // sizes, colour and line spacing.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(
                Typeface.defaultFromStyle(Typeface.BOLD));
        ((TextView) alert.findViewById(android.R.id.message)).setTextSize(14);
        ((TextView) alert.findViewById(android.R.id.message))
                .setTextColor(context.getResources().getColor(R.color.lighter_gray));
        ((TextView) alert.findViewById(android.R.id.message)).setLineSpacing(
                DisplayUtils.dpToPxExact(context,
                        7), 1.0f);
        ((TextView) alert.findViewById(R.id.alertTitle)).setTextSize(16);
        
    }

}

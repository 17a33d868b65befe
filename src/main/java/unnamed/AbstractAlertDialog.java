package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

/**
 * Base class for all type of alert dialog.
 *
 */
public abstract class AbstractAlertDialog {
    private static final String TAG = "AbstractDialog";

    public Activity activity;
    public AlertDialog dialog;
    public DialogCallback callback;


    /**
     * The interface to get the dialog callback on positive button or negative button click.
     */
    public interface DialogCallback {
        /**
         * Called when positive button clicked.
         *
         * @param dialog The dialog object.
         */
        void onPositive(AbstractAlertDialog dialog);

        /**
         * Called when negative button clicked.
         *
         * @param dialog The dialog object.
         */
        void onNegative(AbstractAlertDialog dialog);
    }


    /**
     * Creates and builds the dialog.
     * <p>In order to customize the theme, please override the getTheme method in the subclass.</p>
     * @param context The context to create the dialog.
     * @return Returns the AlertDialog object.
     */
    public AlertDialog createDialog(Activity context) {
    	// The builder uses the stored activity, not the context argument; show sets that activity
    	// before calling this.
    	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        
        String title = getTitle(context);
        if (title != null) {
            builder.setTitle(title);
        }

        String message = getMessage(context);
        if (message != null) {
            builder.setMessage(message);
        }

        final String positiveText = getPositiveText(context);
        if (positiveText != null) {
            // Buttons appear only for non-null text, so a subclass hides a button by returning
            // null.
            builder.setPositiveButton(positiveText, new ConfirmClickListener(this));
        }

        final String negativeText = getNegativeText(context);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new NegativeClickListener(this));
        }

        return builder.create();
    }

    /**
     * Dismiss this dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Notify the listener the positive button clicked.
     */
    public void notifyPositive() {
        if (callback != null) {
            callback.onPositive(this);
        }
    }

    /**
     * Notify the listener the negative button clicked.
     */
    public void notifyNegative() {
        if (callback != null) {
            callback.onNegative(this);
        }
    }

    /**
     * Gets the activity object.
     * @return Returns the activity object.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Gets the theme id.
     * <p>Returns 0 (the default theme) on EMUI with API level 16 or later, otherwise theme 3.</p>
     * @return Returns the theme id which to be used.
     */
    public int getTheme() {
		Context context = this.activity;
        // Theme 0 is used only when the EMUI theme resource resolves and the API level is 16 or
        // higher; otherwise theme 3 is used.
        if (getEmuiThemeId(context) != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return 0;
        }
        return 3;
    }
    
    
    public static int getEmuiThemeId(Context context) {
        if (context == null) {
            return 0;
        }
        // Resolves to 0 when the resource does not exist.
        int resThemeId = 	context.getResources().getIdentifier("androidhwext:style/Theme.Emui", null,
                    null);
        return resThemeId;
    }

    /**
     * Creates, builds, and shows the dialog.
     * @param context The context to create the dialog.
     * @param callback The callback to get the event while the user clicking the positive or negative button.
     */
    public void show(Activity context, DialogCallback callback) {
        this.activity = context;
        this.callback = callback;
        // Showing on a null or finishing activity would fail, so the call only logs and returns;
        // the callback is still stored.
        if (this.activity == null || this.activity.isFinishing()) {
            Logger2.d(TAG, "In show, The activity is null or finishing.");
            return;
        }

            dialog = createDialog(this.activity);
            // Outside taps do not dismiss the dialog; cancel and key events go to the listeners
            // attached below.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogCancelListener(this));
            dialog.setOnKeyListener(new KeyListener(this));

        dialog.show();
    }

    /**
     * Cancels the current dialog when it is shown.
     */
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Gets the title message for the dialog.
     * @param context The context to create the dialog.
     * @return Returns the dialog title, returns null if there is no title.
     */
    public abstract String getTitle(Context context);

    /**
     * Gets the main message for the dialog.
     * @param context The context to create the dialog.
     * @return Returns the dialog message, returns null if there is no message.
     */
    public abstract String getMessage(Context context);

    /**
     * Gets the positive message for the dialog.
     * @param context The context to create the dialog.
     * @return Returns the dialog positive message, returns null if there is no positive button.
     */
    public abstract String getPositiveText(Context context);

    /**
     * Gets the negative message for the dialog.
     * @param context The context to create the dialog.
     * @return Returns the dialog negative message, returns null if there is no negative button.
     */
    public abstract String getNegativeText(Context context);


}

/*
 * Gathers a dialog's title, message, custom view, buttons and cancel flag in the builder's public
 * fields, and applies them to a new dialog only in create(), so the setters may be called in any
 * order and each one overwrites the previous value of its field. show() is create() followed by
 * showing, and it returns the dialog so callers can reach its buttons and title view.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

/**
 * The app's confirm dialog: the support library's AlertDialog (whose title view is R.id.alertTitle,
 * which callers restyle after show()) built through {@link AlertBuilder} (also named
 * {@link Builder}) with a title, a message and up to two buttons.
 */
public class AlertDialogCompat extends AlertDialog {

    public AlertDialogCompat(Context context) {
        super(context);
    }

    /** Another name of getButton. */
    public Button getDialogButton(int whichButton) {
        return getButton(whichButton);
    }

    public static class AlertBuilder {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to true, so a dialog is cancelable unless setCancelable(false) is called.
         */
        public boolean cancelable = true;
        public android.view.View view;

        public AlertBuilder(Context context) {
            this.context = context;
        }

        public AlertBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public AlertBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public AlertBuilder setView(android.view.View view) {
            this.view = view;
            return this;
        }

        public AlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call builds a fresh dialog, so calling create() twice gives two separate dialogs
         * that share the same settings.
         */
        public AlertDialogCompat create() {
            AlertDialogCompat dialog = new AlertDialogCompat(context);
            // A null title, message or view is simply not applied, so the dialog shows nothing in
            // its place.
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (view != null) {
                dialog.setView(view);
            }
            // A button exists only when its text is set; a listener given with null text is
            // dropped, while non-null text with a null listener still adds the button.
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            // Applied every time, so the default true takes effect even if setCancelable was never
            // called.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public AlertDialogCompat show() {
            AlertDialogCompat dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Only a second name for AlertBuilder; it adds nothing.
     */
    public static class Builder extends AlertBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}

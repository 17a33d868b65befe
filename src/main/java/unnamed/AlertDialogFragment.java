/*
 * setup() stores the texts, listeners and cancel flag in plain fields; the framework then calls
 * onCreateDialog for a titleless themed window with a key listener, and onCreateView to inflate
 * the layout and fill it from those fields. onCreateView also records the message view and the
 * button row for the crossfade. The static accessors expose the views, the last back-press time
 * and the host activity to other classes.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;

/**
 * The app's confirm dialog as a DialogFragment (so it survives rotation): title, message, a
 * confirm button and, when enabled, a cancel button. A dialog that cannot be cancelled (the
 * forced update) asks for a second back press within three seconds and then quits the app.
 */
public class AlertDialogFragment extends DialogFragment {
    public String title;
    public String message;
    public boolean enableCancel;
    public View.OnClickListener clickListener;
    public View.OnClickListener cancelListener;
    public boolean exitOnDoubleBack;
    public long lastBackPressTime;
    /** The message, faded out by CrossfadeClickListener. */
    public View primaryView;
    /** The button row, faded in by CrossfadeClickListener. */
    public View secondaryView;

    /**
     * Must run before the fragment is shown, because onCreateView reads these fields and nothing
     * else sets them.
     */
    public void setup(String title, String message, boolean enableCancel,
                      View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        this.title = title;
        this.message = message;
        this.enableCancel = enableCancel;
        this.clickListener = confirmListener;
        this.cancelListener = cancelListener;
        this.exitOnDoubleBack = enableCancel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        // The window's own title bar is removed; the title is shown in the layout's alertTitle
        // view instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and other keys go to BackPressExitListener, which receives this fragment and so can
        // reach its fields and accessors.
        dialog.setOnKeyListener(new BackPressExitListener(this));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alert_dialog_new_view, container, false);
        TextView titleView = (TextView) view.findViewById(R.id.alertTitle);
        TextView messageView = (TextView) view.findViewById(R.id.message);
        View okButton = view.findViewById(R.id.okBtn);
        View cancelButton = view.findViewById(R.id.cancelBtn);
        // A null or empty title leaves whatever text the layout gives alertTitle.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        messageView.setText(message);
        primaryView = messageView;
        // The crossfade target is the parent of okBtn, so the layout must keep okBtn inside the
        // row it should fade in.
        secondaryView = (View) okButton.getParent();
        okButton.setOnClickListener(clickListener);
        if (enableCancel) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(cancelListener);
        } else {
            // With cancel disabled only the confirm button remains visible, and cancelListener is
            // never attached.
            cancelButton.setVisibility(View.GONE);
        }
        return view;
    }

    public static View getPrimaryView(AlertDialogFragment fragment) {
        return fragment.primaryView;
    }

    public static View getSecondaryView(AlertDialogFragment fragment) {
        return fragment.secondaryView;
    }

    public static long getLastBackPressTime(AlertDialogFragment fragment) {
        return fragment.lastBackPressTime;
    }

    /**
     * Returns the time it stores, so a caller can save it and use it in one expression.
     */
    public static long setLastBackPressTime(AlertDialogFragment fragment, long time) {
        fragment.lastBackPressTime = time;
        return time;
    }

    /**
     * The cast fails with ClassCastException if the host is not a BaseActivity, and yields null if
     * the fragment is detached.
     */
    public static BaseActivity getBaseActivity(AlertDialogFragment fragment) {
        return (BaseActivity) fragment.getActivity();
    }
}

/*
 * Dialog fragment that shows a progress layout with an optional message over a transparent,
 * untitled window. The message and cancel listener must be set through the setters before the view
 * is created, because onCreateView reads them once. Dismissing also cancels the spin animation if
 * one was assigned.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

public class ProgressDialogFragment
extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public String message;
    public RotateAnimation spinAnimation;

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        // The animation may never have been assigned, so it is cancelled only when present.
        if (this.spinAnimation != null) {
            this.spinAnimation.cancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // A transparent window background lets only the inflated layout show.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This hides the dialog's title bar.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The listener is applied as stored, even when it is null.
        this.getDialog().setOnCancelListener(this.cancelListener);
        // The layout is inflated without a parent, so no container supplies layout params for its
        // root.
        View view = inflater.inflate(R.layout.progress_dialog, null);
        TextView messageView = (TextView)view.findViewById(R.id.progress_dialog_msg);
        messageView.setText(this.message);
        // A null or empty message hides the text view.
        if (TextUtils.isEmpty(this.message)) {
            messageView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Must be called before the view is created to take effect.
     */
    public void setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.cancelListener = onCancelListener;
    }

    public void setMessage(String string) {
        this.message = string;
    }
}

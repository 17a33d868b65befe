package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 装饰类：在源点击事件上添加操作关闭对话框
 */
public class DialogClickListener implements View.OnClickListener {
    /**
     * Kept for the caller's reference; onClick never reads it.
     */
    public final DialogManager owner;

    /**
     * The Dialog.
     */
    public final Dialog dialog;
    /**
     * The OnClickListener.
     */
    public final View.OnClickListener listener;

    /**
     * Instantiates a new DialogClickListener.
     * @param owner owner
     * @param dialog dialog
     * @param listener listener
     */
    public DialogClickListener(DialogManager owner, Dialog dialog, View.OnClickListener listener) {
        this.owner = owner;
        this.dialog = dialog;
        this.listener = listener;
    }

    /**
     * The dialog is dismissed before the wrapped listener runs, so that listener sees it already
     * closing; a null listener just closes the dialog.
     */
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (listener != null) {
            this.listener.onClick(v);
        }
    }
}

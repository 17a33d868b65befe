/*
 * Forwards a dialog's cancel event to the presenter's onDialogCanceled, ignoring which dialog was
 * canceled.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogCancelListener3 implements DialogInterface.OnCancelListener {
	public final DialogPresenter presenter;

	public DialogCancelListener3(DialogPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.presenter.onDialogCanceled();
	}
}

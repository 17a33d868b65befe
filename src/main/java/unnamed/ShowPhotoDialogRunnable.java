/*
 * Builds and shows a full-width dialog from the avatar layout, anchored to the bottom, whose snap,
 * album and cancel buttons all use the view's onClickListener. The dialog is stored in
 * view.dialog, replacing any earlier one, and touching outside it cancels it.
 */
package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.album.PhotoHorizontalNewView;

public class ShowPhotoDialogRunnable implements Runnable {
	public final PhotoHorizontalNewView view;

	public ShowPhotoDialogRunnable(PhotoHorizontalNewView view) {
		this.view = view;
	}

	@Override
	public void run() {
		View root = LayoutInflater.from(view.context).inflate(
				R.layout.dialog_create_chatroom_set_avatar, null);
		// One listener serves all three buttons, so it has to tell them apart by view id.
		root.findViewById(R.id.snap)
				.setOnClickListener(view.onClickListener);
		root.findViewById(R.id.album)
				.setOnClickListener(view.onClickListener);
		root.findViewById(R.id.dialog_cancle)
				.setOnClickListener(view.onClickListener);

		view.dialog = new Dialog(view.context,
				R.style.pickPhotoDialog);
		view.dialog.setContentView(root);
		Window dialogWindow = view.dialog.getWindow();

		view.dialog.show();
		// The width and gravity are set on the window's attributes after show(), and setAttributes
		// applies the full-width change.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.TorvaraAlertDialogAnimation);
		view.dialog.setCanceledOnTouchOutside(true);
	}
}

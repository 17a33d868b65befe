/*
 * Builds and shows an avatar-picking dialog that is anchored to the bottom of the screen and fills
 * its width. The dialog's snap, album and cancel buttons all go to the photo view's shared click
 * listener. The new dialog is kept in the view's dialog field.
 */
package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.album.PhotoHorizontalView;

public class AvatarDialogRunnable implements Runnable {

    public final PhotoHorizontalView view;

    public AvatarDialogRunnable(PhotoHorizontalView view2) {
        view = view2;
    }

    @Override
    public void run() {
        // With a null parent, the layout's root layout parameters are not applied at inflation
        // time.
        View viewInfo = LayoutInflater.from(view.context).inflate(R.layout.dialog_create_chatroom_set_avatar, null);
        viewInfo.findViewById(R.id.snap).setOnClickListener(view.onClickListener);
        viewInfo.findViewById(R.id.album).setOnClickListener(view.onClickListener);
        viewInfo.findViewById(R.id.dialog_cancle).setOnClickListener(view.onClickListener);
        // Each run creates a new dialog and overwrites view.dialog, so that field only refers to
        // the latest one.
        view.dialog = new Dialog(view.context, R.style.pickPhotoDialog);
        view.dialog.setContentView(viewInfo);
        Window window = view.dialog.getWindow();
        // The layout attributes are changed after show(); the dialog fills
        // the width.
        view.dialog.show();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // This puts the dialog at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TorvaraAlertDialogAnimation);
        // A tap outside the dialog cancels it.
        view.dialog.setCanceledOnTouchOutside(true);
    }
}

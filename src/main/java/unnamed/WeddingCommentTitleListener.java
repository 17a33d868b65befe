/*
 * Handles the title bar of the wedding comment screen: the left button asks for confirmation
 * before leaving, the first right button submits the comment, and the second does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Typeface;

import com.torvara.android.view.wedding.WeddingCommentActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * 婚礼评论
 */
public class WeddingCommentTitleListener implements DxlTitleView.TitleClickListener {

    public final WeddingCommentActivity activity;

    public WeddingCommentTitleListener(WeddingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        AlertDialogCompat.AlertBuilder alertBuilder = new AlertDialogCompat.AlertBuilder(activity);
        alertBuilder.setMessage("确定放弃此次评价吗？");
        alertBuilder.setNegativeButton("取消", null);
        // Confirming runs FinishDialogClickListener, built on this listener; cancel has no action
        // of its own.
        alertBuilder.setPositiveButton("确定", new FinishDialogClickListener(this));
        AlertDialogCompat dialog = alertBuilder.create();
        dialog.show();
        // Runs after show(), as a platform AlertDialog creates its buttons only once it is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return true;
    }

    @Override
    public void onRightButton1Click() {
        activity.submitComment();
    }

    @Override
    public void onRightButton2Click() {

    }
}

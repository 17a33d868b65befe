package unnamed;

import android.view.View;

/**
 * A tapped share target: the popup's listener hears the item (its view carries the target tag)
 * and the popup plays its exit animation.
 */
public class ShareItemClickHandler implements View.OnClickListener {
    public final ShareMenuPopup popup;
    public final View itemView;
    public final int position;

    public ShareItemClickHandler(ShareMenuPopup popup, View itemView, int position) {
        this.popup = popup;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ShareManager.OnShareItemClickListener listener = ShareMenuPopup.getItemClickListener(popup);
        if (listener != null) {
            listener.onItemClick(null, itemView, position, position);
        }
        ShareMenuPopup.startAnimateOut(popup);
    }
}

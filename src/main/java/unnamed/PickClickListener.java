package unnamed;

import android.view.View;

import com.torvara.android.widget.album.PhotoHorizontalView;

/**
 * The plus button of PhotoHorizontalView: tells the host's pick listener, if any, then opens the
 * camera/album dialog.
 */
public class PickClickListener implements View.OnClickListener {

    public final PhotoHorizontalView view;

    public PickClickListener(PhotoHorizontalView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.onPickListener != null) {
            view.onPickListener.onClick(v);
        }
        view.showDialog();
    }
}

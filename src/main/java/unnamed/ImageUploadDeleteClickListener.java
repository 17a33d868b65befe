/*
 * Relays a click on an image upload view's delete control to that view's delete listener.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.album.ImageUploadView;

public class ImageUploadDeleteClickListener implements View.OnClickListener
{
    public final ImageUploadView view;

    public ImageUploadDeleteClickListener(ImageUploadView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        if (view.onDeleteListener != null)
            view.onDeleteListener.onDelete(view);
    }
}

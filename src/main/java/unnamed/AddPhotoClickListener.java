package unnamed;

import android.view.View;

/**
 * The "+" cell of the album grid: asks the album editor (channel "add_photo") to pick more photos.
 */
public class AddPhotoClickListener implements View.OnClickListener {
    public final HappyTimeGridAdapter adapter;

    public AddPhotoClickListener(HappyTimeGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        EventBus.get("add_photo").post(null);
    }
}

/*
 * Handles the add button of the photo strip. It first notifies the view's optional pick listener,
 * then either opens the full image picker with the current selection or shows the view's own
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.widget.album.ImageAllActivity;
import com.torvara.android.widget.album.PhotoHorizontalNewView;

/**
 * A listener used when click on add button in PhotoHorizontalNewView to select pictures.
 */
public class PhotoPickClickListener implements View.OnClickListener {

  public final PhotoHorizontalNewView view;

  public PhotoPickClickListener(PhotoHorizontalNewView photoHorizontalNewView) {
    view = photoHorizontalNewView;
  }

  @Override
  public void onClick(View v) {
    if(view.onPickListener!=null){
      view.onPickListener.onClick(v);
    }
    if (view.getAllImagePick) {
      Intent intent = new Intent(view.context,
          ImageAllActivity.class);
      intent.putStringArrayListExtra("selectedImages", view.selectedImageUrls);
      intent.putExtra("all", true);
      // Started for a result with request code 3, so the hosting activity must handle that code to
      // receive the picked images.
      view.context.startActivityForResult(intent, 3);
    } else {
      view.showDialog();
    }
  }
  
}

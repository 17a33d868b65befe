package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torvara.android.view.ordergift.OrderGiftBigImgActivity;
import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;

import java.io.File;

/**
 * OrderGiftSubmitActivity related callback - picks a photo, or shows the picked one full size.
 */
public class OrderGiftPhotoCallback implements PermissionRequester.PermissionCallback {

  public final OrderGiftClickListener2 presenter;

  public OrderGiftPhotoCallback(OrderGiftClickListener2 presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onGranted() {
    // An empty ID card path means nothing is picked yet, so the pick type is set before the dialog
    // opens; otherwise the picked file is shown full size.
    if (TextUtils.isEmpty(OrderGiftSubmitActivity.getIdCardPath(presenter.activity))) { // empty
      OrderGiftSubmitActivity.setPickType(presenter.activity, 2);
      presenter.activity.showPickDialog(1);
    } else {
      // show big image
      Intent photoViewIntent = new Intent(presenter.activity, OrderGiftBigImgActivity.class);
      photoViewIntent.putExtra("key_url",
          Uri.fromFile(new File(OrderGiftSubmitActivity.getIdCardPath(presenter.activity))).toString());
      presenter.activity.jumpActivity(photoViewIntent);
    }
  }

  /**
   * Nothing happens on denial; all of the behaviour sits in onGranted.
   */
  @Override
  public void onDenied() {

  }

}

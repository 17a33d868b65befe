/*
 * Click listener for the image pager adapter that shows a fixed toast through the adapter's
 * activity on every tap, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.hotel.ImagePagerActivity;

/**
 * 图片点击监听器 — 显示提示
 */
public class ImagePagerClickListener implements View.OnClickListener {

    public final ImagePagerActivity.ImagePagerAdapter owner;

    public ImagePagerClickListener(ImagePagerActivity.ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showToast("---container---container---");
    }
}

/*
 * Forwards each ViewPager page event to the gallery's optional onPageChangeListener, and on
 * selection also reports a position and count to its onPageSelectedListener.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.widget.DxlImageGalleryView;

public class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
	public final DxlImageGalleryView gallery;

	public GalleryPageChangeListener(DxlImageGalleryView dxlimagegalleryview) {
		gallery = dxlimagegalleryview;
	}

	public void onPageScrollStateChanged(int i) {
		if (gallery.onPageChangeListener != null)
			gallery.onPageChangeListener.onPageScrollStateChanged(i);
	}

	public void onPageScrolled(int i, float f, int j) {
		if (gallery.onPageChangeListener != null)
			gallery.onPageChangeListener.onPageScrolled(i, f, j);
	}

	/**
	 * The reported position wraps the pager index with a modulo: index 7 with 5 urls gives 7 % 5 +
	 * 1 = 3. The url list must be non-empty when a selection listener is set, because its size is
	 * the divisor.
	 */
	public void onPageSelected(int i) {
		if (gallery.onPageChangeListener != null)
			gallery.onPageChangeListener.onPageSelected(i);
		// reports the 1-based position within the url list and the list size
		if (gallery.onPageSelectedListener != null)
			gallery.onPageSelectedListener.onPageSelected((i % gallery.urls.size()) + 1, gallery.urls.size());
	}
}

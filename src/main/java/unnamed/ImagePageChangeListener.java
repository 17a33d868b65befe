/*
 * Keeps the caption under an image pager in step with the page: when a page is selected, the
 * description at that index is shown in the activity's customInfoText. Scroll callbacks do
 * nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.common.InformativeImageActivity;

/**
 * 查看大图 page下面发生变化 为其中的文字赋值
 */
public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    public final InformativeImageActivity activity;

    public ImagePageChangeListener(InformativeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // An index past the end of descriptions leaves the previous caption in place.
        if (activity.descriptions.size() > index) {
            String text = activity.descriptions.get(index);
            activity.customInfoText.setText(text);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

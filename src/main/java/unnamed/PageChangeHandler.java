package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.widget.DxlEmojiDisplayView;

/**
 * Keeps the emoji picker's current page list in step with the page the indicator shows.
 */
public class PageChangeHandler extends ViewPager.SimpleOnPageChangeListener {

    public final DxlEmojiDisplayView displayView;

    public PageChangeHandler(DxlEmojiDisplayView displayView) {
        this.displayView = displayView;
    }

    @Override
    public void onPageSelected(int position) {
        displayView.mCurrantPageEmojis = TextFormatUtils.getInstance().getPages().get(position);
    }
}

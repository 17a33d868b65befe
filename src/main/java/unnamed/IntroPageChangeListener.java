package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.SplashIntroActivity;

/**
 * Paging of the intro: the picture of the page now shown comes to the front with its fade.
 */
public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {

    public final SplashIntroActivity activity;

    public IntroPageChangeListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        SplashIntroActivity.setCurrentIntroIndex(activity, position);
        activity.animateCurrentIntroImage();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

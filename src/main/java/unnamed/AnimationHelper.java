/*
 * Starts animations on views. The static methods either load the right_in, right_out and left_out
 * resources or build translate animations on the spot. The lazily created singleton keeps three
 * reusable vertical slide animations, used by slideFromLeft and slideFromTop. Every method starts
 * its animation on the given view at once, and the resource loaders and animateDropIn also return
 * an Animation.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.torvara.android.hoteldaquan.R;

public class AnimationHelper {
    public static AnimationHelper instance;

    /**
     * Synchronized so that two threads cannot both see null and create separate helpers.
     */
    public static synchronized AnimationHelper getInstance(){
        if (instance == null){
            instance = new AnimationHelper();
        }
        return instance;
    }

    static class SlideAnimation extends TranslateAnimation{

        /**
         * X stays at 0 pixels, while Y runs from fromYValue to toYValue times the view's own
         * height over 400 ms, so (1, 0) starts one height below and ends in place.
         */
        public SlideAnimation(float fromYValue, float toYValue) {
            super(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,Animation.RELATIVE_TO_SELF
                    ,fromYValue,Animation.RELATIVE_TO_SELF,toYValue);
            setDuration(400);
        }
    }

	public SlideAnimation slideInRight;
	public SlideAnimation slideInLeft;
	public SlideAnimation slideInTop;

	public AnimationHelper(){
		// All three move vertically: this one enters from below, slideInLeft enters from above,
		// and slideInTop leaves upward from its place.
		slideInRight = new SlideAnimation(1 ,0);
		slideInLeft = new SlideAnimation(-1 ,0);
		slideInTop = new SlideAnimation(0 ,-1);
	}
	
	public static Animation animateRightIn(Context context, View view) {
		Animation leftAndRightLayoutNanimation = AnimationUtils.loadAnimation(
				context.getApplicationContext(), R.anim.right_in);
		view.startAnimation(leftAndRightLayoutNanimation);
		return leftAndRightLayoutNanimation;
	}
	
	public static Animation animateRightOut(Context context, View view) {
		Animation leftAndRightLayoutNanimation = AnimationUtils.loadAnimation(
				context.getApplicationContext(), R.anim.right_out);

		// Only this method checks for a null view; the animation is still loaded and returned.
		if(view != null)
			view.startAnimation(leftAndRightLayoutNanimation);
		return leftAndRightLayoutNanimation;
	}


	public void slideFromLeft(View view){
		// The same Animation instance is reused on every call.
		view.startAnimation(this.slideInLeft);
	}

	public void slideFromTop(View view){
		view.startAnimation(this.slideInTop);
	}

	public static Animation animateLeftOut(Context context, View view) {
		Animation leftAndRightLayoutNanimation = AnimationUtils.loadAnimation(
				context.getApplicationContext(), R.anim.left_out);
		
		view.startAnimation(leftAndRightLayoutNanimation);
		return leftAndRightLayoutNanimation;
	}
	
	public static Animation animateDropIn(View view) {
		AnimationSet set = new AnimationSet(true);
		
		// Starts half the view's height below and ends in place; the set's 100 ms duration and
		// fill-after hold it there, and the method returns the inner translate, not the set.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0.5f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f);
		set.addAnimation(translateAnimation);
		
		set.setFillAfter(true);
		set.setDuration(100);
		
		view.startAnimation(set);
		
		return translateAnimation;
	}

	public static void animateTranslate(View view, float startX, float targetX) {
		// These float arguments are absolute pixel offsets on X; the overshoot interpolator
		// carries the view past targetX and back, and fill-after keeps the end position.
		final TranslateAnimation anim = new TranslateAnimation(startX, targetX, 0, 0);
		anim.setInterpolator(new OvershootInterpolator());
		anim.setDuration(500);
		anim.setFillAfter(true);
		anim.setAnimationListener(new AnimationEndListener());

		view.startAnimation(anim);
	}

	/** Shows the view at once, with no animation (any running one is cleared). */
	public static void showImmediately(View view) {
		// Clearing removes any fill-after transform left by animateTranslate or animateDropIn.
		view.clearAnimation();
		view.setVisibility(View.VISIBLE);
	}
}

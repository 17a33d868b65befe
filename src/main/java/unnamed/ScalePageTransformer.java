/*
 * Gives ViewPager pages a carousel look by scaling, shifting and turning each page about its
 * vertical axis according to its position. Pages in [-1, 1] shrink from full size at the centre to
 * centerScale at the edges, and pages farther out keep sideScale.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
@Override
public void transformPage(View view, float position) {

    int pageWidth = view.getWidth();
    int pageHeight = view.getHeight();

    // Left of -1 the turn grows with distance: position -2 gives -15 x -2 = 30 degrees.
    if (position < -1) { // [-Infinity,-1)
        // This page is way off-screen to the left.
        view.setScaleX(sideScale);
        view.setScaleY(sideScale);

        float scaleFactor = Math.max(centerScale, 1 - Math.abs(position));
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;

        float dx = horzMargin - vertMargin / 2;
        view.setTranslationX(dx);
        float pivotX = 0.7f * pageWidth;
        float pivotY = pageHeight * 0.5f;
        ViewPropertyCompat.setPivotX(view, pivotX);
        ViewPropertyCompat.setPivotY(view, pivotY);

        int angle = -15;
        float rotationYAngle = angle * position;
        ViewPropertyCompat.setRotationY(view, rotationYAngle);

    } else if (position <= 1) { // [-1,1]
        // Modify the default slide transition to shrink the page as well
        float scaleFactor = Math.max(centerScale, 1 - Math.abs(position));
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;

        float dx;

        // Left pages pivot at 70% of the width and right pages at 30%, with mirrored shifts.
        if (position < 0) {

            dx = horzMargin - vertMargin / 2;

            view.setTranslationX(dx);
            float pivotX = 0.7f * pageWidth;
            float pivotY = pageHeight * 0.5f;
            ViewPropertyCompat.setPivotX(view, pivotX);
            ViewPropertyCompat.setPivotY(view, pivotY);

        } else {
            dx = -horzMargin + vertMargin / 2;

            view.setTranslationX(dx);
            float pivotX = 0.3f * pageWidth;
            float pivotY = pageHeight * 0.5f;
            ViewPropertyCompat.setPivotX(view, pivotX);
            ViewPropertyCompat.setPivotY(view, pivotY);

        }

        int angle = -15;
        float rotationYAngle = angle * position;
        ViewPropertyCompat.setRotationY(view, rotationYAngle);
        // Scale runs from 1.0 at the centre to centerScale at -1 and 1; at -0.5 it is 0.8 + 0.5 x
        // 0.2 = 0.9.
        view.setScaleX(centerScale + Math.abs(1 - Math.abs(position)) * 0.2f
        );
        view.setScaleY(centerScale + Math.abs(1 - Math.abs(position)) * 0.2f
        );

    } else { // (1,+Infinity]
        // This page is way off-screen to the right.
        view.setScaleX(sideScale);
        view.setScaleY(sideScale);
        float scaleFactor = Math.max(centerScale, 1 - Math.abs(position));
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;
        float dx = -horzMargin + vertMargin / 2;
        view.setTranslationX(dx);
        float pivotX = 0.3f * pageWidth;
        float pivotY = pageHeight * 0.5f;
        ViewPropertyCompat.setPivotX(view, pivotX);
        ViewPropertyCompat.setPivotY(view, pivotY);
        int angle = -15;
        // Right of 1 the turn stays at -15 degrees, the value at position 1.
        float rotationYAngle = angle;
        ViewPropertyCompat.setRotationY(view, rotationYAngle);


    }
}

/**
 * These are static, so a change applies to every pager using this transformer.
 */
public static float centerScale = 0.8f;
public static float sideScale = 0.8f;
}

/*
 * Exposes the styleable attribute arrays of the app's custom widgets under one class, so widget
 * code has a single place to take them from. Each field holds the same array reference as the
 * matching R.styleable entry; no array is copied. A custom view passes one of these arrays to
 * obtainStyledAttributes and then reads its values by index. The class holds no state and cannot
 * be instantiated.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;

/**
 * Attribute arrays of the app's own widgets (res/values/attrs.xml); the widgets read the
 * attributes by their index in these arrays.
 */
public final class AttrStyleables {
    /**
     * Private, so the class only serves as a holder of static fields.
     */
    private AttrStyleables() {
    }

    /**
     * The field names match the R.styleable names, so the index constants in R stay valid against
     * these arrays.
     */
    public static final int[] DxlSortTextView = R.styleable.DxlSortTextView;
    public static final int[] HomeButtonWidget = R.styleable.HomeButtonWidget;
    public static final int[] PhotoHorizontalNewView = R.styleable.PhotoHorizontalNewView;
    public static final int[] DxlItemIntroBar = R.styleable.DxlItemIntroBar;
    public static final int[] DxlRotateImageView = R.styleable.DxlRotateImageView;
    public static final int[] DxlEditTextBar = R.styleable.DxlEditTextBar;
    public static final int[] DxlInfoBar = R.styleable.DxlInfoBar;
    public static final int[] DxlTextImgView = R.styleable.DxlTextImgView;
    public static final int[] DxlImageLayout = R.styleable.DxlImageLayout;
    public static final int[] DxlBottomTabView = R.styleable.DxlBottomTabView;
    public static final int[] DxlRatingBar = R.styleable.DxlRatingBar;
    public static final int[] DxlExpandableInfoBar = R.styleable.DxlExpandableInfoBar;
    public static final int[] HomeGradientImageView = R.styleable.HomeGradientImageView;
    public static final int[] DxlEditTextBarWithLine = R.styleable.DxlEditTextBarWithLine;
    public static final int[] DxlTitleView = R.styleable.DxlTitleView;
    public static final int[] DxlHomeImgTxt = R.styleable.DxlHomeImgTxt;
    public static final int[] DxlAutoExpandView = R.styleable.DxlAutoExpandView;
}

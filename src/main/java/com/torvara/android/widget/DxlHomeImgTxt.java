/*
 * Pairs a text label with an image inside a RelativeLayout and places the text left of, above,
 * right of or below the image, or over it. Content, sizes, margins and the placement mode come
 * from XML attributes or from setters. initView applies the text and image, builds fresh layout
 * params and calls initLayoutOrientation, which turns the stored margins into offsets and re-adds
 * both children. The margin setters only store values, so nothing moves on screen until
 * initLayoutOrientation runs again.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import unnamed.AttrStyleables;
import unnamed.HomeImageLoadListener;

public class DxlHomeImgTxt extends RelativeLayout {
    public Context mContext;
    public TextView mTextView;
    public DxlImageLayout mImageView;

    public LayoutParams txtParams;
    public LayoutParams imgParams;

    // 文字相对图片的位置，取 TxtLeft ~ TxtBottomCenter，其他值按 TxtCenter 处理
    public int txtOrientation = TxtCenter;
    /**
     * Fallback string resource, used only when textValue is empty and the id is positive; XML
     * inflation defaults it to R.string.about_us.
     */
    public int txtId;
    public String textValue;
    public String imgPath;
    public int imgId;
    /**
     * Sizes in pixels as float. WRAP_CONTENT or FILL_PARENT defaults come back as the same
     * constants when cast to int for layout params.
     */
    public float txtW;
    public float txtH;
    public float imgW;
    public float imgH;
    /**
     * Margins are only stored; initLayoutOrientation reads them and, for some placements, folds
     * the other child's margins into an offset.
     */
    public float txtMarginLeft;
    public float imgMarginLeft;
    public float txtMarginTop;
    public float imgMarginTop;
    public float txtMarginRight;
    public float imgMarginRight;
    public float txtMarginBottom;
    public float imgMarginBottom;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Placement codes switched on in initLayoutOrientation; each name says where the text sits
     * relative to the image.
     */
    public static final int TxtLeft = 1;
    public static final int TxtTop = 2;
    public static final int TxtRight = 3;
    public static final int TxtBottom = 4;
    public static final int TxtCenter = 5;
    public static final int TxtBottomCenter = 6;
    /**
     * Gravity handed to the inner TextView; getGravity reports this value.
     */
    public int txtGravity;
    /**
     * Built in initView and passed with every URL load from displayImg(String, int).
     */
    public DisplayImageOptions imageOptions = null;
    public int imageLoadFailRes = R.drawable.icon_main_ph;
    public DxlImageLayout.SimpleLoadingListener imageLoadingListener = new HomeImageLoadListener(
            this);

    /**
     * Without attributes, the text, image, size and margin fields keep their Java defaults of null
     * and 0, so initView sets no content and gives both children 0 by 0 params.
     */
    public DxlHomeImgTxt(Context context) {
        super(context);
        mContext = context;
        mTextView = new TextView(mContext);
        mImageView = new DxlImageLayout(mContext);
        mImageView.setLoadingBackground(null);
        // FIT_XY stretches the bitmap to the image bounds without keeping its aspect ratio.
        mImageView.getImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        initView(context);
    }

    public DxlHomeImgTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes must be read before initView, which consumes the fields they fill.
        initFromAttr(context, attrs);
        initView(context);
    }

    public DxlHomeImgTxt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initFromAttr(context, attrs);
        initView(context);
    }

    /**
     * Creates both children and, when attributes are present, copies each styled attribute into
     * its field by its index in AttrStyleables.DxlHomeImgTxt; an absent attribute takes the
     * default passed beside it.
     */
    private void initFromAttr(Context context, AttributeSet attrs) {
        mTextView = new TextView(mContext);
        mImageView = new DxlImageLayout(mContext);

        mImageView.setLoadingBackground(null);
        mImageView.getImageView().setScaleType(ImageView.ScaleType.FIT_XY);

        if (attrs != null) {
            TypedArray array = context
                    .obtainStyledAttributes(attrs, AttrStyleables.DxlHomeImgTxt);

            textValue = array.getString(8);
            imgPath = array.getString(5);
            // Example: with no width attribute, getDimension returns the WRAP_CONTENT default, so
            // initTxtLayoutParams later gets that constant back.
            txtW = array.getDimension(17,
                    LayoutParams.WRAP_CONTENT);
            txtH = array.getDimension(10,
                    LayoutParams.WRAP_CONTENT);
            imgW = array.getDimension(7,
                    LayoutParams.FILL_PARENT);
            imgH = array.getDimension(0,
                    LayoutParams.FILL_PARENT);

            txtId = array
                    .getResourceId(16, R.string.about_us);
            // The default of -1 fails the imgId > 0 check in initView, so no resource image is
            // set.
            imgId = array.getResourceId(6, -1);
            // Values outside 1 to 6 reach the default branch of initLayoutOrientation and are laid
            // out like TxtCenter.
            txtOrientation = array.getInteger(15, TxtCenter);

            txtMarginLeft = array.getDimension(12, 0);
            txtMarginTop = array.getDimension(14, 0);
            txtMarginRight = array.getDimension(13, 0);
            txtMarginBottom = array.getDimension(11, 0);
            imgMarginLeft = array.getDimension(2, 0);
            imgMarginTop = array.getDimension(4, 0);
            imgMarginRight = array.getDimension(3, 0);
            imgMarginBottom = array.getDimension(1, 0);
            txtGravity = array.getInteger(9, 0);
            // Gravity takes effect at once, unlike the margins, which wait for
            // initLayoutOrientation.
            mTextView.setGravity(txtGravity);
        }
    }

    public void setTxtValue(int textId) {
        mTextView.setText(textId);
    }

    /**
     * Text markup wins over the string resource, and a URL wins over the image resource; each
     * fallback runs only when its id is positive.
     */
    public void initView(Context context) {
        if (!TextUtils.isEmpty(textValue)) {
            mTextView.setText(Html.fromHtml(textValue));
        } else if (txtId > 0) {
            mTextView.setText(txtId);
        }
        if (!TextUtils.isEmpty(imgPath)) {
            mImageView.displayImage(imgPath);
        } else if (imgId > 0) {
            // The resource is set after this call, so it is the last image the inner ImageView
            // receives.
            mImageView.displayImage("");
            mImageView.getImageView().setImageResource(imgId);
        }
        // The placeholder is reassigned on each call; the options built from it show it while
        // loading, for an empty URI and on failure, cache on disk and decode bitmaps as RGB_565.
        imageLoadFailRes = R.drawable.icon_search_placeholder;
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(imageLoadFailRes)
                .showImageForEmptyUri(imageLoadFailRes)
                .showImageOnFail(imageLoadFailRes).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // This order matters: initLayoutOrientation reads and mutates the params objects the two
        // calls before it create.
        initTxtLayoutParams(txtW, txtH);
        initImgLayoutParams(imgW, imgH);
        initLayoutOrientation(txtOrientation);
    }

    public void displayImg(int resId) {
        mImageView.displayImage("");
        mImageView.getImageView().setImageResource(resId);
    }

    public void displayImg(String url) {
        displayImg(url, R.drawable.dxl_home_icon_moren);
    }

    public void displayImg(String url, int imageLoadFailRes) {
        this.imageLoadFailRes = imageLoadFailRes;
        mImageView.displayImage(url, imageLoadingListener, null,
                imageOptions);
    }

    public void setTxtValue(CharSequence txt) {
        mTextView.setText(txt);
    }

    /**
     * A String argument resolves to this overload rather than the CharSequence one, so plain
     * strings go through HTML parsing; pass a CharSequence to show text unparsed.
     */
    public void setTxtValue(String txt) {
        mTextView.setText(Html.fromHtml(txt));
    }

    /**
     * Clears the children first, so repeated calls never add a child twice. It then sets margins
     * for the chosen placement and re-adds the image before the text, which makes the text draw
     * above the image.
     */
    public void initLayoutOrientation(int orientationValue) {
        removeAllViews();
        // These defaults apply only when this is called before initTxtLayoutParams or
        // initImgLayoutParams.
        if (txtParams == null)
            txtParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (imgParams == null)
            imgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        switch (orientationValue) {
            case TxtLeft:
                txtParams.setMargins((int) txtMarginLeft, (int) txtMarginTop, (int) txtMarginRight, (int) txtMarginBottom);
                // The image starts after the text width plus both text side margins. Example:
                // width 200, text margins 10 and 10 and image margin 5 give a left offset of 225.
                // The offset matches the text only when the width is a fixed pixel value.
                imgParams.setMargins(txtParams.width + (int) imgMarginLeft + (int) txtMarginLeft + (int) txtMarginRight,
                        (int) imgMarginTop, (int) imgMarginRight, (int) imgMarginBottom);
                break;
            case TxtTop:
                txtParams.setMargins((int) txtMarginLeft, (int) txtMarginTop, (int) txtMarginRight, (int) txtMarginBottom);
                // Same scheme on the vertical axis: the image top is the text height plus the
                // text's top and bottom margins plus the image's own top margin.
                imgParams.setMargins((int) imgMarginLeft, txtParams.height + (int) imgMarginTop + (int) txtMarginTop + (int) txtMarginBottom, (int) imgMarginRight, (int) imgMarginBottom);
                break;
            case TxtRight:
                imgParams.setMargins((int) imgMarginLeft, (int) imgMarginTop, (int) imgMarginRight, (int) imgMarginBottom);
                // Mirror of TxtLeft: the text is pushed right by the image width and both image
                // side margins.
                txtParams.setMargins(imgParams.width + (int) txtMarginLeft + (int) imgMarginLeft + (int) imgMarginRight, (int) txtMarginTop, (int) txtMarginRight, (int) txtMarginBottom);
                break;
            case TxtCenter:
            default:
                //TODO 忽略img的高度
                txtParams.setMargins((int) txtMarginLeft, (int) txtMarginTop, (int) txtMarginRight, (int) txtMarginBottom);
                imgParams.setMargins((int) imgMarginLeft, (int) imgMarginTop, (int) imgMarginRight, (int) imgMarginBottom);
                break;
            case TxtBottom:
                imgParams.setMargins((int) imgMarginLeft, (int) imgMarginTop, (int) imgMarginRight, (int) imgMarginBottom);
                // Example: image height 300, text top margin 8 and image margins 4 and 4 put the
                // text top at 316.
                txtParams.setMargins((int) txtMarginLeft, imgParams.height + (int) txtMarginTop + (int) imgMarginTop + (int) imgMarginBottom, (int) txtMarginRight, (int) txtMarginBottom);
                break;

            case TxtBottomCenter:
                //居中
                txtParams.setMargins((int) txtMarginLeft, imgParams.height + (int) txtMarginTop + (int) imgMarginTop + (int) imgMarginBottom, (int) txtMarginRight, (int) txtMarginBottom);
                // Horizontal image margins are zeroed, and the centring comes from the rule added
                // below.
                imgParams.setMargins(0, (int) imgMarginTop, 0, (int) imgMarginBottom);

                // The rule stays on this params object until initImgLayoutParams replaces it, so a
                // later placement change on the same object still centres the image.
                imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
        }


        addView(mImageView, imgParams);
        addView(mTextView, txtParams);
    }

    public void setTxtParams(LayoutParams txtParams) {
        this.txtParams = txtParams;
    }

    public void initTxtLayoutParams(float w, float h) {
        txtParams = new LayoutParams((int) w, (int) h);

    }

    public void initImgLayoutParams(float w, float h) {
        imgParams = new LayoutParams((int) w, (int) h);
    }
    /**
     * Stores the value and applies it to the TextView right away.
     */
    public void setTxtGravity(int center) {
    	this.txtGravity = center;
    	if (mTextView != null)
    		mTextView.setGravity(this.txtGravity);
    }

    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
    }

    /**
     * Reports the text gravity, not the value last passed to setGravity.
     */
    @Override
    public int getGravity() {
        return txtGravity;
    }

    /**
     * Only stores the values; initLayoutOrientation must run afterwards for them to show.
     */
    public void setTxtMargin(float left, float top, float right, float bottom) {
        txtMarginLeft = left;
        txtMarginTop = top;
        txtMarginRight = right;
        txtMarginBottom = bottom;
    }

    public void setImgMargin(float left, float top, float right, float bottom) {
        imgMarginLeft = left;
        imgMarginTop = top;
        imgMarginRight = right;
        imgMarginBottom = bottom;
    }

    public void setImagesetScaleType(ImageView.ScaleType type) {
        mImageView.getImageView().setScaleType(type);
    }

    /**
     * Unlike setImagesetScaleType, a null type is ignored here.
     */
    public void setImgScaleType(ImageView.ScaleType type) {
    	if (type != null)
    		mImageView.getImageView().setScaleType(type);
    }

    public void setLineSpacing(float add, float mult) {
        mTextView.setLineSpacing(add, mult);
    }

    public LayoutParams getTxtParams() {
        return txtParams;
    }
}

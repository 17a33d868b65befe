/*
 * A horizontal bar made of an image button drawn over a strip that holds a text view and a close
 * button, with the strip shown or hidden by a scale-plus-fade animation. Every constructor calls
 * setupView, which reads the XML attributes, builds the expand and close animation sets from the
 * durations it just read, and only then calls initView to create the child views from those same
 * fields. closeTxtView and expandTxtView start the animations only when the wBisPlayEnd and
 * wBisExpand flags allow it. onMyselfClick logs the three strings given to setOnClickEvent and
 * opens BaseWebViewActivity with wTargetUrl and wTargetTitle.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;

import unnamed.AnalyticsHelper;
import unnamed.AttrStyleables;
import unnamed.AutoExpandClickListener;
import unnamed.AutoExpandClickListener2;
import unnamed.CloseTextClickListener;
import unnamed.DebouncedClickListener;
import unnamed.DisplayUtils;
import unnamed.AutoExpandAnimationListener;
import unnamed.ExpandViewAnimationListener;
import unnamed.TrackingPage;

public class DxlAutoExpandView extends RelativeLayout{
    public ImageButton wIbResponse;
    public ImageButton wIbClose;
    public LinearLayout wLlParent;
    public TextView wTvContent;
    public RelativeLayout.LayoutParams wIbLayoutParams;
    public LinearLayout.LayoutParams wTvLayoutParams;
    public LinearLayout.LayoutParams wLlLayoutParams;
    public LinearLayout.LayoutParams wIcLayoutParams;
    /**
     * Alpha for the strip's background drawable on the 0–255 scale; 204 / 255 = 0.8, so the
     * background is drawn at 80% opacity.
     */
    public int wTxtAlpha = 204;
    public String wServiceName = "";
    public String wEventName = "";
    public String wServiceSubName = "";
    /**
     * Read together with wBisExpand: both animation starters do nothing unless this is true, and
     * in this class both flags are only read.
     */
    public boolean wBisPlayEnd = true;
    /**
     * True means the strip counts as shown, so only closeTxtView can act in the starting state and
     * expandTxtView is ignored until this becomes false.
     */
    public boolean wBisExpand = true;
    public boolean wBisExpandAnim = false;
    /**
     * Attached to both the image button and the text view, and swapped on both by
     * setOnClickListener.
     */
    public DebouncedClickListener wOnClickListener = new AutoExpandClickListener(this);
    public DebouncedClickListener wOnTxtAnimListener = new AutoExpandClickListener2(this);
    public DebouncedClickListener wOnCloseTxtListener = new CloseTextClickListener(this);

    public String wContentTxt;
    public int wContentSize;
    public int wContentColor;
    public int wContentGravity;

    public int wResponseImgId;
    public int wImgBtnWidth;
    public int wImgBtnHeight;
    public int wCloseWidth;
    public int wCloseHeight;
    public int wCloseResId;
    public int wAnimExpandTime;
    public int wAnimCloseTime;
    public int wContentWidth;
    public int wContentHeight;
    public int wContentBackground;

    public String wTargetUrl;
    public String wTargetTitle;

    public AnimationSet wExpandAnim;
    public AnimationSet wCloseAnim;

    public Animation wExpandScal;
    public Animation wExpandAlpha;
    public Animation wCloseScal;
    public Animation wCloseAlpha;

    public Animation.AnimationListener wExpandAnimListener = new AutoExpandAnimationListener(this);
    public Animation.AnimationListener wCloseAnimListener = new ExpandViewAnimationListener(this);
    /**
     * Without attributes setupView skips all attribute reads, so every size, color, duration and
     * text keeps its Java default of 0 or null; for example both animations get duration 0 and the
     * image button gets width and height 0.
     */
    public DxlAutoExpandView(Context context) {
        super(context, null);
        setupView(context, null);
    }

    public DxlAutoExpandView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setupView(context, attrs);
    }

    public DxlAutoExpandView(Context context, AttributeSet attrs, int defStyle) {
        // Passes 0 as defStyleRes, so only defStyle supplies theme defaults.
        super(context, attrs, defStyle, 0);
        setupView(context, attrs);
    }

    public DxlAutoExpandView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setupView(context, attrs);
    }

    /**
     * Reads the configuration fields, so it must run after setupView has filled them; called on
     * its own, the children would be sized from zeros.
     */
    private void initView(Context context){
        this.setBackgroundResource(0);
        wIbResponse = new ImageButton(context);
        wLlParent = new LinearLayout(context);
        wIbClose = new ImageButton(context);
        wTvContent = new TextView(context);
        wIbLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wTvLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wLlLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        wIcLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        wIbClose.setBackgroundColor(Color.TRANSPARENT);
        wLlParent.setBackgroundColor(Color.TRANSPARENT);
        wIbResponse.setBackgroundColor(Color.TRANSPARENT);

        this.setGravity(Gravity.CENTER_VERTICAL);
        wLlParent.setGravity(Gravity.CENTER_VERTICAL);
        wLlParent.setOrientation(LinearLayout.HORIZONTAL);
        // Left padding of image button width plus 30 px starts the text to the right of the image
        // button, which sits at the left edge above the strip; a 30 px button gives 60 px padding.
        wLlParent.setPadding(wImgBtnWidth+30,0,13,0);
        wIcLayoutParams.width = wCloseWidth;
        wIcLayoutParams.height = wCloseHeight;
        // The default width of 1 px is not what the text gets: with weight 1 in a horizontal
        // LinearLayout the text view also takes all space left after the close button.
        wTvLayoutParams.width = wContentWidth;
        wTvLayoutParams.height = wContentHeight;
        wTvLayoutParams.weight = 1f;
        wLlParent.addView(wTvContent,wTvLayoutParams);
        wLlParent.addView(wIbClose,wIcLayoutParams);
        // The strip is added before the image button, so the RelativeLayout draws the button on
        // top of the strip.
        this.addView(wLlParent,wLlLayoutParams);
        this.addView(wIbResponse,wIbLayoutParams);

        wLlParent.setBackgroundResource(wContentBackground);
        wIbResponse.setBackgroundResource(wResponseImgId);
        wIbResponse.setOnClickListener(wOnClickListener);
        // These are the params already passed to addView, so the sizes set here still apply when
        // the view is first laid out.
        wIbLayoutParams.width = wImgBtnWidth;
        wIbLayoutParams.height = wImgBtnHeight;
        wTvContent.setText(wContentTxt);
        wTvContent.setTextSize(wContentSize);
        wTvContent.setTextColor(wContentColor);
        wTvContent.setGravity(wContentGravity);
        wTvContent.setOnClickListener(wOnClickListener);
        wIbClose.setBackgroundResource(wCloseResId);
        wIbClose.setOnClickListener(wOnCloseTxtListener);
        Drawable d = wLlParent.getBackground();
        // no background is set when the content background resource is 0
        if (d != null) {
            d.setAlpha(wTxtAlpha);
            wLlParent.setBackgroundDrawable(d);
        }
    }

    public int getAnimCloseTime() {
        return wAnimCloseTime;
    }

    public int getAnimExpandTime() {
        return wAnimExpandTime;
    }

    public int getContentBackground() {
        return wContentBackground;
    }

    public int getContentColor() {
        return wContentColor;
    }

    public int getContentGravity() {
        return wContentGravity;
    }

    public int getContentHeight() {
        return wContentHeight;
    }

    public int getContentSize() {
        return wContentSize;
    }

    public String getContentTxt() {
        return wContentTxt;
    }

    public int getContentWidth() {
        return wContentWidth;
    }

    public ImageButton getIbResponse() {
        return wIbResponse;
    }

    public int getImgBtnWidth() {
        return wImgBtnWidth;
    }

    public DebouncedClickListener getOnClickListener() {
        return wOnClickListener;
    }

    public int getResponseImgId() {
        return wResponseImgId;
    }

    public String getTargetUrl() {
        return wTargetUrl;
    }

    public String getwTargetTitle() {
        return wTargetTitle;
    }

    public void setAnimCloseTime(int animCloseTime) {
        wAnimCloseTime = animCloseTime;
    }

    public void setAnimExpandTime(int animExpandTime) {
        wAnimExpandTime = animExpandTime;
    }

    /**
     * Puts the resource on the text view, while the value read from attributes was put on
     * wLlParent in initView.
     */
    public void setContentBackground(int contentBackground) {
        wContentBackground = contentBackground;
        wTvContent.setBackgroundResource(wContentBackground);
    }

    public void setContentColor(int contentColor) {
        wContentColor = contentColor;
        wTvContent.setTextColor(contentColor);
    }

    public void setContentGravity(int contentGravity) {
        wContentGravity = contentGravity;
        wTvContent.setGravity(contentGravity);
    }

    /**
     * The argument is taken in dp: the field keeps the raw number and only the layout height is
     * converted to pixels.
     */
    public void setContentHeight(int contentHeight) {
        wContentHeight = contentHeight;
        wTvLayoutParams.height = DisplayUtils.dpToPx(getContext(),contentHeight);
    }

    public void setContentSize(int contentSize) {
        wContentSize = contentSize;
        wTvContent.setTextSize(contentSize);
    }

    public void setContentTxt(String contentTxt) {
        wContentTxt = contentTxt;
        wTvContent.setText(contentTxt);
    }

    public void setContentWidth(int contentWidth) {
        wContentWidth = contentWidth;
        wTvLayoutParams.width = DisplayUtils.dpToPx(getContext(),contentWidth);
    }


    public void setImgBtnHeight(int imgBtnHeight) {
        wImgBtnHeight = imgBtnHeight;
        wIbLayoutParams.height = DisplayUtils.dpToPx(getContext(),imgBtnHeight);
    }

    public void setImgBtnWidth(int imgBtnWidth) {
        wImgBtnWidth = imgBtnWidth;
        wIbLayoutParams.width = DisplayUtils.dpToPx(getContext(),imgBtnWidth);
    }

    public void setOnClickEvent(String serviceName, String eventName, String serviceSubName) {
        this.wServiceName = serviceName;
        this.wEventName = eventName;
        this.wServiceSubName = serviceSubName;
    }

    /**
     * Rewires the image button and the text view; the close button keeps wOnCloseTxtListener.
     */
    public void setOnClickListener(DebouncedClickListener onClickListener) {
        this.wOnClickListener = onClickListener;
        wIbResponse.setOnClickListener(onClickListener);
        wTvContent.setOnClickListener(onClickListener);
    }
    /**
     * Sets the button's image content, whereas initView set wResponseImgId as the button's
     * background.
     */
    public void setResponseImgId(int responseImgId) {
        wResponseImgId = responseImgId;
        wIbResponse.setImageResource(responseImgId);
    }

    public void setTargetUrl(String targetUrl) {
        wTargetUrl = targetUrl;
    }

    public void setwTargetTitle(String wTargetTitle) {
        this.wTargetTitle = wTargetTitle;
    }

    /**
     * Starts the close animation only when wBisPlayEnd and wBisExpand are both true; any other
     * combination is a silent no-op.
     */
    public void closeTxtView(){
        if (wBisPlayEnd) {
            if (wBisExpand) {
                wLlParent.startAnimation(wCloseAnim);
            }

        }
    }
    /**
     * The reverse of closeTxtView: runs only when wBisPlayEnd is true and wBisExpand is false.
     */
    public void expandTxtView(){
        if (wBisPlayEnd) {
            if (!wBisExpand) {
                wLlParent.startAnimation(wExpandAnim);
            }

        }
    }

    /**
     * The three event strings are empty unless setOnClickEvent was called; the url and title
     * extras are null unless set by attribute or setter.
     */
    public final void onMyselfClick() {
        AnalyticsHelper.logEvent(getContext(),wServiceName,wEventName,wServiceSubName);
        Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
        intent.putExtra("url", wTargetUrl);
        intent.putExtra("title", wTargetTitle);
        intent.putExtra("statModel", new StatModel(TrackingPage.P_Helper_Games));
        getContext().startActivity(intent);
    }
    private void setupView(Context context, AttributeSet attrs) {
        if(attrs != null) {
            // indices into the DxlAutoExpandView styleable
            TypedArray attrsArr = context.obtainStyledAttributes(attrs, AttrStyleables.DxlAutoExpandView);
            wContentTxt = attrsArr.getString(9);
            wTargetUrl = attrsArr.getString(15);
            // The two resource ids fall back to bundled drawables, and the background falls back
            // to 0, meaning no background.
            wResponseImgId = attrsArr.getResourceId(14,R.drawable.guwen);
            wContentSize = attrsArr.getInteger(8, 12);
            wContentColor  = attrsArr.getColor(5,Color.rgb(51,51,51));
            wContentGravity = attrsArr.getInteger(6,Gravity.LEFT | Gravity.CENTER_VERTICAL);
            wAnimExpandTime = attrsArr.getInteger(11, 1000);
            wAnimCloseTime = attrsArr.getInteger(2,1000);
            // getDimension returns pixels, and its defaults are taken as raw pixels too: width 1
            // px, height WRAP_CONTENT (-2), so an absent height makes the text view wrap its
            // content.
            wContentWidth = (int)attrsArr.getDimension(10, 1.0f);
            wContentHeight = (int)attrsArr.getDimension(7, LayoutParams.WRAP_CONTENT);
            wContentBackground = attrsArr.getResourceId(4, 0);
            // The 30 default is raw pixels, unlike the close button's 20 defaults, which are
            // converted from dp first.
            wImgBtnWidth = (int)attrsArr.getDimension(13, 30);
            wImgBtnHeight = (int)attrsArr.getDimension(12, 30);
            wCloseWidth = (int)attrsArr.getDimension(3, DisplayUtils.dpToPx(getContext(), 20));
            wCloseHeight = (int)attrsArr.getDimension(0, DisplayUtils.dpToPx(getContext(), 20));
            wCloseResId = attrsArr.getResourceId(1, R.drawable.icon_chat_close);
        }
        // With the default pivot at the top-left corner the strip grows from zero width and half
        // height to full size out of its left edge; wCloseScal runs the same path backwards.
        wExpandScal = new ScaleAnimation(0.0f, 1.0f, 0.5f, 1.0f);
        wCloseScal = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.5f);
        wExpandScal.setDuration(wAnimExpandTime);
        // fillAfter keeps each final frame, so after closing the strip stays scaled to zero and
        // transparent while still holding its place in the layout.
        wExpandScal.setFillAfter(true);
        wCloseScal.setDuration(wAnimCloseTime);
        wCloseScal.setFillAfter(true);
        // Listeners sit only on the scale animations; the fades have the same durations, so each
        // scale end marks the end of its whole set.
        wExpandScal.setAnimationListener(wExpandAnimListener);
        wCloseScal.setAnimationListener(wCloseAnimListener);


        wExpandAlpha = new AlphaAnimation(0f,1.0f);
        wCloseAlpha = new AlphaAnimation(1.0f,0f);
        wExpandAlpha.setDuration(wAnimExpandTime);
        wExpandAlpha.setFillAfter(true);
        wCloseAlpha.setDuration(wAnimCloseTime);
        wCloseAlpha.setFillAfter(true);

        // false gives each child its own interpolator instead of one shared by the set.
        wExpandAnim = new AnimationSet(false);
        wCloseAnim = new AnimationSet(false);
        wExpandAnim.addAnimation(wExpandAlpha);
        wExpandAnim.addAnimation(wExpandScal);
        wCloseAnim.addAnimation(wCloseScal);
        wCloseAnim.addAnimation(wCloseAlpha);
        initView(context);
    }
}

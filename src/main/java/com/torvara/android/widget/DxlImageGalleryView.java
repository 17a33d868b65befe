/*
 * Full-screen image gallery with a paging image view in the master frame, overlays for a title
 * bar, an info area and a bottom bar, and a slave panel dragged up from below the bottom edge.
 * dispatchTouchEvent decides for each gesture whether events go to the children for paging and
 * taps, or to slidingSlave, which turns vertical drag into percent, the open fraction from 0 to 1.
 * slaveUpdate converts percent into margins that lift the panel and shrink the master, and
 * slaveAnimate settles a released drag at fully open or closed. Dragging works only in portrait
 * and after addCustomSlave has made the panel visible.
 */
package com.torvara.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActivityHelper;
import unnamed.AnimatorFactory;
import unnamed.DisplayUtils;
import unnamed.GalleryPageChangeListener;
import unnamed.GalleryPageListener2;
import unnamed.GalleryRollListener;
import unnamed.GalleryTransitionListener;
import unnamed.GestureListener;
import android.animation.ValueAnimator;
import unnamed.InfoAnimListener;
import unnamed.SlaveAnimEndListener;

public class DxlImageGalleryView extends FrameLayout {

    public final static int SLAVE_STATE_CLOSED = 0;
    public final static int SLAVE_STATE_OPENED = 1;

    /**
     * Animation group for showing or hiding the overlays; while it runs, infoAnim starts nothing
     * new.
     */
    public ActivityHelper set;
    /**
     * Settling animation of the panel; while it runs, dispatchTouchEvent drops every event.
     */
    public ValueAnimator slaveAnimator;

    /**
     * Routing decision for the current gesture, chosen on ACTION_DOWN and promoted from NORMAL
     * once movement passes touchSlop.
     */
    public int dispatchState = 0;
    public final static int DISPATCH_STATE_NORMAL = 0;
    public final static int DISPATCH_STATE_SLIDING = 1;
    public final static int DISPATCH_STATE_DISPATCH = 2;

    public boolean mIntercept = false;

    /**
     * 上下两块抽屉式布局
     **/
    public FrameLayout master, slave;
    /**
     * 标题
     **/
    public FrameLayout titleBar;
    /**
     * 信息区域
     **/
    public LinearLayout infoArea, infoLayer;
    /**
     * 底部栏
     **/
    public FrameLayout bottomBar;
    /**
     * 当前滑动偏移值
     **/
    public float percent;
    /**
     * 触摸事件当前X坐标
     **/
    public float currentX;
    /**
     * 触摸事件当前Y坐标
     **/
    public float currentY;
    /**
     * 触摸事件判断边际值
     **/
    public int touchSlop;

    /**
     * 信息区域显示状态
     **/
    public boolean isInfoVisible = true;
    /**
     * Read by setImageUrls when it rebuilds the image view, so set these before passing URLs.
     */
    public boolean reSizable = false;
    public boolean isInfinite = false;
    public boolean autoPlay = false;
    public ArrayList<String> urls = new ArrayList<String>();
    /**
     * 翻屏图片
     **/
    public DxlImageRollView imageRollView;

    public android.widget.FrameLayout.LayoutParams masterLayoutParams,
            slaveLayoutParams;
    public android.widget.FrameLayout.LayoutParams infoLayerLayoutParams;
    public android.widget.FrameLayout.LayoutParams titleBarLayoutParams,
            infoAreaLayoutParams, bottomBaeLayoutParams;
    public boolean isPortrait = true;

    /**
     * Screen width in pixels; dispatchTouchEvent uses half of it to tell whether the pager rests
     * on a page edge.
     */
    public int screenWidth;

    public boolean isInfinite() {
        return isInfinite;
    }

    public boolean isInfoVisible() {
        return isInfoVisible;
    }

    public boolean isReSizable() {
        return reSizable;
    }

    public void setReSizable(boolean reSizable) {
        this.reSizable = reSizable;
    }

    public void setInfoVisible(boolean isInfoVisible) {
        // Stores the opposite of the request because infoAnim animates from the stored state and
        // then flips it. Example: true is stored as false, infoAnim runs the fade-in branch and
        // leaves the flag true.
        this.isInfoVisible = !isInfoVisible;
        infoAnim();
    }

    public void setInfinite(boolean isInfinite) {
        imageRollView.setInfinite(isInfinite);
        this.isInfinite = isInfinite;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public DxlImageGalleryView(Context context) {
        this(context, null, -1);
    }

    public DxlImageGalleryView(Context context, AttributeSet attrs) {

        this(context, attrs, -1);
    }

    public interface PageSelectedListener {

        public void onPageSelected(int pos, int size);
    }

    /**
     * 页面选中监听器
     */
    public PageSelectedListener onPageSelectedListener = new GalleryPageListener2(this);
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public ViewPager.OnPageChangeListener mOnPageChangeListener = new GalleryPageChangeListener(this);
    public GestureDetector mGestureDetector;

    /**
     * Builds the tree in drawing order: master with the image view, then infoLayer stacking
     * infoArea over bottomBar at the bottom, then titleBar, then slave on top. The info area,
     * bottom bar and slave start GONE until content is added.
     */
    public DxlImageGalleryView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        master = new FrameLayout(context);
        infoLayer = new LinearLayout(context);
        slave = new FrameLayout(context);
        titleBar = new FrameLayout(context);
        infoArea = new LinearLayout(context);
        bottomBar = new FrameLayout(context);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        screenWidth = DisplayUtils.getScreenSize(dm)[0];

        masterLayoutParams = new android.widget.FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        infoLayerLayoutParams = new android.widget.FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Fixed heights of 333 dp for the panel and 85 dp for the bottom bar, converted to pixels.
        slaveLayoutParams = new android.widget.FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(dm, 333.0F));
        titleBarLayoutParams = new android.widget.FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoAreaLayoutParams = new android.widget.FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomBaeLayoutParams = new android.widget.FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(
                context.getResources().getDisplayMetrics(), 85.0F));

        infoLayerLayoutParams.gravity = Gravity.BOTTOM;

        infoLayer.setOrientation(LinearLayout.VERTICAL);
        master.setLayoutParams(masterLayoutParams);
        infoLayer.setLayoutParams(infoLayerLayoutParams);
        titleBar.setLayoutParams(titleBarLayoutParams);

        slave.setLayoutParams(slaveLayoutParams);
        infoArea.setLayoutParams(infoAreaLayoutParams);
        bottomBar.setLayoutParams(bottomBaeLayoutParams);

        setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        bottomBar.setVisibility(View.GONE);
        infoArea.setVisibility(View.GONE);
        slave.setVisibility(View.GONE);

        // Clickable containers consume taps inside them, so those taps do not reach the image view
        // beneath.
        slave.setClickable(true);
        infoLayer.setClickable(true);
        infoLayer.addView(infoArea);
        infoLayer.addView(bottomBar);

        /** 设置图片 **/
        imageRollView = new DxlImageRollView(context);
        imageRollView.showIndicator(false);
        imageRollView.setResizable(true);
        // Uses the field values at construction time, so autoPlay is false and urls is empty here.
        imageRollView.initImageRollView(urls, autoPlay, ImageView.ScaleType.FIT_CENTER);
        imageRollView.addOnPageChangListener(mOnPageChangeListener);
        imageRollView.setOnImageRollViewClickListener(new GalleryRollListener(this));

        master.addView(imageRollView);
        addView(master);
        addView(infoLayer);
        addView(titleBar);

        addView(slave);

        // Receives every event that slidingSlave handles.
        mGestureDetector = new GestureDetector(context, new GestureListener(this));

    }

    /**
     * Events go straight to the children in landscape, while the panel is hidden, while the
     * current page is zoomed, or when a multi-finger gesture starts in the normal state; otherwise
     * dispatchState routes them.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false drops the event, so touches during the panel animation are ignored.
        if (slaveAnimator != null && slaveAnimator.isRunning()) {
            return false;
        }
        if (!isPortrait || (slave.getVisibility() != View.VISIBLE) || imageRollView.isCurrentPageScaled()
                || (dispatchState == DISPATCH_STATE_NORMAL && event.getPointerCount() > 1)) {
            return super.dispatchTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getRawX();
            touchY = event.getRawY();
            // Only a zero remainder resets the state to NORMAL. Example: width 1080 and scrollX
            // 2160 give 2160 % 540 = 0; scrollX 2200 gives 40, and the previous state is kept.
            final int scrollOffset = imageRollView.getPager().getScrollX() % (screenWidth / 2);
            if (scrollOffset == 0) {
                dispatchState = DISPATCH_STATE_NORMAL;
            }
            if (percent == 0.0f) {
                // Panel closed: a touch on the info area or bottom bar goes to the children, and
                // anywhere else keeps the state chosen above.
                if (isTouchedInView(infoArea, event)) {
                    dispatchState = DISPATCH_STATE_DISPATCH;
                } else if (isTouchedInView(bottomBar, event)) {
                    dispatchState = DISPATCH_STATE_DISPATCH;
                }
            } else if (percent == 1.0f) {
                // Panel fully open: touches on the panel go to it and touches elsewhere start a
                // drag; any fraction in between always drags.
                if (isTouchedInView(slave, event)) {
                    dispatchState = DISPATCH_STATE_DISPATCH;
                } else {
                    dispatchState = DISPATCH_STATE_SLIDING;
                }
            } else {
                dispatchState = DISPATCH_STATE_SLIDING;
            }
        }

        // 横向超过阈值交给图片翻页，纵向超过阈值拖动slave
        if (dispatchState == DISPATCH_STATE_NORMAL) {
            // Horizontal movement is tested first, so a diagonal move past the slop goes to the
            // pager. Example: touchSlop 24, dx 30 and dy 40 give DISPATCH.
            if (touchSlop < Math.abs(event.getRawX() - touchX)) {
                dispatchState = DISPATCH_STATE_DISPATCH;
            } else if (touchSlop < Math.abs(event.getRawY() - touchY)) {
                dispatchState = DISPATCH_STATE_SLIDING;
            }
        }

        switch (dispatchState) {
            case DISPATCH_STATE_NORMAL:
            case DISPATCH_STATE_DISPATCH:
                // The children's result is ignored and true is returned, so this view keeps
                // receiving the rest of the gesture.
                super.dispatchTouchEvent(event);
                return true;
            case DISPATCH_STATE_SLIDING:
                slidingSlave(event);
                return true;
        }
        return true;
    }


    public void setCurrentItem(int position) {
        imageRollView.getPager().setCurrentItem(position);
    }

    public void setImageUrls(ArrayList<String> urls) {
        this.urls = urls;
        // Rebuilds the image view with the current autoPlay, reSizable and isInfinite values.
        imageRollView.initImageRollView(urls, autoPlay, reSizable, isInfinite, ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * 设置标题栏
     *
     * @param customTitleBar 标题栏布局
     */
    public void addCustomTitleBar(View customTitleBar) {
        titleBar.removeAllViews();
        titleBar.addView(customTitleBar);
    }

    /**
     * 设置从图
     *
     * @param customSlave 从图布局
     */
    public void addCustomSlave(View customSlave) {
        // Making the panel visible is what turns on drag handling in dispatchTouchEvent.
        slave.setVisibility(View.VISIBLE);
        slave.removeAllViews();
        slave.addView(customSlave);
    }

    public void addCustomInfoArea(View customInfoArea) {
        infoArea.setVisibility(View.VISIBLE);
        infoArea.removeAllViews();
        infoArea.addView(customInfoArea);
    }

    public void addCustomBottomBar(View customBottomBarView) {
        bottomBar.setVisibility(View.VISIBLE);
        bottomBar.removeAllViews();
        bottomBar.addView(customBottomBarView);
    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN, shared by the routing in dispatchTouchEvent
     * and the percent formula in slidingSlave.
     */
    public float touchX;
    public float touchY;

    /* 表示slave的状态，打开或关闭 */
    public int slaveState;
    /**
     * Target of slaveAnimate: true animates percent to 1, false to 0; slaveUpdate sets it from the
     * 0.5 threshold.
     */
    public boolean toOpen;
    /**
     * height and width come from onSizeChanged; slaveHeight is refreshed from the panel on each
     * drag move.
     */
    public int height, slaveHeight;
    public int width, slaveWidth;

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void setOnPageSelectedListener(PageSelectedListener listener) {
        onPageSelectedListener = listener;
    }

    /**
     * Landscape hides the info layer and animates the panel closed; isPortrait is stored
     * afterwards, and while false, dispatchTouchEvent passes events straight through.
     */
    public void onScreenOrientationChange(boolean isPortrait) {
        if (isPortrait) {
            titleBar.setVisibility(VISIBLE);
            infoLayer.setVisibility(VISIBLE);
        } else {
            infoLayer.setVisibility(GONE);
            toOpen = false;
            slaveAnimate();
        }
        this.isPortrait = isPortrait;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        slaveWidth = slave.getMeasuredWidth();
        slaveHeight = slave.getMeasuredHeight();
        height = h;
        width = w;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) slave
                .getLayoutParams();
        // A top margin equal to the view height hides the panel just below the bottom edge, the
        // same position slaveUpdate computes for percent 0.
        lp.topMargin = h;
        slave.setLayoutParams(lp);
    }

    //slave在下面，master在上面。
    public void slidingSlave(MotionEvent eve) {

        // Drag distance since ACTION_DOWN becomes percent. From closed, dragging up 333 px on a
        // 666 px panel gives (touchY - currentY) / 666 = 0.5; from open, dragging down the same
        // gives 1 - 0.5 = 0.5.
        mGestureDetector.onTouchEvent(eve);
        switch (eve.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;

            case MotionEvent.ACTION_MOVE:
                currentX = eve.getRawX();
                currentY = eve.getRawY();
                slaveHeight = slave.getHeight();
                // 根据slave当前的打开状态计算偏移
                if (slaveState != SLAVE_STATE_OPENED) {
                    percent = (touchY - currentY) / slaveHeight;
                } else {
                    percent = 1 - ((currentY - touchY) / slaveHeight);
                }

                slaveUpdate();
                break;

            case MotionEvent.ACTION_UP:
                // On release, slaveAnimate settles at 0 or 1 depending on toOpen.
                slaveAnimate();
                break;
        }

    }

    // //////////////////////////////////////////////////////////
    // slave同步方法
    // //////////////////////////////////////////////////////////
    public void slaveUpdate() {
        // Values outside 0 to 1 leave the layout at its last in-range position, so an overshooting
        // drag does not move the panel past open or closed.
        if (percent > 1.0f || percent < 0f) {
            return;
        }

        // Strictly above half counts as open; exactly 0.5 closes.
        if (percent > 0.5) {
            toOpen = true;
        } else {
            toOpen = false;
        }

        // ///////////////////////////////////////////
        // FrameLayout LayoutParams
        // ///////////////////////////////////////////
        android.widget.FrameLayout.LayoutParams slaveLayoutParams = (android.widget.FrameLayout.LayoutParams) slave
                .getLayoutParams();
        // Example: height 1920, slaveHeight 1000 and percent 0.5 put the panel top at 1920 - 500 =
        // 1420.
        slaveLayoutParams.topMargin = (int) (height - (percent * slaveHeight));
        android.widget.FrameLayout.LayoutParams masterLayoutParams = (android.widget.FrameLayout.LayoutParams) master
                .getLayoutParams();
        // The master pulls in by up to 50 px on the left, right and top, and its bottom rises by
        // half the panel's visible height.
        masterLayoutParams.leftMargin = (int) (50 * percent);
        masterLayoutParams.rightMargin = (int) (50 * percent);
        masterLayoutParams.topMargin = (int) (50 * percent);
        masterLayoutParams.bottomMargin = (int) (percent * slaveHeight / 2.0f);
        android.widget.FrameLayout.LayoutParams infoLayerLayoutParams = (android.widget.FrameLayout.LayoutParams) infoLayer
                .getLayoutParams();
        infoLayerLayoutParams.leftMargin = (int) (50 * percent);
        infoLayerLayoutParams.rightMargin = (int) (50 * percent);
        master.setLayoutParams(masterLayoutParams);

        slave.setLayoutParams(slaveLayoutParams);
    }

    // //////////////////////////////////////////////////////////
    // slave动画方法
    // //////////////////////////////////////////////////////////
    public void slaveAnimate() {
        if (slaveAnimator != null && slaveAnimator.isRunning()) {
            return;
        }
        // Starts from the current percent, so a release at 0.7 with toOpen true animates from 0.7
        // to 1 over 200 ms.
        float[] pos = new float[]{percent, toOpen ? 1f : 0f};
        slaveAnimator = ValueAnimator.ofFloat(pos);
        slaveAnimator.setDuration(200);
        slaveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The update listener receives each animated value; the other listener receives the start
        // and end events.
        slaveAnimator.addUpdateListener(new SlaveAnimEndListener(this));
        slaveAnimator.addListener(new GalleryTransitionListener(this));
        slaveAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void infoAnim() {
        // Hiding fades the info area and title bar together, then slides the bottom bar down by
        // its height; showing slides first, then fades. Example: a 255 px bar at translation 0
        // slides to 255. In landscape, or while a group runs, nothing happens and isInfoVisible is
        // unchanged.
        if (!isPortrait) {
            return;
        }
        if (set != null && set.isRunning()) {
            return;
        }
        set = new ActivityHelper();
        InfoAnimListener listener = new InfoAnimListener(this);

        if (isInfoVisible) {
            ActivityHelper s = new ActivityHelper();
            s.playTogether(AnimatorFactory.ofFloat(infoArea, "alpha", 0f),
                    AnimatorFactory.ofFloat(titleBar, "alpha", 0f));
            set.playSequentially(s, AnimatorFactory.ofFloat(bottomBar, "translationY", bottomBar.getHeight() + bottomBar.getTranslationY()));
            set.addListener(listener);
            set.setDuration(200);
            set.start();
        } else {
            ActivityHelper s = new ActivityHelper();
            s.playTogether(AnimatorFactory.ofFloat(infoArea, "alpha", 1f), AnimatorFactory.ofFloat(titleBar, "alpha", 1f));
            set.playSequentially(AnimatorFactory.ofFloat(bottomBar, "translationY", -bottomBar.getHeight() + bottomBar.getTranslationY()),
                    s);
            set.addListener(listener);
            set.setDuration(200);
            set.start();
        }
        isInfoVisible = !isInfoVisible;
    }

    public boolean isTouchedInView(View view, MotionEvent eve) {

        // Compares raw screen coordinates with the view's visible rectangle on screen; a null view
        // or event counts as outside.
        if (view == null || eve == null) {
            return false;
        }
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        boolean contain = r.contains((int) eve.getRawX(), (int) eve.getRawY());

        return contain;

    }
}

/*
 * Lets the foreground list be dragged down to reveal the layout behind it and slid back up, using
 * a ViewDragHelper2 built with DragCallback. Touches are intercepted only while the listener's
 * isDragEnabled returns false. onTouchEvent feeds every event to the helper and records the offset
 * of the last move. down() and upWithAnimation() slide the foreground with the helper and animate
 * v_top out of view or back into it, while computeScroll keeps each slide going frame by frame.
 * dispathDragEvent turns the foreground's top into a fraction of the layout height and reports
 * progress plus open and close changes. onFinishInflate must run first, since it binds the
 * children by id.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.torvara.android.hoteldaquan.R;

import unnamed.DisplayUtils;
import unnamed.ViewPropertyAnimatorCompat2;
import unnamed.IbTouchListener;
import unnamed.DropDownDragClickListener;
import unnamed.DropDownDragListener2;
import unnamed.DragCallback;
import unnamed.DropDownDragTransitionListener;
import unnamed.ViewDragHelper2;

public class DxlDropDownDragLayout extends FrameLayout {

    /**
     * Touch position at the last ACTION_DOWN seen by onTouchEvent; offsetX and offsetY are
     * measured from it.
     */
    public float lastX;
    public float lastY;

    public static enum DragStatus {
        Close, Open, Draging;
    }

    public ViewDragHelper2.Callback mCallback = new DragCallback(this);

    /**
     * Full layout height, set in onSizeChanged; it divides the foreground's top in
     * dispathDragEvent, so a top equal to it means fully open.
     */
    public int mRange;
    public int mWidth;
    public int mHeight;
    public boolean mIsUnableToDrag;
    public float mInitialMotionY;
    public float mInitialMotionX;


    public DxlDropDownListView foreground;
    /**
     * Foreground height captured in onSizeChanged; fixTop uses it to limit how far up the
     * foreground can go.
     */
    public int foregroundMeasuredHeight;

    public ImageButton ib;

    public View v_top;

    /**
     * Default to close
     */
    public DragStatus status = DragStatus.Close;

    public ViewDragHelper2 mDragHelper;
    public DragChangeListener onDragChangeListener;

    /**
     * ACTION_MOVE时相对按下位置的偏移
     */
    public float offsetY = 0;
    public float offsetX = 0;

    public DxlDropDownDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The helper is created here, and both shorter constructors delegate to this one, so every
        // instance has it.
        mDragHelper = ViewDragHelper2.create(this, 1f, mCallback);
    }

    public DxlDropDownDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DxlDropDownDragLayout(Context context) {
        this(context, null);
    }

    public void setOnDragChangeListener(DragChangeListener onDragChangeListener) {
        this.onDragChangeListener = onDragChangeListener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain these ids with these view types; ib is dereferenced
        // immediately to attach its listeners.
        foreground = (DxlDropDownListView) findViewById(R.id.foreground);
        v_top =  findViewById(R.id.v_top);
        ib = (ImageButton) findViewById(R.id.ib);
        ib.setOnTouchListener(new IbTouchListener(this));
        ib.setOnClickListener(new DropDownDragClickListener(this));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 布局的总高度就是滑动的范围
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
        mRange = mHeight;
        // Reads the foreground bound in onFinishInflate, so inflation must come before the first
        // size change.
        foregroundMeasuredHeight = foreground.getMeasuredHeight();
    }


    /**
     * 最近一次移动是否向上
     *
     * @return
     */
    public boolean isForegroundScrollUp() {
        return offsetY < 0;

    }

    /**
     * 是否顶部为负值
     *
     * @return
     */
    private boolean isForegroundTopNegative() {
        return foreground.getTop() <= 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A listener must be set before the first touch reaches this layout. While it reports drag
        // enabled, interception is refused and touches stay with the children.
        if (onDragChangeListener.isDragEnabled()) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Exceptions from the helper are printed and swallowed, so the offset tracking below still
        // runs.
        try {
            mDragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offsetX = event.getX() - lastX;
                offsetY = event.getY() - lastY;
                break;
        }
        // The event is consumed only when it lies over the foreground by both the helper's test
        // and a screen-coordinate test; a false return on ACTION_DOWN means the rest of that
        // gesture is not sent here.
        return mDragHelper.isViewUnder(foreground, (int) event.getX(), (int) event.getY()) && isViewHit(foreground, (int) event.getX(), (int) event.getY());
    }

    //向上
    public void up() {
        up(true);
    }

    public void up(boolean smooth) {
        // The target is the layout's origin, the closed position; when the helper reports that
        // motion is pending, a frame is posted so computeScroll keeps settling.
        int finalLeft = 0;
        int finalTop = 0;
        if (mDragHelper.smoothSlideViewTo(foreground, finalLeft, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    //向下
    public final void down() {
        down(true);
    }

    private void down(boolean smooth) {
        // Notifies the listener first, then slides the foreground to top = mHeight over 1000 ms,
        // which dispathDragEvent reads as percent 1, Open.
        onDragChangeListener.onDropStart();
        int finalLeft = 0;
        int finalTop = mHeight;
        if (mDragHelper.smoothSlideViewToWithDuration(foreground, finalLeft, finalTop, 1000)) ViewCompat.postInvalidateOnAnimation(this);
        int height = v_top.getHeight();
        // Moves v_top up by its own height in 500 ms, ending just above the layout's top edge.
        ViewPropertyAnimatorCompat2.forView(v_top).setY(-height).setDuration(500).setListener(new DropDownDragTransitionListener(this)).start();
    }

    public final void upWithAnimation() {
        up();
        // v_top is made visible before it slides back to y 0 and fades to full alpha.
        v_top.setVisibility(VISIBLE);
        ViewPropertyAnimatorCompat2.forView(v_top).setY(0).setDuration(500).setAlpha(1).setListener(new DropDownDragListener2(this)).start();
    }

    public final int fixTop(int top) {
        // Lowest top the foreground may take, so its bottom can rise to 50 dp above the layout's
        // bottom. Example: a 2000 px foreground, 1000 px layout and 150 px for 50 dp give -1150,
        // so a top of -1300 becomes -1150.
        int finalOpenTop = -(foregroundMeasuredHeight - mHeight + DisplayUtils.dp2px(getContext(), 50));
        top = top < finalOpenTop ? finalOpenTop : top;
        return top;
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances the slide started by smoothSlideViewTo; posting another frame
        // each time keeps it going until the helper reports it is done.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }


    /**
     * 根据前景视图的位置分发拖动进度和状态变化
     */
    public void dispathDragEvent() {
        // Example: a top of 450 in a 900 px layout gives 0.5; negative tops or tops beyond mRange
        // give values outside 0..1.
        float percent = foreground.getTop() * 1.0f / mRange;
        DragChangeListener listener = onDragChangeListener;
        if (listener != null) {
            listener.onDrag(percent);
        }

        // onOpen and onClose fire only when the status changes, so repeated calls at the same
        // position report progress only.
        DragStatus lastStatus = status;
        status = updateStatus(percent);
        if (lastStatus != status) {
            listener = onDragChangeListener;
            if (listener != null) {
                if (status == DragStatus.Close) {
                    listener.onClose();
                } else if (status == DragStatus.Open) {
                    listener.onOpen();
                }
            }
        }
    }

    private DragStatus updateStatus(float percent) {
        // Exact float comparison: only a top of exactly 0 or exactly mRange counts as Close or
        // Open; anything else, including negatives, is Draging.
        if (percent == 0f) {
            return DragStatus.Close;
        } else if (percent == 1f) {
            return DragStatus.Open;
        }
        return DragStatus.Draging;
    }

    public DragStatus getStatus() {
        return status;
    }

    public void setStatus(DragStatus status) {
        this.status = status;
    }

    /**
     * 判断触摸位置是否在View范围之内
     *
     * @param view
     * @param x
     * @param y
     * @return
     */
    private boolean isViewHit(View view, int x, int y) {
        // Converts the layout-local touch to screen coordinates by adding this layout's screen
        // origin, then checks it against the view's screen rectangle: left and top inclusive,
        // right and bottom exclusive.
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int[] parentLocation = new int[2];
        this.getLocationOnScreen(parentLocation);
        int screenX = parentLocation[0] + x;
        int screenY = parentLocation[1] + y;
        return screenX >= viewLocation[0] && screenX < viewLocation[0] + view.getWidth() && screenY >= viewLocation[1] && screenY < viewLocation[1] + view.getHeight();
    }

    /**
     * onDrag gets the progress fraction, onOpen and onClose fire on status changes, isDragEnabled
     * is asked on every intercept, and onDropStart fires at the start of down().
     */
    public interface DragChangeListener {
        void onDrag(float percent);

        void onOpen();

        void onClose();

        public boolean isDragEnabled();

        public void onDropStart();
    }

    public DragChangeListener getOnDragChangeListener() {
        return onDragChangeListener;
    }


}

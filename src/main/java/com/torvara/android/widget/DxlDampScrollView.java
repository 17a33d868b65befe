/*
 * Stretches a header view while the user drags down inside this ScrollView, then springs it back
 * on release. On ACTION_DOWN it records the header's bottom edge and builds a DampTool. Each
 * ACTION_MOVE turns the finger distance into a damped height, applies it through the layout params
 * and reports the new size to the listener. On ACTION_UP a Scroller animates the bottom edge back
 * to the height saved at the press, and computeScroll lays the view out again each frame until the
 * Scroller finishes. While that animation runs, touches skip the stretch logic.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Scroller;

import unnamed.DampHandler;

/**
 * 阻尼伸缩
 *
 */
public class DxlDampScrollView extends ScrollView {
	/**
	 * Upper bound on the stretch: a drag may push the header's bottom at most this many pixels
	 * past its bottom edge.
	 */
	public static final int LEN = 200;

	/**
	 * Length in milliseconds of the spring-back animation started on ACTION_UP.
	 */
	public static final int DURATION = 500;
	/**
	 * During the spring-back, only heights above this value are also written into the header's
	 * layout params.
	 */
	public static final int MAX_DY = 200;
	public Scroller mScroller;

	public float startY;

	public float startX;
	public float currentX;
	public float currentY;

	public View mDampView;

	public DampTool tool;

	public DampSizeListener mOnLayoutChangedListener;

	/**
	 * Header height captured on ACTION_DOWN; ACTION_UP animates the bottom edge back to this
	 * value.
	 */
	public int mDampViewH;
	public int rootH;
	public int rootW;
	/**
	 * Holds the header's bottom edge at press time, not its top; it is the lower bound for damped
	 * heights in ACTION_MOVE.
	 */
	public int top;
	public int left;
	/**
	 * True from ACTION_UP until the next ACTION_MOVE over a shown header; it tells computeScroll
	 * that a spring-back is running.
	 */
	public boolean scrollerType;

	private void init(Context context) {
		mScroller = new Scroller(context);
		// Gives mDampView a detached default view, so touch handling has a non-null view before
		// setDampView is called.
		mDampView = new View(context);
	}

	@Override
	public void computeScroll() {
		// The Scroller animates the header's left and bottom edges; each frame lays the header out
		// with the current Y as its height, notifies the listener, then invalidates to request the
		// next frame.
		if (mScroller.computeScrollOffset()) {
			int X = mScroller.getCurrX();
			int Y = mScroller.getCurrY();
			mDampView.layout(0, 0, X + mDampView.getWidth(), Y);
			if (mOnLayoutChangedListener != null) {
				mOnLayoutChangedListener.onDampSizeChanged(X + mDampView.getWidth(), Y);
			}
			invalidate();
			// Params follow the animation only above MAX_DY: at Y = 350 the params height becomes
			// 350, while at Y = 150 only layout() changes.
			if (!mScroller.isFinished() && scrollerType && Y > MAX_DY) {
				ViewGroup.LayoutParams lp = mDampView.getLayoutParams();
				lp.height = Y;
				mDampView.setLayoutParams(lp);
			}
		}
		super.computeScroll();
	}

	public int lastY = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();

		// While the spring-back is still running, the event goes straight to ScrollView's
		// onTouchEvent, so a new press cannot start another stretch mid-animation.
		if (!mScroller.isFinished()) {
			return super.onTouchEvent(ev);
		}
		currentX = ev.getX();
		currentY = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			left = mDampView.getLeft();
			top = mDampView.getBottom();
			rootW = getWidth();
			rootH = getHeight();

			mDampViewH = mDampView.getHeight();
			startX = currentX;
			startY = currentY;

			// DampTool keeps the bottom edge at press time as its base for every move in this
			// gesture.
			tool = new DampTool(mDampView.getLeft(), mDampView.getBottom(), mDampView.getLeft(), mDampView.getBottom() + LEN);

			if (mOnLayoutChangedListener instanceof DampTouchListener) {
				((DampTouchListener) mOnLayoutChangedListener).onDampTouch(true, ev.getY());
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (mDampView.isShown() && mDampView.getTop() >= 0) {
				if (tool != null) {
					// Example: bottom 300 at press, finger 100 px down gives 300 + 100/2.5 = 340,
					// inside the range, so the header becomes 340 high. An upward drag gives less
					// than 300 and is ignored. The upper bound uses the current bottom, so it
					// grows as the header grows.
					int dampedY = tool.computeDampedY(currentY - startY);
					if (dampedY >= (top) && dampedY <= (mDampView.getBottom() + LEN)) {
						ViewGroup.LayoutParams lp = mDampView.getLayoutParams();
						lp.height = dampedY;
						mDampView.setLayoutParams(lp);
						if (mOnLayoutChangedListener != null) {
							mOnLayoutChangedListener.onDampSizeChanged(lp.width, lp.height);
						}
					}
				}
				scrollerType = false;
			}
			if (mOnLayoutChangedListener instanceof DampTouchListener) {
				((DampTouchListener) mOnLayoutChangedListener).onDampTouch(false, ev.getY());
			}
			break;
		// 抬起时回弹到原高度
		case MotionEvent.ACTION_UP:
			scrollerType = true;
			// 参数 ：开始x y 以及偏移量x,y
			if (mDampViewH - mDampView.getBottom() != 0) {
				mScroller.startScroll(mDampView.getLeft(), mDampView.getBottom(), 0 - mDampView.getLeft(), mDampViewH - mDampView.getBottom(), DURATION);
				invalidate();
			}
			// Queues touchEventId with the Scroller on the handler after 2 ms, on every release,
			// whether or not an animation started.
			handler.sendMessageDelayed(handler.obtainMessage(touchEventId, mScroller), 2);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			if (mOnLayoutChangedListener instanceof DampTouchListener) {
				((DampTouchListener) mOnLayoutChangedListener).onDampTouch(false, ev.getY());
			}
			break;
		default:
			break;
		}
		// Every event that reaches here still goes to ScrollView, so normal scrolling continues
		// alongside the stretch.
		return super.dispatchTouchEvent(ev);
	}

	public int touchEventId = -9983761;
	public Handler handler = new DampHandler(this);

	public DxlDampScrollView(Context context) {
		this(context, null);
	}

	public DxlDampScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DxlDampScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void setOnLayoutChangedListener(DampSizeListener listener) {
		this.mOnLayoutChangedListener = listener;
	}

	public DampSizeListener getOnLayoutChangedListener() {
		return mOnLayoutChangedListener;
	}

	public void setDampView(View dampView) {
		this.mDampView = dampView;
	}

	public static class DampTool {
		public int positiveX;
		public int positiveY;

		public DampTool(int startX, int startY, int toX, int toY) {
			positiveX = startX;
			positiveY = startY;
		}

		public int computeDampedY(float offset) {
			// Divides the finger offset by 2.5 for resistance and adds it to the base, truncating
			// toward zero: an offset of 7 from base 300 gives 302.
			return (int) (positiveY + offset / 2.5f);
		}
	}

	/**
	 * Listener that also hears touches: isDown is true on ACTION_DOWN and false on ACTION_MOVE and
	 * pointer-up, together with the event's Y.
	 */
	public static interface DampTouchListener extends DampSizeListener {
		void onDampTouch(boolean isDown, float y);
	}

	public static interface DampSizeListener {
		public void onDampSizeChanged(int width, int height);
	}
}

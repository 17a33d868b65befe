/*
 * A ScrollView that stretches a separate damp view while the finger drags and animates it back on
 * release. It also hands an upward drag to the parent once the content is scrolled to the bottom.
 * On touch-down it records the damp view's height and bottom and anchors a DragTool there; each
 * move sets the damp view's height to that bottom plus 0.4 of the finger's travel. On release a
 * Scroller runs from the current bottom back to the recorded height over DURATION milliseconds.
 * computeScroll applies each frame and reports it through OnLayoutChangedListener. Until
 * setDampView supplies a view, the damp view is a detached View created in init.
 */
package com.torvara.android.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Scroller;

public class DxlDragScrollView extends ScrollView {
	public OnLayoutChangedListener mOnLayoutChangedListener;
	public View mDampView;
	
	public float currentX, currentY;
	public float startX, startY;
	public int left, top;
	public int mDampViewH;
	
	public static final int MAX_DY=200;
	public static final int LEN=200;
	public static final int DURATION=500;
	public Scroller mScroller;
	
	/**
	 * True after a release so that computeScroll may also write LayoutParams; the next move resets
	 * it to false.
	 */
	public boolean scrollerType;
	
	public DragTool tool;
	
	public boolean allowDragBottom = true;
	public float downY = 0;
	
	public boolean needConsumeTouch = true;
	
	/**
	 * The scroll range, cached on the first scroll change; -1 means not yet known, and while it is
	 * not positive the bottom handoff stays off.
	 */
	public int maxScroll = -1;
	
	public DxlDragScrollView(Context context) {
		this(context, null);
		init(context);
	}

	public DxlDragScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init(context);
	}

	public DxlDragScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		mScroller=new Scroller(context);
		mDampView=new View(context);
	}
	
	@Override
	public void computeScroll() {
		if(mScroller.computeScrollOffset()){
			int currX=mScroller.getCurrX();
			int currY=mScroller.getCurrY();
			
			// Each frame resizes the damp view only through layout(), with the new bottom at
			// currY.
			mDampView.layout(0, 0, currX+mDampView.getWidth(), currY);
			
			if(mOnLayoutChangedListener!=null){
				mOnLayoutChangedListener.onLayoutChanged(mDampView.getWidth()+currX, currY);
			}
			invalidate();
			
			// LayoutParams are only changed after release, while animating above MAX_DY and on the
			// final frame. Otherwise only layout() resizes the view.
			if(scrollerType&&(mScroller.isFinished()||currY>MAX_DY)){
				ViewGroup.LayoutParams params=mDampView.getLayoutParams();
				params.height=currY;
				mDampView.setLayoutParams(params);
			}
		}
		super.computeScroll();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		currentX=event.getX();
		currentY=event.getY();
		
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			mDampViewH=mDampView.getHeight();
			left=mDampView.getLeft();
			top=mDampView.getBottom();
			
			startX=currentX;
			startY=currentY;
			
			// The tool is anchored at the damp view's bottom at touch-down, so each damped
			// position is measured from there.
			tool=new DragTool(mDampView.getLeft(), mDampView.getBottom(), mDampView.getLeft(), mDampView.getBottom()+LEN);
			
			downY = event.getRawY();
			needConsumeTouch = true;
			// The bottom counts as reached when scrollY plus the visible height is within 2 pixels
			// of the cached range. Example: range 2000, height 800, scrollY 1199 gives 1999 >=
			// 1998.
			if(maxScroll > 0 && getScrollY() + this.getMeasuredHeight() >= maxScroll - 2) {
				allowDragBottom =  true;
			} else {
				allowDragBottom = false;
			}
			
			if (mOnLayoutChangedListener instanceof OnDragTouchListener) {
				((OnDragTouchListener) mOnLayoutChangedListener).onDragTouch(true, event.getY());
			}  
		}else if (event.getAction()==MotionEvent.ACTION_MOVE) {
			if (mDampView.isShown() && mDampView.getTop() >= 0) {
				if (tool!=null) {
					// Example: bottom 300 at touch-down and finger 100 px lower gives 300 + 100 /
					// 2.5 = 340. Upward drags give values below the touch-down bottom and are
					// ignored, so the view never drops below its touch-down size.
					int y=tool.computeDampedY(currentY-startY);
					
					if (y>=top&&y<=mDampView.getBottom()+LEN) {
						ViewGroup.LayoutParams params=mDampView.getLayoutParams();
						params.height=y;
						mDampView.setLayoutParams(params);
						
						if(mOnLayoutChangedListener!=null){
							mOnLayoutChangedListener.onLayoutChanged(params.width, params.height);
						}
					}
				}
				scrollerType=false;
			}
			if (mOnLayoutChangedListener instanceof OnDragTouchListener) {
				((OnDragTouchListener) mOnLayoutChangedListener).onDragTouch(false, event.getY());
			}  
			if(!needConsumeTouch) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
			// The reverse of the list views: a finger moving up more than 2 px at the content
			// bottom gives the gesture to the parent.
			if (allowDragBottom && downY - event.getRawY() > 2) {
				needConsumeTouch = false;
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		}else if (event.getAction()==MotionEvent.ACTION_UP) {
			scrollerType=true;
			// Animates from the current bottom back to the touch-down height while x moves from
			// the current left back to 0; nothing runs if the height did not change.
			if(mDampViewH-mDampView.getBottom()!=0){
				mScroller.startScroll(mDampView.getLeft(), mDampView.getBottom(), 0-mDampView.getLeft(), mDampViewH-mDampView.getBottom(), DURATION);
				invalidate();
			}
		}
		getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
		return super.dispatchTouchEvent(event);
	}
	
	
	
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		if(maxScroll < 0){
			// Computed once; later changes to the content do not update the cached range.
			maxScroll = this.computeVerticalScrollRange();
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public void setmOnLayoutChangedListener(OnLayoutChangedListener onLayoutChangedListener) {
		this.mOnLayoutChangedListener = onLayoutChangedListener;
	}
	
	public void setDampView(View dampView) {
		this.mDampView = dampView;
	}
	
	public static class DragTool {
		public int originX;
		public int originY;
		
		public DragTool(int startX, int startY, int endX, int endY) {
			this.originX=startX;
			this.originY=startY;
		}
		
		// 按2.5的阻尼系数计算拖动后的位置
		public int computeDampedY(float dy) {
			// Example: originY 300 and dy 50 gives 300 + 20 = 320.
			return (int) (originY+dy/2.5f);
		}
	
	}
	
	public interface OnDragTouchListener extends OnLayoutChangedListener {
		public void onDragTouch(boolean down, float y);
	}
	
	public interface OnLayoutChangedListener {
		public void onLayoutChanged(int width, int height);
	}

	/**
	 * @param onLayoutChangedListener the onLayoutChangedListener to set
	 */
	public void setOnLayoutChangedListener(
			OnLayoutChangedListener onLayoutChangedListener) {
		this.mOnLayoutChangedListener = onLayoutChangedListener;
	}



	
	
}

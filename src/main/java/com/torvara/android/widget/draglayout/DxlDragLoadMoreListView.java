/*
 * A ListView with a footer that asks for more items when the user scrolls down near the end, and
 * that passes a downward drag from the top to the parent the same way the bottom list view does.
 * The view registers itself as its own scroll listener and forwards each scroll callback to a
 * listener stored by setOnScrollListener. Two flags drive loading: bIsLoadingMore blocks new
 * requests while one is pending, and bIsAllLoaded stops further requests. Callers report the
 * result through onLoadMoreComplete, onLoadFail or onAllLoaded; each clears the loading flag and
 * switches the footer's text, progress bar and side lines.
 */
package com.torvara.android.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import unnamed.Logger2;
import unnamed.LoadListener;

public class DxlDragLoadMoreListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener, LoadListener {
	public static final  String TAG = "LoadMoreListView";
	
	public LayoutInflater 	  mInflater;
	public LinearLayout      mLoadMoreView;
	public ProgressBar       mLoadMoreProgress;
	public TextView          mLoadMoreText;
	public LinearLayout      mPullTextLayout;
	public View 			  leftLine;
	public View 			  rightLine;
	
	public OnScrollListener  mOnScrollListener;
	public LoadMoreListener  onLoadMoreListener;
	public int               mCurrentScrollState;
	
	public boolean allowDragTop = true;
	public float downY = 0;
	public float downX = 0;
	
	public boolean needConsumeTouch = true;
	
	public int lastTimeFirstVisibleItem = 0;
	
	public interface LoadMoreListener {
		public void onLoadMore();
	}

	/**
	 * Set by onLoadStart and cleared by each of the three result callbacks; while it is true,
	 * onScroll requests no further page.
	 */
	public boolean  bIsLoadingMore = false;
	public boolean	 bIsAllLoaded = false;
	
	/**
	 * This is the only constructor, so the view is created with attributes, as from an XML layout.
	 */
	public DxlDragLoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}
	
	private void init(Context context)
	{
		mInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLoadMoreView = (LinearLayout) mInflater.inflate(R.layout.pull_to_load_footer_new, this, false);
        
        mLoadMoreProgress = (ProgressBar) mLoadMoreView.findViewById(R.id.pull_to_load_progress);
        mLoadMoreText = (TextView) mLoadMoreView.findViewById(R.id.pull_to_load_text);
        mPullTextLayout = (LinearLayout) mLoadMoreView.findViewById(R.id.pull_txt_layout);
        leftLine = mLoadMoreView.findViewById(R.id.line_left);
        rightLine = mLoadMoreView.findViewById(R.id.line_right);
        
        View pathView = mLoadMoreView.findViewById(R.id.reload_path);
        pathView.setVisibility(View.GONE);
        
        // The footer stays in the list; the loading states are shown by changing its children's
        // visibility, not by removing it.
        addFooterView(mLoadMoreView);
        //利用measureView()方法得到视图的宽和高
        measureView(mLoadMoreView);
        
        setCacheColorHint(0);  
        // The text stays hidden until a load starts, so an idle footer shows no label.
        mLoadMoreText.setVisibility(View.GONE);
        mLoadMoreView.setOnClickListener(null);
        
        // Calls the superclass directly because the overridden setOnScrollListener only stores a
        // listener; going through it would leave the list without its own scroll handling.
        super.setOnScrollListener(this);
	}
	

	private boolean isAtTop() { 
		if (getChildCount() == 0) { 
			return true;
		} else if (getFirstVisiblePosition() == 0 && Math.abs(getChildAt(0).getTop() - getPaddingTop()) < 2) { 
			return true; 
		} 

		return false; 
	}
	
	/**
	 * 设置视图宽，高
	 */
	private void measureView(View child) 
	{
	    // Measures the footer before any layout pass: width against a zero-size parent spec,
	    // height exactly when a positive height is given, otherwise unspecified so the footer
	    // reports its natural height.
	    ViewGroup.LayoutParams p=child.getLayoutParams();
	    if (p==null) 
	    {
	        p=new ViewGroup.LayoutParams(
	        		ViewGroup.LayoutParams.MATCH_PARENT,
	        		ViewGroup.LayoutParams.WRAP_CONTENT);
	    }
	   
	    int childWidthSpec=ViewGroup.getChildMeasureSpec(0,0,p.width);
	    int lpHeight=p.height;
	    int childHeightSpec;
	    // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so both fall to the unspecified
	    // branch.
	    if (lpHeight>0) 
	    {
	        childHeightSpec=MeasureSpec.makeMeasureSpec(lpHeight,MeasureSpec.EXACTLY);
	    }
	    else
	    {
	        childHeightSpec=MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
	    }
	    child.measure(childWidthSpec,childHeightSpec);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getRawY();
			downX = event.getRawX();
			needConsumeTouch = true;
			// Recomputed on every touch-down, so a handoff decision never carries over from an
			// earlier gesture.
			allowDragTop = isAtTop();
		} else if(event.getAction() == MotionEvent.ACTION_MOVE) {
			if(!needConsumeTouch) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
			if (allowDragTop && event.getRawY() - downY > 2) {
				needConsumeTouch = false;
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		}
		getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
		return super.dispatchTouchEvent(event);
	}
	
	public LoadMoreListener getOnLoadMoreListener() {
		return onLoadMoreListener;
	}

	public boolean isAllLoaded() {
		return bIsAllLoaded;
	}

	public void onAllLoaded() {
		Logger2.log(TAG, "onAllLoaded");
		
		bIsLoadingMore = false; 
		// Also clears the loading flag, so the footer can leave the loading state without a
		// separate onLoadMoreComplete call.
		bIsAllLoaded = true;
		
		mLoadMoreView.setVisibility(View.VISIBLE);
		mLoadMoreProgress.setVisibility(View.GONE);
		mLoadMoreText.setVisibility(View.VISIBLE);
		mPullTextLayout.setVisibility(View.VISIBLE);
		leftLine.setVisibility(View.VISIBLE);
		rightLine.setVisibility(View.VISIBLE);
		mLoadMoreText.setText("没有更多了");
		mLoadMoreText.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		// The text gets this listener only in onLoadMoreComplete, so a tap starts the next page
		// from that state and goes through onLoadStart as a scroll-triggered load does.
		if(v.getId() == R.id.pull_to_load_text)
		{
			//只有点击加载更多文字时才执行加载更多操作
			onLoadStart();
			if (onLoadMoreListener != null){
				onLoadMoreListener.onLoadMore();
			}
		}
	}

	@Override
	public void onLoadFail() {
		Logger2.log(TAG, "loadFail");
		
		// Clearing the flag lets the next downward scroll near the end request the page again.
		bIsLoadingMore = false;
		
		mLoadMoreProgress.setVisibility(View.GONE);
		leftLine.setVisibility(View.GONE);
		rightLine.setVisibility(View.GONE);
		mLoadMoreText.setText("加载失败，请重试");
		mLoadMoreText.setOnClickListener(null);
	}

	@Override
	public void onLoadMoreComplete() {
		Logger2.log(TAG, "onLoadMoreComplete");
		
		bIsLoadingMore = false;
		
		mLoadMoreProgress.setVisibility(View.GONE);
		leftLine.setVisibility(View.GONE);
		rightLine.setVisibility(View.GONE);
		mLoadMoreText.setText("加载更多");
		// The text becomes the tap target here, and onClick checks for its id.
		mLoadMoreText.setOnClickListener(this);
	}

	@Override
	public void onLoadStart() {
		Logger2.log(TAG, "onLoadMore");
		
		bIsLoadingMore = true;
		
		// Without a load listener the flag is still set, but the footer is left as it was.
		if (onLoadMoreListener != null){
			mLoadMoreView.setVisibility(View.VISIBLE);
			mLoadMoreProgress.setVisibility(View.VISIBLE);
			mLoadMoreText.setVisibility(View.VISIBLE);
			leftLine.setVisibility(View.GONE);
			rightLine.setVisibility(View.GONE);
			mPullTextLayout.setVisibility(View.VISIBLE);
			mLoadMoreText.setText("正在载入...");
		}
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	
		//向下滚动且距列表底部不足4项时加载更多
		if(lastTimeFirstVisibleItem < firstVisibleItem)
		{
        		if(!bIsLoadingMore && !bIsAllLoaded && firstVisibleItem + visibleItemCount >= totalItemCount - 4 && mCurrentScrollState != SCROLL_STATE_IDLE) {
        			onLoadStart();
                    if (onLoadMoreListener != null){
                        onLoadMoreListener.onLoadMore();
                    }
                }
			// Once everything is loaded, reaching the same near-end zone applies the end-of-list
			// footer again.
			if(bIsAllLoaded &&firstVisibleItem + visibleItemCount >= totalItemCount - 4 && mCurrentScrollState != SCROLL_STATE_IDLE ){
				onAllLoaded();
			}
		}
		// Updated on every callback, upward scrolls included, so the next comparison uses the
		// latest position.
		lastTimeFirstVisibleItem = firstVisibleItem;
		//注外不要忘记给OnScrollListener设置，让其它代码在这里也能监听到滚动事件状态值
		if (mOnScrollListener != null) 
		{
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	    }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Stored for the non-idle checks in onScroll.
		mCurrentScrollState = scrollState; 
		if (mOnScrollListener != null) 
		{
			mOnScrollListener.onScrollStateChanged(view, scrollState);
	    }
	}

	/**
	 * Only sets the flag; unlike onAllLoaded, it leaves the footer as it is.
	 */
	public void setIsAllLoaded(boolean isAllLoaded) {
		bIsAllLoaded = isAllLoaded;
	}

	public void setOnLoadMoreListener(LoadMoreListener l) {
		onLoadMoreListener = l;
	}

	/**
	 * 重写ListView中的setOnScrollListener方法，使调用者依然可以像ListView中的setOnScrollListener方法一样使用
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mOnScrollListener = l;
	}
}

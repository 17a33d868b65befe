/*
 * A ViewPager whose swiping can be switched off: while noScroll is true, both touch callbacks
 * return false without calling the ViewPager versions, so finger drags neither start nor continue
 * a page change, yet setCurrentItem still moves pages from code.
 */
package com.torvara.android.widget.draglayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DxlNoScrollViewPager extends ViewPager {

	/**
	 * Public and also set through setNoScroll; false keeps normal ViewPager swiping.
	 */
	public boolean noScroll = false;

	public DxlNoScrollViewPager(Context context) {
		super(context);
	}

	public DxlNoScrollViewPager(Context context, AttributeSet set) {
		super(context, set);
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (noScroll) {
			return false;
		} else {
			return super.onTouchEvent(ev);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)  {
		if (noScroll) {
			return false;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
}

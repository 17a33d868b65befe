/*
 * Counts down a day, hour, minute and second value and shows each in its own text view. It ticks
 * once a second by posting itself to the view's message queue. setTimes stores the start values,
 * beginRun starts the chain, and stopRun clears the flag that each tick checks.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

public class DxlTimerTextView extends LinearLayout implements Runnable {
	public TextView mDayText;
	public TextView mHourText;
	public TextView mMinuteText;
	public TextView mSecondText;
	public boolean run = false;
	public long mday;
	public long mhour;
	public long mmin;
	public long msecond;

	public DxlTimerTextView(Context context) {
		super(context);
		initView(context);

	}

	public DxlTimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context mContext) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.wedding_coupon_time_layout, this);

		mDayText = (TextView) view.findViewById(R.id.day);
		mHourText = (TextView) view.findViewById(R.id.hour);
		mMinuteText = (TextView) view.findViewById(R.id.minute);
		mSecondText = (TextView) view.findViewById(R.id.second);
	}

	private void ComputeTime() {

		if (mday == 0 && mhour == 0 && mmin == 0 && msecond == 0) {
			removeCallbacks(this);
			return;
		}
		
		// Borrows downward. For example, 0 d 1 h 0 m 0 s makes second -1, so minute becomes -1 and
		// second 59; minute then becomes 59 and hour 0, giving 0 d 0 h 59 m 59 s.
		msecond--;
		if (msecond < 0) {

			mmin--;
			msecond = 59;
			if (mmin < 0) {
				mmin = 59;
				mhour--;
				if (mhour < 0) {
					if (mday > 0) {
						mhour = 23;
						mday--;
					}
				}
			}
		}

	}

	@Override
	public void run() {
		if (run) {
			ComputeTime();
			mDayText.setText(mday + "");
			mHourText.setText(mhour + "");
			mMinuteText.setText(mmin + "");
			mSecondText.setText(msecond + "");
			// Reposts itself for the next tick. stopRun only clears the flag, so the chain ends at
			// the next tick, up to a second later.
			postDelayed(this, 1000);

		} else {
			removeCallbacks(this);
		}

	}

	/**
	 * Calling this while already running drops the pending tick first, so only one posting chain
	 * is active.
	 */
	public void beginRun() {
		run = true;
		removeCallbacks(this);
		run();
	}

	public void stopRun() {
		run = false;
	}

	/**
	 * Only stores the values and shows nothing until a tick. Because each tick decrements first,
	 * beginRun immediately shows one second less than the values given.
	 */
	public void setTimes(long day, long hour, long min, long second) {
		mday = day;
		mhour = hour;
		mmin = min;
		msecond = second;
	}

	public boolean isRun() {
		return run;
	}
}

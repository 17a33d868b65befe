/*
 * Shows a scrolling list of years, each with a titled grid of twelve month cells, and reports a
 * tapped month to a listener. The constructor installs one vertical LinearLayout, and initView
 * appends one inflated section per year to it, each backed by a YearAdapter whose YearCellView
 * cells hold the first day of their month. Cells for which DateParser.compareDate against today
 * returns a positive value are disabled and greyed. The shared click listener skips those cells
 * and passes the other cells' calendars to onMonthClickListener, which must be set for a click to
 * be reported.
 */
package com.torvara.android.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlGridView;
import com.torvara.android.widget.DxlScrollView;

import java.util.Calendar;

import unnamed.DateParser;
import unnamed.DisplayUtils;

public class YearView extends DxlScrollView {
	public LinearLayout linearLayout;
	public Context context;
	public YearView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		linearLayout = new LinearLayout(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// The 20 px bottom margin is applied through FrameLayout params because the scroll view is
		// the parent of this layout.
		params.setMargins(0, 0, 0, 20);
		linearLayout.setLayoutParams(params);
		setPadding(0, 0, 0, DisplayUtils.dpToPx(context.getResources()
				.getDisplayMetrics(), 10));
		this.addView(linearLayout);
	}

	/**
	 * Each call appends sections and never removes existing ones, so a second call duplicates
	 * years. If maxCalendar's year is before minCalendar's, count is zero or less and nothing is
	 * added.
	 */
	public void initView(Calendar minCalendar, Calendar maxCalendar) {
		// Both ends are inclusive: years two apart give a count of 3.
		int count = maxCalendar.get(Calendar.YEAR)
				- minCalendar.get(Calendar.YEAR) + 1;
		for (int i = 0; i < count; i++) {
			View view = LayoutInflater.from(context).inflate(R.layout.year,
					null);
			TextView year_title = (TextView) view.findViewById(R.id.year_title);
			DxlGridView month_gridView = (DxlGridView) view
					.findViewById(R.id.month_gridView);
			// The copy keeps minCalendar unchanged while years are added to it.
			Calendar currentCalendar = Calendar.getInstance();
			currentCalendar
					.setTimeInMillis(minCalendar.getTimeInMillis());
			currentCalendar.add(Calendar.YEAR, i);
			// Setting MONTH and DAY_OF_MONTH sends the date back to January 1 of that year, so
			// month cell 0 is January. Without this, every grid would start at minCalendar's
			// month.
			currentCalendar.set(Calendar.MONTH, Calendar.JANUARY);
			currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
			year_title.setText(currentCalendar.get(Calendar.YEAR) + "年");
			// Each year gets its own adapter and calendar, and its cells copy that calendar rather
			// than sharing it.
			YearAdapter yearAdapter = new YearAdapter(currentCalendar);
			month_gridView.setAdapter(yearAdapter);
			month_gridView.setEnableMove(false);
			month_gridView.setOnItemClickListener(onItemClickListener);
			month_gridView.setSelector(R.color.transparent);
			linearLayout.addView(view);
		}
	}

	public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id){
			// Only month cells carry a calendar, so any other view is ignored.
			if(!(view instanceof YearCellView)){
				return;
			}
			// Disabled cells, those marked by setBeforeTodayCurrentMonth, produce no callback.
			if(!view.isEnabled()){
				return;
			}
			YearCellView yearCellView = (YearCellView) view;
			// With no listener set, clicks are silently dropped.
			if (onMonthClickListener != null) {
				onMonthClickListener.onMonthSelected(yearCellView
						.getCurrentCalendar());
			}
		}
	};

	class YearAdapter extends BaseAdapter {
		public Calendar currentCalendar;

		private YearAdapter(Calendar currentCalendar) {
			super();
			this.currentCalendar = currentCalendar;
		}

		@Override
		public int getCount() {
			// There is always one cell per month. Clicks read the date from the cell view, not
			// from getItem or getItemId.
			return 12;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is not reused, so each call builds a fresh cell whose state comes only
			// from the calendar set here.
			YearCellView yearCellView = new YearCellView(context);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(currentCalendar.getTimeInMillis());
			// Position runs 0 to 11 from January 1, so position 4 yields May 1 of that year.
			calendar.add(Calendar.MONTH, position);
			yearCellView.setCurrentCalendar(calendar);
			if(DateParser.compareDate(calendar, DateParser.today()) > 0){
				yearCellView.setBeforeTodayCurrentMonth(true);
			}
			return yearCellView;
		}
	}

	static class YearCellView extends TextView {
		public Context context;
		public boolean isSelected;
		public final int[] STATE_SELECTABLE = { R.attr.state_selectable };
		public Calendar currentCalendar;
		public boolean isBeforeTodayCurrentMonth;

		public YearCellView(Context context) {
			super(context);
			this.context = context;
			initCellView();
		}

		public YearCellView(Context context, AttributeSet attrs) {
			super(context, attrs);
			this.context = context;
			initCellView();
		}

		private void initCellView() {
			setGravity(Gravity.CENTER);
			setHeight(DisplayUtils.dpToPx(context.getResources()
					.getDisplayMetrics(), 70));
			setWidth(DisplayUtils.dpToPx(context.getResources()
					.getDisplayMetrics(), 66));
			setTextSize(18);
			setTextColor(Color.parseColor("#666666"));
			setBackgroundResource(R.drawable.selector_yearcellview_item);
		}

		public Calendar getCurrentCalendar() {
			return currentCalendar;
		}

		@Override
		public int[] onCreateDrawableState(int extraSpace) {
			// Five extra slots are reserved so that merged custom states fit in the array.
			final int[] drawableState = super
					.onCreateDrawableState(extraSpace + 5);
			if (isSelected) {
				mergeDrawableStates(drawableState, STATE_SELECTABLE);
			}
			return drawableState;
		}

		public void setBeforeTodayCurrentMonth(boolean isBeforeTodayCurrentMonth) {
			this.isBeforeTodayCurrentMonth = isBeforeTodayCurrentMonth;
			// Passing false changes none of the cell's enabled state or colours; it only records
			// the flag.
			if(isBeforeTodayCurrentMonth){
				setEnabled(false);
				// A plain colour replaces the selector background, so a disabled cell shows no
				// pressed or selected drawable.
				setBackgroundColor(Color.parseColor("#ffffffff"));
				setTextColor(Color.parseColor("#CACACA"));
			}
			refreshDrawableState();
		}

		public void setCurrentCalendar(Calendar currentCalendar) {
			this.currentCalendar = currentCalendar;
			// Calendar months are zero-based, so MONTH 0 is shown as "1月".
			setText((currentCalendar.get(Calendar.MONTH) + 1) + "月");
			refreshDrawableState();
		}
	}

	public OnMonthClickListener getOnMonthClickListener() {
		return onMonthClickListener;
	}

	public void setOnMonthClickListener(OnMonthClickListener onMonthClickListener) {
		this.onMonthClickListener = onMonthClickListener;
	}

	/**
	 * Read by onItemClickListener on every click, so it can be replaced at any time.
	 */
	public OnMonthClickListener onMonthClickListener;

	public interface OnMonthClickListener {
		public void onMonthSelected(Calendar calendar);
	}
}

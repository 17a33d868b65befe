/*
 * Lets the user pick an appointment day and hour from two grids and stores the pick as text in the
 * shared HotelDetail object obtained from ClassRegistry.forCode("22"). initView builds fifteen day
 * options starting tomorrow and reads the previously saved summary to preselect a day and hour. It
 * then wires one adapter and one click listener per grid, each listener built with this activity.
 * The static accessors at the bottom expose the arrays and adapters and set the selected values
 * from outside the class. The submit button writes "date<TAB>hour" back through setSummary, the
 * same form restoreSelection parses on the next visit.
 */
package com.torvara.android.view.hotel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ClassRegistry;
import unnamed.DayGridItemClickListener;
import unnamed.AppointmentDateClickListener;
import unnamed.HotelDetail;

@SuppressLint("SimpleDateFormat")
public class ChoseAppointmentDateActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Shared holder, read on open through getSummary and written on submit through setSummary.
	 */
	public HotelDetail dataManager;
	public Button submitButton;

	// 小时列表
	public GridView hourGrid;
	public HourAdapter hourAdapter = null;
	// 日期列表
	public GridView dayGrid;
	public DayAdapter dayAdapter = null;
	public LayoutInflater inflater;
	/**
	 * Twelve zero-padded 24-hour slots; the "HH:00" shape lets HourAdapter compare them with the
	 * current hour as plain strings.
	 */
	public String[] hours = new String[] { "09:00", "10:00", "11:00",
			"12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00",
			"19:00", "20:00"};

	/**
	 * Label in "M月d日" form, set from outside; isToday compares today's label against it, and while
	 * it stays empty no hour is greyed out.
	 */
	public String selectedDayLabel = "";

	/**
	 * Empty until set from outside; onClick treats empty as no pick and falls back to
	 * dates[dayIndex], and likewise hours[hourIndex] for the hour.
	 */
	public String selectedDate = "";
	public String selectedHour = "";
	/**
	 * Parallel arrays filled by buildDateOptions: dayLabels[i] is the grid text and dates[i] the
	 * saved value for the same day.
	 */
	public String[] dayLabels = new String[15];
	public String[] dates = new String[15];

	/**
	 * Indexes restored from the saved summary; both stay 0 (tomorrow, 09:00) when nothing matches.
	 */
	public int dayIndex = 0;
	public int hourIndex = 0;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.chose_appointment_date);

		this.dataManager = (HotelDetail) ClassRegistry
				.forCode("22");

		// Dates must exist before restoreSelection matches the summary against them, and both must
		// run before the adapters are created so the restored indexes are the ones marked.
		buildDateOptions();
		restoreSelection();

		this.inflater = this.getLayoutInflater();
		submitButton = (Button) this.findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		// 初始化日期表格
		dayGrid = (GridView) this.findViewById(R.id.chose_appoint_day_grid);
		dayAdapter = new DayAdapter();
		dayGrid.setAdapter(dayAdapter);
		// The adapter starts with every entry false, so toggling here turns exactly the restored
		// day on.
		dayAdapter.toggleSelection(dayIndex);
		dayGrid.setOnItemClickListener(new DayGridItemClickListener(this));
		// 初始化小时表格
		hourGrid = (GridView) this.findViewById(R.id.chose_appoint_hour_grid);
		hourAdapter = new HourAdapter();
		hourGrid.setAdapter(hourAdapter);
		// On this fresh adapter, selectItem leaves the restored hour as the only selected slot.
		hourAdapter.selectItem(hourIndex);
		hourGrid.setOnItemClickListener(new AppointmentDateClickListener(this));
	}

	@SuppressLint("SimpleDateFormat")
	public final void buildDateOptions() {
		SimpleDateFormat formater = new SimpleDateFormat("M月d日");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The offset (i + 1) * 24 * 60 * 60 * 1000 is computed in int before being added to the
		// long time; at i = 14 it is 15 * 86,400,000 = 1,296,000,000, under the int limit of
		// 2,147,483,647, while 25 days or more would overflow.
		for (int i = 0; i < 15; ++i) {
			String dateLabel = formater.format(new Date().getTime() + (i + 1)
					* 24 * 60 * 60 * 1000);
			dates[i] = sdf.format(new Date().getTime() + (i + 1) * 24 * 60
					* 60 * 1000);
			dayLabels[i] = dateLabel;
		}
	}

	/**
	 * Splits the summary on runs of whitespace, so the tab written by onClick separates date from
	 * hour; the first part is matched against dates and the second, if present, against hours. An
	 * empty summary (split gives one empty string) or a day outside the fifteen-day window matches
	 * nothing and leaves the index at 0.
	 */
	public final void restoreSelection() {
		String summary = this.dataManager.getSummary();
		String[] subs = summary.split("\\s+");
		for (int i = 0; i < dates.length; ++i) {
			if (subs[0].equals(dates[i]))
				dayIndex = i;
		}
		for (int i = 0; i < hours.length; ++i) {
			if (subs.length > 1 && subs[1].equals(hours[i]))
				hourIndex = i;
		}
	}

	/**
	 * Current time cut to the hour, e.g. at 14:35 it returns "14:00".
	 */
	public final String getCurrentHourLabel() {
		SimpleDateFormat hf = new SimpleDateFormat("HH:00");
		return hf.format(new Date());
	}

	/**
	 * Uses the same pattern as dayLabels so today's label can be compared as a string.
	 */
	public final boolean isToday() {
		SimpleDateFormat formater = new SimpleDateFormat("M月d日");
		String todayLabel = formater.format(new Date());
		return todayLabel.equals(selectedDayLabel);
	}

	/**
	 * Cached child views of one grid cell, stored in the cell's tag so a recycled cell skips
	 * findViewById.
	 */
	class DateItemHolder {
		public TextView dateText;
		public View rightLine;
		public View bottomLine;
	}

	// 预约时间表格适配器
	public class HourAdapter extends BaseAdapter {
		/**
		 * One flag per hour slot, index-aligned with hours.
		 */
		public boolean selected[];

		public HourAdapter() {
			selected = new boolean[hours.length];
			for (int i = 0; i < selected.length; ++i) {
				selected[i] = false;
			}
		}

		/**
		 * Flips the tapped slot and clears all others, so tapping the selected slot again leaves
		 * nothing selected.
		 */
		public void toggleSelection(int position) {
			selected[position] = !selected[position];
			for (int i = 0; i < selected.length; ++i) {
				if (i == position)
					continue;
				selected[i] = false;
			}
			notifyDataSetChanged();
		}

		/**
		 * Sets the slot and clears only the entries after it; entries before it are left
		 * unchanged, which on a fresh adapter are all false.
		 */
		public void selectItem(int positon) {
			selected[positon] = true;
			for (int i = positon; i < selected.length; ++i) {
				if (i == positon)
					continue;
				selected[i] = false;
			}
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return hours.length;
		}

		@Override
		public String getItem(int position) {
			return hours[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DateItemHolder dateItemHolder = null;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.chose_appointment_date_item, null);
				dateItemHolder = new DateItemHolder();
				dateItemHolder.dateText = (TextView) convertView
						.findViewById(R.id.item_txt);
				dateItemHolder.rightLine = convertView
						.findViewById(R.id.item_rightline);
				dateItemHolder.bottomLine = convertView
						.findViewById(R.id.item_bottomline);
				convertView.setTag(dateItemHolder);
			} else {
				dateItemHolder = (DateItemHolder) convertView.getTag();
			}
			dateItemHolder.dateText.setText(hours[position]);
			// Treats cells in groups of three as rows: every third cell (p = 3, 6, 9, 12) is last
			// in its row and hides its right divider.
			int p = position + 1;
			if (p % 3 == 0)
				dateItemHolder.rightLine.setVisibility(View.GONE);
			else
				dateItemHolder.rightLine.setVisibility(View.VISIBLE);
			// Turns p into the 1-based row, rounding up: position 8 gives p 9 and row 3, position
			// 9 gives p 10 and row 4.
			if (p % 3 == 0)
				p = p / 3;
			else
				p = p / 3 + 1;
			// Twelve hours make four rows, so only row 4 (positions 9 to 11) hides the bottom
			// divider; INVISIBLE keeps its space in the layout.
			if (p > 3)
				dateItemHolder.bottomLine.setVisibility(View.INVISIBLE);
			else
				dateItemHolder.bottomLine.setVisibility(View.VISIBLE);

			String currHour = getCurrentHourLabel();
			// Greys out slots earlier than the current hour on today only; at 14:35 "13:00"
			// compares less than "14:00" and is greyed, while "14:00" compares equal and stays
			// selectable.
			if (currHour.compareTo(hours[position]) > 0 && isToday()) {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.hint));
			} else {
				if (selected[position]) {
					convertView.setBackgroundColor(getResources().getColor(
							R.color.calendar_selected_day_bg));
					dateItemHolder.dateText.setTextColor(getResources()
							.getColor(R.color.white));
				} else {
					convertView.setBackgroundColor(getResources().getColor(
							R.color.main_bg));
					dateItemHolder.dateText.setTextColor(getResources()
							.getColor(R.color.lighter_gray));
				}

			}
			return convertView;
		}

	}

	// 日期表格适配器
	public class DayAdapter extends BaseAdapter {
		/**
		 * One flag per offered day, index-aligned with dayLabels and dates.
		 */
		public boolean selected[];

		public DayAdapter() {
			selected = new boolean[dayLabels.length];
			for (int i = 0; i < selected.length; ++i) {
				selected[i] = false;
			}
		}

		public void toggleSelection(int position) {
			selected[position] = !selected[position];
			for (int i = 0; i < selected.length; ++i) {
				if (i == position)
					continue;
				selected[i] = false;
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return dayLabels.length;
		}

		@Override
		public String getItem(int position) {
			return dayLabels[position];
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DateItemHolder dateItemHolder = null;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.chose_appointment_date_item, null);
				dateItemHolder = new DateItemHolder();
				dateItemHolder.dateText = (TextView) convertView
						.findViewById(R.id.item_txt);
				dateItemHolder.rightLine = convertView
						.findViewById(R.id.item_rightline);
				dateItemHolder.bottomLine = convertView
						.findViewById(R.id.item_bottomline);
				convertView.setTag(dateItemHolder);
			} else {
				dateItemHolder = (DateItemHolder) convertView.getTag();
			}

			dateItemHolder.dateText.setText(dayLabels[position]);
			int p = position + 1;
			if (p % 3 == 0)
				dateItemHolder.rightLine.setVisibility(View.GONE);
			else
				dateItemHolder.rightLine.setVisibility(View.VISIBLE);
			if (p % 3 == 0)
				p = p / 3;
			else
				p = p / 3 + 1;
			// Fifteen days make five rows, so only row 5 (positions 12 to 14) hides the bottom
			// divider.
			if (p > 4)
				dateItemHolder.bottomLine.setVisibility(View.INVISIBLE);
			else
				dateItemHolder.bottomLine.setVisibility(View.VISIBLE);

			// Both branches set background and text color because the cell may be a recycled view
			// still showing another day's state.
			if (selected[position]) {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.calendar_selected_day_bg));
				dateItemHolder.dateText.setTextColor(getResources().getColor(
						R.color.white));
			} else {
				convertView
						.setBackgroundColor(getResources().getColor(R.color.main_bg));
				dateItemHolder.dateText.setTextColor(getResources().getColor(
						R.color.lighter_gray));
			}
			return convertView;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			// With no pick made, the restored day and hour are saved. They default to the first
			// offered day (tomorrow) and 09:00.
			if (selectedDate.equals(""))
				selectedDate = dates[dayIndex];
			if (selectedHour.equals(""))
				selectedHour = hours[hourIndex];
			// The tab matches the whitespace split in restoreSelection, so the saved value
			// preselects this day and hour next time.
			dataManager.setSummary(selectedDate + "\t" + selectedHour);
			finish();
		default:
			break;
		}
	}

	/**
	 * Static accessors give code outside the class access to this activity's fields; each setter
	 * below returns the value it assigns.
	 */
	public static DayAdapter getDayAdapter(ChoseAppointmentDateActivity activity) {
		return activity.dayAdapter;
	}

	public static LayoutInflater getInflater(ChoseAppointmentDateActivity activity) {
		return activity.inflater;
	}

	public static String[] getDayLabels(ChoseAppointmentDateActivity activity) {
		return activity.dayLabels;
	}

	public static String[] getDates(ChoseAppointmentDateActivity activity) {
		return activity.dates;
	}

	public static String currentHourLabelOf(ChoseAppointmentDateActivity activity) {
		return activity.getCurrentHourLabel();
	}

	public static String[] getHours(ChoseAppointmentDateActivity activity) {
		return activity.hours;
	}

	public static boolean isTodaySelected(ChoseAppointmentDateActivity activity) {
		return activity.isToday();
	}

	public static HourAdapter getHourAdapter(ChoseAppointmentDateActivity activity) {
		return activity.hourAdapter;
	}

	public static String setSelectedDayLabel(ChoseAppointmentDateActivity activity,
			String selectedDayLabel) {
		activity.selectedDayLabel = selectedDayLabel;
		return selectedDayLabel;
	}

	public static String setSelectedDate(ChoseAppointmentDateActivity activity,
			String selectedDate) {
		activity.selectedDate = selectedDate;
		return selectedDate;
	}

	public static String setSelectedHour(ChoseAppointmentDateActivity activity,
			String selectedHour) {
		activity.selectedHour = selectedHour;
		return selectedHour;
	}

	@Override
	public String initAnalyticsScreenName() {
		// Uses the simple class name as the analytics screen name.
		return ChoseAppointmentDateActivity.class.getSimpleName();
	}
}

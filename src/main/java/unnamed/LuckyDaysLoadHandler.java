/*
 * Finishes a lucky-days month fetch. It stores the fetched days locally and shows the days cached
 * for dateKey. It then uses the shared calendar to move the picker's default date six days earlier
 * if that date is still in the future. It also steps back one month, and either loads that month
 * too or, once it is past, shows the content and a stored range up to December two years on. A
 * failure still reveals the content.
 */
package unnamed;

import com.torvara.android.model.more.LuckyDay;
import com.torvara.android.view.more.LuckyDaysActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LuckyDaysLoadHandler extends BusinessHandler {

	public final LuckyDaysActivity activity;
	public final String dateKey;
	public final Calendar calendar;

	public LuckyDaysLoadHandler(LuckyDaysActivity activity,
			RequestCallback3 callback, String dateKey, Calendar calendar) {
		super(callback);
		this.activity = activity;
		this.dateKey = dateKey;
		this.calendar = calendar;
	}

	@Override
	public void onSuccess(Object object) {
		if (!LuckyDaysActivity.getDataStore(activity).getLuckyDays().isEmpty()) { // 不为空才插入
			DatabaseManager.getInstance().saveLuckyDays(
					LuckyDaysActivity.getDataStore(activity).getLuckyDays()); // 保存到本地
		}
		// The lookup by dateKey runs after the save, so it already includes any days just stored.
		LuckyDaysActivity.invokeShowLuckyDays(activity, DatabaseManager
				.getInstance().getLuckyDays(dateKey), new Date()); // 显示lucky
																	// days
		LuckyDaysActivity.setSelectedTimeMillis(activity, calendar.getTimeInMillis());
		// calendar is changed in place, so the -6 days and the -1 month add up: the 20th becomes
		// the 14th, then the 14th of the previous month.
		calendar.add(Calendar.DAY_OF_MONTH, -6); // 提前6天
		if (calendar.getTimeInMillis() > Calendar.getInstance()
				.getTimeInMillis()) { // 如果时间还是比今天靠后
			LuckyDaysActivity.getPickerView(activity).selectDate(
					calendar.getTime());// 修改默认日期
		}

		calendar.add(Calendar.MONTH, -1); // 提前一个月
		if (LuckyDaysActivity.isCurrentMonthOrLater(calendar)) { // 如果上一个月还没过
														// 那就从上一个月开始加载数据
			LuckyDaysActivity.invokeLoadMonth(activity, calendar);
		} else {
			LuckyDaysActivity.invokeShowContent(activity); // 直接显示内容
			// last starts as a copy of the shifted calendar, so the range runs from that month
			// onward.
			Calendar last = Calendar.getInstance();
			last.setTime(calendar.getTime());
			last.add(Calendar.YEAR, 2);
			// Adds the months left in the year: MONTH 3 (April) gains 8 and becomes 11 (December).
			last.add(Calendar.MONTH, 11 - last.get(Calendar.MONTH)); // 加到当年12月
			String from = DateParser.format(calendar, 6).substring(0, 6);
			String to = DateParser.format(last, 6).substring(0, 6);
			ArrayList<LuckyDay> days = DatabaseManager.getInstance()
					.getLuckyDaysInRange(from, to);
			LuckyDaysActivity.invokeShowLuckyDays(activity, days,
					calendar.getTime());
		}
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		LuckyDaysActivity.invokeShowContent(activity); // 即使失败，也要显示内容
	}

}

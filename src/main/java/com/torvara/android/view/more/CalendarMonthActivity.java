/*
 * Month picker screen that covers the current moment through two years ahead. initView reads the
 * title and the is_jump_Luckyday flag from the intent and passes both to the month-click listener.
 * It always subscribes to the title channel, and subscribes to the "activity_exorder" channel only
 * when the flag is false. onDestroy removes both listeners, so the event bus keeps no reference to
 * the finished activity.
 */
package com.torvara.android.view.more;

import android.os.Bundle;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.calendar.YearView;

import java.util.Calendar;

import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.ExOrderListener;
import unnamed.MonthSelectListener;
import unnamed.CalendarTitleListener;
import unnamed.TrackingPage;

public class CalendarMonthActivity extends BaseActivity {
    public DxlTitleView titleView;
    public EventListener exOrderListener = new ExOrderListener(this);
    public EventListener titleChangeListener = new CalendarTitleListener(this);

    public static DxlTitleView getTitleView(CalendarMonthActivity activity) {
        return activity.titleView;
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_Hotel_Schedule);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to true when the extra is absent, which also skips the ex-order subscription
        // below.
        final boolean isJumpLuckyday = getIntent().getBooleanExtra("is_jump_Luckyday", true);
        String titleName = getIntent().getStringExtra("CalendarMonthActivity_title");
        setContentView(R.layout.calendar_month_activity);
        this.titleView = ((DxlTitleView)findViewById(R.id.titleView));
        this.titleView.setTitle(titleName);
        YearView yearView = (YearView)findViewById(R.id.yearView);
        Calendar minCalendar = Calendar.getInstance();
        Calendar maxCalendar = Calendar.getInstance();
        // The upper bound is the same instant two years later; the lower bound is now.
        maxCalendar.add(Calendar.YEAR, 2);
        yearView.initView(minCalendar, maxCalendar);
        yearView.setOnMonthClickListener(new MonthSelectListener(this, isJumpLuckyday, titleName));
        if (!isJumpLuckyday) {
            EventBus.channel("activity_exorder").subscribe(exOrderListener);
        }
        EventBus.channel("CalendarMonthActivity_title").subscribe(titleChangeListener);
    }

    @Override
    public void onDestroy() {
        // Both listeners are fields, so the same instances passed to subscribe are the ones
        // removed here.
        EventBus.channel("activity_exorder").unsubscribe(exOrderListener);
        EventBus.channel("CalendarMonthActivity_title").unsubscribe(titleChangeListener);
        super.onDestroy();
    }
}

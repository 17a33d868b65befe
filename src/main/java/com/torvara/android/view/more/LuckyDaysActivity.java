/*
 * Wedding lucky-day calendar screen. initView only binds views and listeners. onResume posts
 * LuckyDaysSetupTask after 80 ms while the calendar container is still empty. setupViews, exposed
 * as invokeSetupViews, labels the year tabs, applies an intent-supplied date, loads stored lucky
 * days into the picker, shows the selected day's details and subscribes to the "LuckyDays"
 * channel. loadMonth walks backward from December two years ahead, requesting any month the
 * database lacks, and shows the calendar once the walk passes the current month. The static
 * accessors let separate listener, handler and task classes read and change this state.
 */
package com.torvara.android.view.more;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.LuckyDay;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.order.BaseOrderActivity;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.calendar.CalendarPickerView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppConfig;
import unnamed.CalendarSelectListener;
import unnamed.ChannelHelper;
import unnamed.ClassRegistry;
import unnamed.DatabaseManager;
import unnamed.DateParser;
import unnamed.DebouncedClickListener;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.HttpRequest2;
import unnamed.InfoSection;
import unnamed.LuckyDaySelectedListener;
import unnamed.LuckyDaysClickListener;
import unnamed.LuckyDaysHandler;
import unnamed.LuckyDaysLoadHandler;
import unnamed.LuckyDaysScrollListener;
import unnamed.LuckyDaysSetupTask;
import unnamed.LuckyDaysTitleListener;
import unnamed.MoreDataHolder;
import unnamed.PasswordRequest;
import unnamed.RequestConfig;
import unnamed.ScanHotelHandler;
import unnamed.TrackTagBuilder;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingInfoHandler;

public class LuckyDaysActivity extends BaseOrderActivity {
    /**
     * Never assigned in initView; it must be set through setPickerView before setupViews runs,
     * because showLuckyDays dereferences it.
     */
    public CalendarPickerView2 pickerView;
    public FrameLayout calendarContainer;
    public ProgressBar progressBar;
    /**
     * The three tabs are labelled in setupViews with calendar's year, that year plus one, and that
     * year plus two.
     */
    public TextView year2015View;
    public TextView year2016View;
    public TextView year2017View;
    public TextView currentDateView;
    public TextView yiView;
    public TextView jiView;
    public TextView lunarView;
    public DxlTitleView titleView;
    /**
     * The selected date; searchHotels, loadWeddingInfo and the picker's displayed month all read
     * it.
     */
    public Calendar calendar;
    public long selectedTimeMillis;
    public View remarkLayout;
    public Button scanHotelButton;
    public MoreDataHolder dataStore;
    /**
     * Zero-based month (Calendar.MONTH), captured once in initView.
     */
    public int currentMonth;
    public boolean loaded = false;
    public DebouncedClickListener clickListener = new LuckyDaysClickListener(this);
    public EventListener luckyDaysListener = new CalendarSelectListener(this);
    public AbsListView.OnScrollListener scrollListener = new LuckyDaysScrollListener(this);
    public CalendarPickerView2.OnDateSelectedListener dateSelectedListener = new LuckyDaySelectedListener(this);
    public int pageSize = 86;
    public int scrollOffset = 0;
    public boolean firstLoad = true;
    public Handler handler = new LuckyDaysHandler(this);

    /**
     * True while the calendar's month is the current month or a later one; the day and time of
     * day are not compared.
     */
    public static boolean isCurrentMonthOrLater(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        // Folds year and month into one count, so month 11 of the previous year (Y*12 - 1) ranks
        // below month 0 of year Y (Y*12).
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)
                >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
    }

    public static CalendarPickerView2 getPickerView(LuckyDaysActivity activity) {
        return activity.pickerView;
    }

    public static void invokeSearchHotels(LuckyDaysActivity activity) {
        activity.searchHotels();
    }

    public static long getSelectedTimeMillis(LuckyDaysActivity activity) {
        return activity.selectedTimeMillis;
    }

    public static Handler getHandler(LuckyDaysActivity activity) {
        return activity.handler;
    }

    public static FrameLayout getCalendarContainer(LuckyDaysActivity activity) {
        return activity.calendarContainer;
    }

    public static CalendarPickerView2.OnDateSelectedListener getDateSelectedListener(LuckyDaysActivity activity) {
        return activity.dateSelectedListener;
    }

    public static AbsListView.OnScrollListener getScrollListener(LuckyDaysActivity activity) {
        return activity.scrollListener;
    }

    public static void invokeSetupViews(LuckyDaysActivity activity) {
        activity.setupViews();
    }

    public static MoreDataHolder getDataStore(LuckyDaysActivity activity) {
        return activity.dataStore;
    }

    public static void invokeLoadWeddingInfo(LuckyDaysActivity activity) {
        activity.loadWeddingInfo();
    }

    public static void invokeShowContent(LuckyDaysActivity activity) {
        activity.showContent();
    }

    public static View getRemarkLayout(LuckyDaysActivity activity) {
        return activity.remarkLayout;
    }

    public static boolean isFirstLoad(LuckyDaysActivity activity) {
        return activity.firstLoad;
    }

    public static int getScrollOffset(LuckyDaysActivity activity) {
        return activity.scrollOffset;
    }

    public static int getPageSize(LuckyDaysActivity activity) {
        return activity.pageSize;
    }

    public static int getCurrentMonth(LuckyDaysActivity activity) {
        return activity.currentMonth;
    }

    public static CalendarPickerView2 setPickerView(LuckyDaysActivity activity, CalendarPickerView2 pickerView) {
        activity.pickerView = pickerView;
        return pickerView;
    }

    public static int setScrollOffset(LuckyDaysActivity activity, int scrollOffset) {
        activity.scrollOffset = scrollOffset;
        return scrollOffset;
    }

    public static int setPageSize(LuckyDaysActivity activity, int pageSize) {
        activity.pageSize = pageSize;
        return pageSize;
    }

    public static void invokeShowDayInfo(LuckyDaysActivity activity, Date date) {
        activity.showDayInfo(date);
    }

    public static long setSelectedTimeMillis(LuckyDaysActivity activity, long selectedTimeMillis) {
        activity.selectedTimeMillis = selectedTimeMillis;
        return selectedTimeMillis;
    }

    public static void invokeShowLuckyDays(LuckyDaysActivity activity, ArrayList luckyDays, Date date) {
        activity.showLuckyDays(luckyDays, date);
    }

    public static void invokeLoadMonth(LuckyDaysActivity activity, Calendar calendar) {
        activity.loadMonth(calendar);
    }

    public static void invokeHighlightYearTab(LuckyDaysActivity activity, int index) {
        activity.highlightYearTab(index);
    }

    public static boolean setFirstLoad(LuckyDaysActivity activity, boolean firstLoad) {
        activity.firstLoad = firstLoad;
        return firstLoad;
    }

    public static void invokeScrollToPosition(LuckyDaysActivity activity, int firstItem, int visibleCount) {
        activity.scrollToPosition(firstItem, visibleCount);
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_Helper_JiRi);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.luckdays_layout);
        this.currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        this.calendarContainer = ((FrameLayout)findViewById(R.id.calendarPickerView_container));
        this.progressBar = ((ProgressBar)findViewById(R.id.progress_bar));
        this.dataStore = (MoreDataHolder)ClassRegistry.forCode("61");
        this.remarkLayout = findViewById(R.id.remark_layout);
        this.scanHotelButton = ((Button)findViewById(R.id.scan_hotel_btn));
        this.titleView = ((DxlTitleView)findViewById(R.id.titleView));
        this.currentDateView = ((TextView)findViewById(R.id.current_date_text));
        this.lunarView = ((TextView)findViewById(R.id.nongli));
        this.jiView = ((TextView)findViewById(R.id.ji));
        this.yiView = ((TextView)findViewById(R.id.yi));
        this.year2015View = ((TextView)findViewById(R.id.select_2015_year));
        this.year2016View = ((TextView)findViewById(R.id.select_2016_year));
        this.year2017View = ((TextView)findViewById(R.id.select_2017_year));
        this.year2015View.setOnClickListener(clickListener);
        this.year2016View.setOnClickListener(clickListener);
        this.year2017View.setOnClickListener(clickListener);
        this.scanHotelButton.setOnClickListener(clickListener);
        findViewById(R.id.close_btn).setOnClickListener(clickListener);
        // Starts at DateParser.now(); setupViews may overwrite it with the intent's
        // selectedCalendar.
        this.calendar = DateParser.now();
        // The first tab, which setupViews labels with calendar's year, starts highlighted.
        this.highlightYearTab(0);
        this.titleView.setTitle("结婚吉日");
    }

    @Override
    public void onDestroy() {
        // Removes the listener subscribed in setupViews, then drops the "jiri" entries from the
        // shared data holder.
        EventBus.channel("LuckyDays").unsubscribe(luckyDaysListener);
        dataStore.clearByType("jiri");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup is posted only while the container has no child views, so a resume after anything
        // has been added to it posts nothing. The task runs 80 ms later on this thread's looper,
        // after onResume returns.
        if (this.calendarContainer.getChildCount() == 0) {
            new Handler().postDelayed(new LuckyDaysSetupTask(this), 80L);
        }
    }

    public final void refreshCalendar() {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(DateParser.today().getTime());
        // Builds December two years ahead. For example, with today in month index 4, adding two
        // years and then 11 - 4 = 7 months lands on month index 11.
        currentCalendar.add(Calendar.YEAR, 2);
        currentCalendar.add(Calendar.MONTH, 11 - currentCalendar.get(Calendar.MONTH));
        // Month keys are the first six characters of format style 6, the same key loadMonth
        // checks. This gives a range from this month to that December.
        String earlyEdgeMonth = DateParser.format(DateParser.today(), 6).substring(0, 6);
        String endEdgeMonth = DateParser.format(currentCalendar, 6).substring(0, 6);
        ArrayList<LuckyDay> luckyDays = DatabaseManager.getInstance().getLuckyDaysInRange(earlyEdgeMonth, endEdgeMonth);
        // The calendar stays hidden behind the progress bar until a later showContent. Meanwhile
        // showLuckyDays fills the picker from what the database already holds, and loadMonth
        // starts its backward walk.
        showLoading();
        showLuckyDays(luckyDays, this.calendar.getTime());
        loadMonth(currentCalendar);
    }

    public final void setupViews() {
        // These labels read calendar before the intent date below is applied, so they follow the
        // year from DateParser.now().
        year2015View.setText("" + calendar.get(Calendar.YEAR));
        year2016View.setText("" + (calendar.get(Calendar.YEAR) + 1));
        year2017View.setText("" + (calendar.get(Calendar.YEAR) + 2));
        scanHotelButton.setText("查询有档期的酒店");
        // This local shadows the field, hence the explicit this.calendar below.
        Calendar calendar = (Calendar)getIntent().getSerializableExtra("selectedCalendar");
        // Both extras are read only to hand to the title listener; is_jump_Luckyday defaults to
        // true.
        final boolean isJumpLuckyday = getIntent().getBooleanExtra("is_jump_Luckyday", true);
        String titleName = getIntent().getStringExtra("CalendarMonthActivity_title");
        if (calendar != null) {
            // setTime changes the field's existing object instead of keeping the intent's
            // instance.
            this.calendar.setTime(calendar.getTime());
        }

        // refreshCalendar needs pickerView already set. The selected date must also be in place
        // first, because showLuckyDays uses it as the displayed date.
        refreshCalendar();
        showDayInfo(this.calendar.getTime());
        // Subscribed only here, after setup; onDestroy unsubscribes unconditionally.
        EventBus.channel("LuckyDays").subscribe(luckyDaysListener);
        titleView.setOnTitleClickListener(new LuckyDaysTitleListener(this, isJumpLuckyday, titleName));
    }


    public final void showContent() {
        calendarContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void showLoading() {
        calendarContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void showDayInfo(Date date) {
        // The database must hold a record for this date, because its lunar, yi and ji texts are
        // read without a null check.
        LuckyDay luckyDay = DatabaseManager.getInstance().getLuckyDay(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        currentDateView.setText(DateParser.format(calendar, 9));
        String[] lunarParts = luckyDay.getNongli().split(" ");
        // A three-part lunar text keeps only its first two parts, with any digits followed by 年
        // removed from the first: "X123年 Y Z" shows as "X Y". Any other part count is shown
        // unchanged.
        lunarView.setText(lunarParts.length == 3 ? lunarParts[0].replaceAll("\\d+年", "") + " " + lunarParts[1] : luckyDay.getNongli());
        yiView.setText(buildKeywordText("宜       ", luckyDay.getYi()));
        jiView.setText(buildKeywordText("忌       ", luckyDay.getJi()));
    }

    public final CharSequence buildKeywordText(String label, String text) {

        // Only the first 嫁娶 is moved: it is cut out and reinserted at the front with a trailing
        // space, so "A 嫁娶 B" becomes "嫁娶 A  B".
        StringBuilder builder = new StringBuilder(text);
        if (builder.indexOf("嫁娶") != -1) {
            builder.delete(builder.indexOf("嫁娶"), builder.indexOf("嫁娶") + 2);
            builder.insert(0, "嫁娶" + " ");
        }
        SpannableString spannableString = new SpannableString(builder);
        Pattern pattern = Pattern.compile("嫁娶");
        Matcher matcher = pattern.matcher(spannableString);
        // Every occurrence is coloured red, including any left after the move.
        while (matcher.find()) {
            int begin = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public final void highlightYearTab(int index) {
        // All tabs are reset to grey first, so an index outside 0 to 2 leaves none highlighted.
        year2015View.setTextColor(Color.rgb(102, 102, 102));
        year2016View.setTextColor(Color.rgb(102, 102, 102));
        year2017View.setTextColor(Color.rgb(102, 102, 102));
        switch (index) {
            case 0:
                year2015View.setTextColor(Color.rgb(255, 96, 142));
                break;
            case 1:
                year2016View.setTextColor(Color.rgb(255, 96, 142));
                break;
            case 2:
                year2017View.setTextColor(Color.rgb(255, 96, 142));
                break;

        }
    }


    public final void loadWeddingInfo() {
        // Nothing is requested for a signed-out user, and no handler runs.
        if (UserSession.isLoggedIn()) {
            String format = DateParser.format(calendar, 7);
            Map<String, String> params = new HashMap<String, String>();
            params.put("date", format);
            new PasswordRequest().submitInterestContent(
                    new WeddingInfoHandler(this, this),
                    params,
                    InfoSection.WEDDING_INFO
            );
        }
    }


    public final void searchHotels() {
        // Uses format style 9, the same style showDayInfo shows in currentDateView. The date goes
        // in the tenth argument, counting the handler as the first, after six empty strings.
        String format = DateParser.format(calendar, 9);
        HotelApiHelper orderApiHelper = new HotelApiHelper();
        orderApiHelper.submitOrder(
                new ScanHotelHandler(this, this),
                UserSession.getMobile(),
                AppConfig.getCity().getShortName(),
                "",
                "",
                "",
                "",
                "",
                "",
                format,
                "",
                TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), 6),
                ChannelHelper.getChannelCode(),
                ChannelHelper.getDeviceId(),
                "");
    }


    /**
     * Works backwards month by month. A month already in the database is skipped by stepping back.
     * The walk stops with the content shown once the month falls before the current month. A month that is not
     * stored is requested, and the load handler continues from there. This method changes the
     * calendar passed in.
     */
    public final void loadMonth(Calendar calendar) {
        // The first six characters of style 6 form the month key, matching the range keys built in
        // refreshCalendar.
        String date = DateParser.format(calendar, 6).substring(0, 6);
        if (!DatabaseManager.getInstance().hasWeddingDate(date)) {
            RequestConfig.Builder configBuilder = new RequestConfig.Builder();
            configBuilder.setDefaults();
            new HttpRequest2(configBuilder).requestLuckyDays(
                    new LuckyDaysLoadHandler(this, this, date, calendar),
                    String.valueOf(calendar.get(Calendar.YEAR)),
                    String.valueOf(calendar.get(Calendar.MONTH) + 1)
            );
        } else {
            // Month already stored: step back one month until reaching the current date
            calendar.add(Calendar.MONTH, -1);
            // Starting from refreshCalendar's December, this recursion makes at most 36 calls:
            // that happens when every month is stored and the current month is index 0.
            if (isCurrentMonthOrLater(calendar)) {
                loadMonth(calendar);
            } else {
                // Stepping past the current month ends the walk and swaps the progress bar for the
                // calendar.
                showContent();
            }
        }
    }

    public final void showLuckyDays(ArrayList<LuckyDay> luckyDays, Date today) {
        final ArrayList<Calendar> calendars = new ArrayList<>();
        // Each stored record's date is converted to a Calendar for the picker's lucky-day marking.
        for (LuckyDay luckyDay : luckyDays) {
            Calendar calendar = DateParser.toCalendar(luckyDay.getDate());
            calendars.add(calendar);
        }

        pickerView.initLuckydays(calendars);
        Calendar nowCal = DateParser.today();
        Calendar lastCal = Calendar.getInstance();
        // The end of the range is the last day of December two years ahead. After the same month
        // shift as in refreshCalendar, the day is set to that month's actual maximum, 31.
        lastCal.set(Calendar.YEAR, nowCal.get(Calendar.YEAR));
        lastCal.set(Calendar.MONTH, nowCal.get(Calendar.MONTH));
        lastCal.add(Calendar.YEAR, 2);
        lastCal.add(Calendar.MONTH, 11 - nowCal.get(Calendar.MONTH));
        int max = lastCal.getActualMaximum(Calendar.DATE);
        lastCal.set(Calendar.DAY_OF_MONTH, max);
        // The start of the range is the current instant, time of day included.
        Calendar minCalendar = Calendar.getInstance();
        // The picker opens at the selected date held in the calendar field, with single-date
        // selection.
        pickerView.init(minCalendar.getTime(), lastCal.getTime())
                .inMode(CalendarPickerView2.SelectionMode.SINGLE).withDisplayedDate(calendar.getTime());
    }


    public final void scrollToPosition(int firstItem, int visibleCount) {
        pickerView.setSelectionFromTop(firstItem, visibleCount);
    }


}

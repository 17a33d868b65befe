/*
 * Shows the guest replies to an invitation in one swipe-menu list, with three tabs whose views are
 * named fuyan, daiding and youshi. initView binds the layout, marks the fuyan tab as selected,
 * starts the attendee request through CardRequests.getAttendees with a GuestReplyHandler, wires
 * the tab clicks and posts a guest_notice_count_update event. Each of the three inner adapters
 * presents one list from an AttendModel (getAttendModels, getTbdModels or getAbsentModels) in the
 * same row layout, and they differ in the status text. The tab, menu and response objects are all
 * built with this activity, and loadAttendList sends a deleteAttendee request for one id.
 */
package com.torvara.android.view.invitations;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.AttendModel;
import com.torvara.android.widget.DxlLoadingLayout;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AttendListHandler;
import unnamed.CardRequests;
import unnamed.ClickableHost;
import unnamed.DeleteItemListener;
import unnamed.EventBus;
import unnamed.GuestReplyHandler;
import unnamed.GuestReplyMenuCreator;
import unnamed.GuestTabClickListener;
import unnamed.SwipeDeleteMenuListener;
import unnamed.SwipeMenuCreator;

public class GuestReplyActivity extends BaseActivity {
    public TextView totalAttendText;
    public LinearLayout totalAttendLayout;
    public TextView fuyanText;
    public TextView daidingText;
    public TextView youshiText;
    public View fuyanView;
    public View daidingView;
    public View youshiView;
    public View emptyView;
    public AttendModel attendModel;
    public PendingAdapter pendingAdapter;
    public AttendAdapter attendAdapter;
    public AbsentAdapter absentAdapter;
    public SwipeMenuListView menuListView;
    public LinearLayout settlementLayout;
    public DxlLoadingLayout loadingLayout;
    /**
     * Shared by the three tab views in bindClickListeners, so this one listener receives clicks
     * from all of them.
     */
    public View.OnClickListener clickListener = new GuestTabClickListener(this);

    /**
     * Field initializers run before initView, so these objects already exist when the list view is
     * wired; each is given this activity.
     */
    public SwipeMenuCreator menuCreator = new GuestReplyMenuCreator(this);
    public SwipeMenuListView.OnMenuItemClickListener menuItemListener = new DeleteItemListener(this);
    public SwipeMenuListView.OnMenuItemClickListener pendingMenuListener = new SwipeDeleteMenuListener(this);
    public SwipeMenuListView.OnMenuItemClickListener attendMenuListener = new ClickableHost(this);

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must come first, because every findViewById below searches this layout.
        setContentView(R.layout.activity_guest_reply);
        menuListView = (SwipeMenuListView) findViewById(R.id.list_view);
        menuListView.setMenuCreator(menuCreator);
        menuListView.setOnMenuItemClickListener(menuItemListener);
        loadingLayout = (DxlLoadingLayout)findViewById(R.id.loading_layout);
        // Inflated without a parent and hidden, then handed to the loading layout as its no-data
        // view, which decides when it appears.
        emptyView = LayoutInflater.from(this).inflate(R.layout.guest_reply_list_error_no_message_result, null);
        emptyView.setVisibility(View.INVISIBLE);
        loadingLayout.showNoDataCustomView(emptyView);
        settlementLayout = (LinearLayout) findViewById(R.id.settlement_layout);
        totalAttendLayout = (LinearLayout) findViewById(R.id.ll_total_attendance);
        totalAttendText = (TextView) findViewById(R.id.tv_total_attendance);
        fuyanText = (TextView) findViewById(R.id.tv_fuyan);
        fuyanView = findViewById(R.id.v_fuyan);
        daidingText = (TextView) findViewById(R.id.tv_daiding);
        daidingView = findViewById(R.id.v_daiding);
        youshiText = (TextView) findViewById(R.id.tv_youshi);
        youshiView = findViewById(R.id.v_youshi);

        // The fuyan tab opens as the selected one, with its colored text and visible underline
        // view; the other two tabs keep their layout defaults.
        fuyanText.setTextColor(Color.parseColor("#ff3366"));
        fuyanView.setVisibility(View.VISIBLE);
        // The request is started before the tab clicks are wired.
        loadData();
        bindClickListeners();
        // Posts a null payload on this channel each time the screen is created.
        EventBus.with("guest_notice_count_update").post((Object) null);
    }

    public final void bindClickListeners() {
        findViewById(R.id.fuyan).setOnClickListener(clickListener);
        findViewById(R.id.daiding).setOnClickListener(clickListener);
        findViewById(R.id.youshi).setOnClickListener(clickListener);
    }

    public final void loadData() {
        requestAttendData();
    }

    /**
     * The loading layout is added to the request config so the request can drive its loading
     * state, and the result goes to a GuestReplyHandler built with this activity in both
     * arguments.
     */
    public final void requestAttendData() {
        ApiClient.RequestConfig builder = new ApiClient.RequestConfig();
        builder.addLoadingLayouts(loadingLayout);
        // build() is called on the config before it is passed to CardRequests.
        builder.build();
        new CardRequests(builder).getAttendees(new GuestReplyHandler(this, this));
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "GuestReplyActivity";
    }

    // Adds up the attend numbers of all given replies
    public final String sumAttendNumbers(List<AttendModel> list) {
        // Each attend number is a string parsed as an int. For numbers "2" and "3" the result is
        // "5", and an empty list gives "0". A null or non-numeric value throws
        // NumberFormatException, and a sum above Integer.MAX_VALUE wraps around.
        int total = 0;
        for (int index = 0; index < list.size(); index++) {
            total += Integer.parseInt(list.get(index).getAttend_number());
        }
        // Concatenating with an empty string turns the int into its decimal text.
        return "" + total;
    }

    /**
     * Despite its name, this sends a deleteAttendee request for the given id, with no loading
     * layout attached, and passes the response to an AttendListHandler.
     */
    public final void loadAttendList(String id) {
        ApiClient.RequestConfig builder = new ApiClient.RequestConfig();
        builder.build();
        new CardRequests(builder).deleteAttendee(new AttendListHandler(this, this), id);
    }

    /**
     * Lists the replies from getAttendModels and shows each guest count in its row. A null model
     * is replaced with a new AttendModel so the adapter always has a model to query.
     */
    public class AttendAdapter extends BaseAdapter {
        public AttendModel attendModel;

        public AttendAdapter(AttendModel attendModel) {
            if (attendModel == null) {
                this.attendModel = new AttendModel();
            } else {
                this.attendModel = attendModel;
            }

        }

        @Override
        public int getCount() {
            return attendModel.getAttendModels().size();
        }

        @Override
        public Object getItem(int position) {
            return attendModel.getAttendModels().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Shadows the adapter field: this is the single reply for this row.
            AttendModel attendModel = this.attendModel.getAttendModels().get(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                // Inflated without a parent, so the row is sized by the list rather than by the
                // root layout's params.
                convertView = LayoutInflater.from(GuestReplyActivity.this).inflate(R.layout.activity_guest_reply_item, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.attendView = (TextView) convertView.findViewById(R.id.tv_attend);
                // The holder rides in the view's tag, so a recycled row reuses its looked-up
                // TextViews instead of calling findViewById again.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(attendModel.getName());
            viewHolder.contentView.setText(attendModel.getMessage());
            viewHolder.timeView.setText(attendModel.getDate());
            // the number of guests is shown in red, the trailing text keeps its color
            SpannableString ss = new SpannableString(attendModel.getAttend_number() + "人赴宴");
            // The span ends three characters before the end because the fixed suffix is three
            // characters long. For an attend number "3" the text has length 4 and only index 0 is
            // colored; for "12" the length is 5 and indices 0 to 1 are colored. 0xffff0000 is
            // opaque red.
            ss.setSpan(new ForegroundColorSpan(0xffff0000),
                    0, ss.length() - 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.attendView.setText(ss);
            return convertView;
        }

        private class ViewHolder {
            public TextView nameView;
            public TextView contentView;
            public TextView timeView;
            public TextView attendView;
        }
    }

    /**
     * Lists the replies from getTbdModels in the same row layout as AttendAdapter and puts a fixed
     * status label where AttendAdapter shows the guest count.
     */
    public class PendingAdapter extends BaseAdapter {
        public AttendModel attendModel;

        public PendingAdapter(AttendModel attendModel) {
            if (attendModel == null) {
                this.attendModel = new AttendModel();
            } else {
                this.attendModel = attendModel;
            }

        }

        @Override
        public int getCount() {
            return attendModel.getTbdModels().size();
        }

        @Override
        public Object getItem(int position) {
            return attendModel.getTbdModels().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AttendModel attendModel = this.attendModel.getTbdModels().get(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(GuestReplyActivity.this).inflate(R.layout.activity_guest_reply_item, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.attendView = (TextView) convertView.findViewById(R.id.tv_attend);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(attendModel.getName());
            viewHolder.contentView.setText(attendModel.getMessage());
            viewHolder.timeView.setText(attendModel.getDate());
            // Pending rows show a fixed label instead of a guest count.
            viewHolder.attendView.setText("待定");
            return convertView;
        }

        private class ViewHolder {
            public TextView nameView;
            public TextView contentView;
            public TextView timeView;
            public TextView attendView;
        }
    }

    /**
     * Lists the replies from getAbsentModels and puts a fixed absent label in the count field.
     * Like the other adapters, it replaces a null model with a new AttendModel.
     */
    public class AbsentAdapter extends BaseAdapter {
        public AttendModel attendModel;

        public AbsentAdapter(AttendModel attendModel) {
            if (attendModel == null) {
                this.attendModel = new AttendModel();
            } else {
                this.attendModel = attendModel;
            }

        }

        @Override
        public int getCount() {
            return attendModel.getAbsentModels().size();
        }

        @Override
        public Object getItem(int position) {
            return attendModel.getAbsentModels().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AttendModel attendModel = this.attendModel.getAbsentModels().get(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(GuestReplyActivity.this).inflate(R.layout.activity_guest_reply_item, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.attendView = (TextView) convertView.findViewById(R.id.tv_attend);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(attendModel.getName());
            viewHolder.contentView.setText(attendModel.getMessage());
            viewHolder.timeView.setText(attendModel.getDate());
            // Absent rows show a fixed label in place of a guest count.
            viewHolder.attendView.setText("缺席");
            return convertView;
        }

        private class ViewHolder {
            public TextView nameView;
            public TextView contentView;
            public TextView timeView;
            public TextView attendView;
        }
    }
}

/*
 * Lists marriage registration offices for a city. initView takes the city short name from
 * AppConfig as cityCode, shows progress, subscribes to the "change_city" channel and requests the
 * list. refreshList reads the result from the shared data holder and binds it to RegistryAdapter.
 * The static get, set and invoke methods let the separate city, refresh, click and handler classes
 * change the city and trigger a reload or redraw. Each row links its phone numbers and offers a
 * share action. onDestroy unsubscribes and clears the holder's "MarriageRegistry" entries.
 */
package com.torvara.android.view.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.City;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingRegistration;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.CityChangeListener;
import unnamed.ClassRegistry;
import unnamed.ClickableTextSpan;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.HttpRequest2;
import unnamed.MarriageArrowTouchListener;
import unnamed.MarriageRegistryClickListener;
import unnamed.MarriageRegistryRefreshListener;
import unnamed.MoreDataHolder;
import unnamed.RefreshDoneHandler;
import unnamed.RequestConfig;
import unnamed.ShareItemClickListener;
import unnamed.ShareManager;
import unnamed.TrackingPage;

public class MarriageRegistryActivity extends BaseActivity {
    public View backLayout;
    public TextView cityNameView;
    public City city = new City();
    /**
     * Short city name sent as the query parameter. It starts empty and is set in initView and
     * through setCityCode.
     */
    public String cityCode = "";
    public DxlLoadingLayout loadingLayout;
    /**
     * Replaced wholesale by refreshList with whatever list the data holder returns.
     */
    public ArrayList<WeddingRegistration> registrations = new ArrayList<>();
    public ListView listView;
    public MoreDataHolder dataStore;
    /**
     * Created on the first non-empty refresh and reused afterwards.
     */
    public RegistryAdapter registryAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public EventListener cityChangeListener = new CityChangeListener(this);
    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new MarriageRegistryRefreshListener(this);
    public View.OnClickListener clickListener = new MarriageRegistryClickListener(this);
    public View.OnTouchListener touchListener = new MarriageArrowTouchListener(this);

    public static City getCity(MarriageRegistryActivity activity) {
        return activity.city;
    }

    public static TextView getCityNameView(MarriageRegistryActivity activity) {
        return activity.cityNameView;
    }

    public static ListView getListView(MarriageRegistryActivity activity) {
        return activity.listView;
    }

    public static void invokeLoadRegistrations(MarriageRegistryActivity activity) {
        activity.loadRegistrations();
    }

    public static SwipeRefreshLayout getSwipeRefresh(MarriageRegistryActivity activity) {
        return activity.swipeRefresh;
    }

    public static void invokeRefreshList(MarriageRegistryActivity activity) {
        activity.refreshList();
    }

    public static City setCity(MarriageRegistryActivity activity, City city) {
        activity.city = city;
        return city;
    }

    public static String setCityCode(MarriageRegistryActivity activity, String cityCode) {
        activity.cityCode = cityCode;
        return cityCode;
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_Helper_DengJi);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.marriage_registry_layout);
        backLayout = findViewById(R.id.back_layout);
        cityNameView = (TextView) findViewById(R.id.city_name);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        listView = (ListView) findViewById(R.id.marriage_registry_listview);
        backLayout.setOnClickListener(clickListener);
        cityNameView.setOnClickListener(clickListener);
        cityNameView.setOnTouchListener(touchListener);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(refreshListener);
        dataStore = (MoreDataHolder) ClassRegistry.forCode("61");
        // Both cityCode and the displayed name come from AppConfig's current city here. The city
        // field keeps its default City until setCity is called.
        cityCode = AppConfig.getCity().getShortName();
        // Progress is shown before any data exists; refreshList replaces it with a no-data message
        // when the result is empty.
        loadingLayout.showProgress();
        cityNameView.setText(AppConfig.getCity().getNameCn());
        // Paired with the unsubscribe in onDestroy; the listener is a field, so the same instance
        // is removed there.
        EventBus.channel("change_city").subscribe(cityChangeListener);
        loadRegistrations();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.channel("change_city").unsubscribe(this.cityChangeListener);
        dataStore.clearByType("MarriageRegistry");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void loadRegistrations() {
        try {
            RequestConfig.Builder configBuilder = new RequestConfig.Builder();
            // cityCode is read when this runs, so after setCityCode a new call queries the new
            // city. Failures while building or sending the request are printed and swallowed.
            configBuilder.enableForceNetwork();
            configBuilder.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            configBuilder.setDefaults();
            new HttpRequest2(configBuilder).requestMarriageRegistrations(
                    new RefreshDoneHandler(this, this),
                    this.cityCode
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshList() {
        // The list comes from the data holder, not from the handler directly, so the request must
        // have stored its result there before this runs.
        registrations = dataStore.getMarriageRegistrations();
        if (registrations.size() > 0) {
            // The first non-empty result creates the adapter and attaches it; later results reuse
            // it and only notify it of the change.
            if (registryAdapter == null) {
                registryAdapter = new RegistryAdapter(this);
                registryAdapter.setRegistrations(registrations);
                listView.setAdapter(registryAdapter);
            } else {
                registryAdapter.setRegistrations(registrations);
                registryAdapter.notifyDataSetChanged();
            }
            listView.setVisibility(View.VISIBLE);
        } else {
            // An empty result shows a no-data message in the loading layout and hides the list; a
            // later non-empty result makes the list visible again.
            loadingLayout.showNoDataMessage("该城市无相关记录");
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Renders one row per registration office. setRegistrations stores the activity's list
     * reference rather than a copy.
     */
    public class RegistryAdapter extends BaseAdapter {
        public ArrayList<WeddingRegistration> registrations;
        public Context context;
        public ArrayList<String> selectedNames = new ArrayList<>();

        public RegistryAdapter(Context context) {
            this.context = context;
        }

        public void setRegistrations(ArrayList<WeddingRegistration> registrations) {
            this.registrations = registrations;
        }


        @Override
        public int getCount() {
            // setRegistrations must have been called first; both branches of refreshList do so
            // before the adapter is used.
            return registrations.size();
        }

        @Override
        public Object getItem(int position) {
            return registrations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable across data changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Rows are recycled: a new view and holder are made only when convertView is null;
            // otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means the item layout's root layout parameters are
                // ignored.
                convertView = LayoutInflater.from(context).inflate(R.layout.marriage_registry_item, null);
                holder.titleBar = convertView.findViewById(R.id.bar_title);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.addressView = (TextView) convertView.findViewById(R.id.address);
                holder.workTimeView = (TextView) convertView.findViewById(R.id.work_time);
                holder.telView = (TextView) convertView.findViewById(R.id.TEL);
                holder.expandView = (ImageView) convertView.findViewById(R.id.btn_expand);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final WeddingRegistration registration = registrations.get(position);

            holder.nameView.setText(registration.getName());
            holder.addressView.setText(registration.getAddress());
            holder.workTimeView.setText(registration.getWorkTime());
            String content = registration.getTel();
            SpannableString spannableString = new SpannableString(registration.getTel());
            HashMap<Integer, Integer> indexMap = new HashMap<>();
            // Alternatives are tried left to right at each position. "010-12345678" fails both
            // plain-digit forms and matches the 3-digit area-code form, while "0755-12345678"
            // matches only the 4-digit one.
            Pattern pattern = Pattern.compile("(\\d{8}|\\d{11,12}|\\d{3}-\\d{8}|\\d{4}-\\d{8})");
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                MatchResult matchResult = matcher.toMatchResult();
                // The pattern has one capture group, so this check passes for each match, and the
                // bounds of the whole match are spanned.
                if (matchResult.groupCount() > 0) {
                    int start = matchResult.start(0);
                    int end = matchResult.end(0);
                    indexMap.put(start, end);
                    // Each matched number gets its own ClickableTextSpan, which holds the whole
                    // text and that match's bounds.
                    spannableString.setSpan(new ClickableTextSpan(this, content, start, end), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            // spannableString is set so the spans built above are shown and
            // LinkMovementMethod can act on them.
            holder.telView.setText(spannableString);
            holder.telView.setMovementMethod(LinkMovementMethod.getInstance());
            // A new listener is made for each bind, so it carries the current holder and position
            // of this row.
            ExpandClickListener listener = new ExpandClickListener(holder, position);
            holder.expandView.setOnClickListener(listener);
            return convertView;
        }

        private class ViewHolder {
            public TextView nameView;
            public TextView addressView;
            public TextView workTimeView;
            public TextView telView;
            public View titleBar;
            public ImageView expandView;
        }

        /**
         * Handles the row's expand button: a click logs an analytics event and opens the WeChat
         * share sheet on the activity.
         */
        public class ExpandClickListener implements View.OnClickListener {
            public ViewHolder holder;
            public int position;

            public ExpandClickListener(ViewHolder holder, int position) {
                this.holder = holder;
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_expand) {
                    AnalyticsHelper.logEvent(MarriageRegistryActivity.this, "结婚登记", "dengji_Share", "分享");
                    ShareManager.getInstance().showWeChatShareSheet(MarriageRegistryActivity.this, new ShareItemClickListener(this));
                }

            }
        }
    }
}

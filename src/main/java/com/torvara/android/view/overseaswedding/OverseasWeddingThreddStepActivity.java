/*
 * Collects an appointment request made of a destination wheel, a year and a month wheel, and six
 * venue features toggled by checkboxes, then submits the choices as one text line. initView binds
 * the layout's views and a fixed two-by-three grid of feature cells. initFeatures then fills that
 * grid, starts a forced-network load handled by OverseasItemsHandler, and builds the date lists.
 * monthsByYear is shared state: populateYears feeds its keys to the year wheel, and updateMonths,
 * reachable through the static accessor, fills the month wheel for one key. submitOrder reads the
 * choices back from the on-screen texts and checkboxes rather than from the wheels.
 */
package com.torvara.android.view.overseaswedding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.HoneymoonFeatureModel;
import com.torvara.android.widget.DxlWheelPlusView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import unnamed.ApiClient;
import unnamed.DebouncedClickListener;
import unnamed.DetailLoader;
import unnamed.DisplayUtils;
import unnamed.HttpRequest2;
import unnamed.OrderCallback2;
import unnamed.OverseasItemsHandler;
import unnamed.OverseasWeddingStepClickListener;
import unnamed.OverseasWeddingStepListener;

public class OverseasWeddingThreddStepActivity extends BaseActivity {
    /**父布局**/
    public View parentView;
    /**选择目的地布局**/
    public View destLayout;
    /**选择蜜月日期布局**/
    public View dateLayout;
    /**旅游时间**/
    public TextView dateText;
    /**旅游目的地**/
    public DxlWheelPlusView destWheel;
    /**year**/
    public DxlWheelPlusView yearWheel;
    /**month**/
    public DxlWheelPlusView monthWheel;
    /**旅游地点**/
    public TextView placeText;
    /**feature view**/
    public LinearLayout featureContainer;
    public FeatureAdapter featureAdapter;
    /**
     * One holder per feature cell in row-major order (row 0 cells 0 to 2, then row 1), so index i
     * here matches index i in features.
     */
    public ArrayList<FeatureViewHolder> featureViews;

    public List<HoneymoonFeatureModel> features;
    /**
     * Starts empty in initFeatures and is replaced wholesale through setDestinations.
     */
    public List<String> destinations;
    public String selectedDest;
    /**
     * Keys are a four-digit year plus a suffix; since all keys have equal length, TreeMap string
     * order is chronological. Each value holds that year's selectable month labels.
     */
    public TreeMap<String, List<String>> monthsByYear;
    public List<String> years;

    @Override
    public Object initAnalyticsScreenName() {
        return "P_HaiYaiHunLi_3Steps";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_hwhl_appoint_view);
        parentView = findViewById(R.id.vi_parent_view);
        destLayout = findViewById(R.id.ll_dest_layout);
        dateLayout = findViewById(R.id.ll_date_layout);
        dateText = (TextView) findViewById(R.id.tv_travel_time);
        destWheel = (DxlWheelPlusView) findViewById(R.id.lv_honeymoon_dest);
        yearWheel = (DxlWheelPlusView) findViewById(R.id.lv_honeymoon_date_year);
        monthWheel = (DxlWheelPlusView) findViewById(R.id.lv_honeymoon_date_month);
        placeText = (TextView) findViewById(R.id.tv_travel_place);
        featureContainer = (LinearLayout) findViewById(R.id.ll_honeymoon_feature);
        featureViews = new ArrayList<FeatureViewHolder>();
        // Requires featureContainer to hold two row LinearLayouts of three cells each, every cell
        // containing the icon, checkbox and name views, or the casts and lookups fail.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 3; j++) {
                FeatureViewHolder featureViewHolder = new FeatureViewHolder();
                featureViewHolder.icon = (ImageView) ((LinearLayout) featureContainer
                        .getChildAt(i)).getChildAt(j)
                        .findViewById(R.id.iv_feature);
                featureViewHolder.checkBox = (CheckBox) ((LinearLayout) featureContainer
                        .getChildAt(i)).getChildAt(j).findViewById(
                        R.id.cb_status);
                featureViewHolder.nameText = (TextView) ((LinearLayout) featureContainer
                        .getChildAt(i)).getChildAt(j).findViewById(
                        R.id.tv_name);
                featureViews.add(featureViewHolder);
            }
        }
        findViewById(R.id.tv_commit_data).setOnClickListener(clickListener);
        findViewById(R.id.rl_select_date).setOnClickListener(clickListener);
        findViewById(R.id.rl_select_dest).setOnClickListener(clickListener);
        findViewById(R.id.tv_honeymoon_ok).setOnClickListener(clickListener);
        yearWheel.getWheelView().setOnWheelViewListener(
                new OverseasWeddingStepListener(this));
        // Must run after featureViews is filled and the wheels are found, because it indexes
        // featureViews and sets the year wheel's items.
        initFeatures();
        featureAdapter = new FeatureAdapter();
        findViewById(R.id.vi_parent_view).setOnClickListener(clickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void initFeatures() {
        features = new ArrayList<HoneymoonFeatureModel>();
        features.add(new HoneymoonFeatureModel(R.drawable.img_water, "水上平台", "", false,"水上平台"));
        features.add(new HoneymoonFeatureModel(R.drawable.img_grass, "草坪", "", false,"草坪"));
        features.add(new HoneymoonFeatureModel(R.drawable.img_proch, "露台", "", false,"露台"));
        features.add(new HoneymoonFeatureModel(R.drawable.img_church, "教堂", "", false,"教堂"));
        features.add(new HoneymoonFeatureModel(R.drawable.img_beach, "沙滩", "", false,"沙滩"));
        features.add(new HoneymoonFeatureModel(R.drawable.img_ship, "游艇", "", false,"游艇"));
        // Binds min(features, featureViews) cells, which is six with the grid above.
        for (int i = 0; i < (features.size() > featureViews.size() ? featureViews
                .size() : features.size()); i++) {
            featureViews.get(i).icon.setImageResource(features.get(i).getImgResId());
            // Stores the feature index on the icon as a tag keyed by the icon's own view id.
            featureViews.get(i).icon.setTag(featureViews.get(i).icon.getId(), i);
            featureViews.get(i).icon.setOnClickListener(clickListener);
            ViewGroup.LayoutParams params = featureViews.get(i).icon.getLayoutParams();
            // Three icons share the screen width minus 70dp. For example, a 1080px screen at
            // density 3 gives (1080 - 210) / 3 = 290px, truncated by integer division.
            params.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(
                    this, 70f)) / 3;
            featureViews.get(i).icon.setLayoutParams(params);
            featureViews.get(i).nameText.setText(features.get(i).getName());
            featureViews.get(i).checkBox.setChecked(features.get(i).isStatus());
        }
        destinations = new ArrayList<String>();
        monthsByYear = new TreeMap<String, List<String>>();

        yearWheel.setOffset(1);
        monthWheel.setOffset(1);
        destWheel.setOffset(1);

        // build is called on the forced-network config before the loader receives it.
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableForceNetwork();
        config.build();

        DetailLoader loader = new DetailLoader(config);
        loader.load(new OverseasItemsHandler(this, this));

        // The date lists are built locally right after the load starts and do not depend on its
        // result.
        this.initDates(this.dateText);
    }

    public final void initDates(TextView dateView) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the j + 1 in the labels.
        int month = calendar.get(Calendar.MONTH);
        // Covers this year and next. If the month index is 9, this year gets three labels (10 to
        // 12) and next year all twelve. In December this year still gets one.
        for (int i = year; i <= year + 1; i++) {
            List<String> months = new ArrayList<String>();
            if (i == year) {
                for (int j = month; j < 12; j++) {
                    months.add((j + 1) + "月");
                }
            } else {
                for (int j = 0; j < 12; j++) {
                    months.add((j + 1) + "月");
                }
            }
            monthsByYear.put(i + "年", months);
        }

        years = populateYears();
    }

    public final List<String> populateYears() {
        List<String> years = new ArrayList<String>();
        // With an empty map, an empty list is returned and neither wheel is touched; initDates
        // always adds two years first.
        if (monthsByYear.size() > 0) {
            for (String year : monthsByYear.keySet()) {
                years.add(year);
            }
            // The trailing extra choice has no key in monthsByYear, so passing it to updateMonths
            // leaves the month wheel empty.
            years.add("日期不确定");
            yearWheel.setItems(years);
            // The month wheel starts with the first key's months, which is the current year.
            this.updateMonths(years.get(0));
        }
        return years;
    }

    public final List<String> updateMonths(String selectedYear) {
        // A null or empty year clears the month wheel and returns null instead of a list.
        if (TextUtils.isEmpty(selectedYear)) {
            monthWheel.notifyItems(new ArrayList<String>());
            monthWheel.getWheelView().setBackgroundDrawable(null);
            return null;
        }
        // Any year key not in the map, such as the trailing extra choice, gives null here and
        // falls to the else branch.
        List<String> months = monthsByYear.get(selectedYear);
        if (months != null && months.size() > 0) {
            monthWheel.notifyItems(months);
            monthWheel.getWheelView().setBackgroundDrawable(null);
        } else {
            // No months to show: the wheel gets a white background and no items, and the returned
            // value is null or the empty list.
            monthWheel.getWheelView().setBackgroundDrawable(
                    parentView.getResources().getDrawable(
                            R.drawable.shape_white_bg));
            monthWheel.notifyItems(new ArrayList<String>());
        }
        return months;
    }

    public DebouncedClickListener clickListener = new OverseasWeddingStepClickListener(
            this);

    /**
     * List adapter over features that reuses a FeatureViewHolder stored in the inflated view's
     * tag.
     */
    class FeatureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return features.size();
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

            FeatureViewHolder holder;
            if (convertView == null) {
                holder = new FeatureViewHolder();
                convertView = View.inflate(OverseasWeddingThreddStepActivity.this,
                        R.layout.item_honeymoon_feature_view, null);
                holder.icon = (ImageView) convertView
                        .findViewById(R.id.iv_feature);
                holder.nameText = (TextView) convertView.findViewById(
                        R.id.tv_name);
                holder.checkBox = (CheckBox) convertView.findViewById(
                        R.id.cb_status);
                convertView.setTag(holder);
            } else {
                holder = (FeatureViewHolder) convertView
                        .getTag();
            }
            HoneymoonFeatureModel model = features.get(position);
            // The load flag lets each model set its image only on its first getView call; later
            // calls for that model, even into a recycled view, leave the icon unchanged.
            if (!model.isLoad()) {
                model.setLoad(true);
                if (model.getImgResId() > 0) {
                    holder.icon.setImageResource(model.getImgResId());
                }
            }
            return convertView;
        }
    }

    public class FeatureViewHolder {
        public ImageView icon;
        public TextView nameText;
        public CheckBox checkBox;
    }

    public long lastClickTime = 0;

    /**
     * Builds a line of the form prefix (place_date_features) and sends it with the fixed arguments
     * 65 and "9"; a progress indicator is shown before the request is made.
     */
    public final void submitOrder() {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableForceNetwork();
        config.build();

        HttpRequest2 request = new HttpRequest2(config);
        this.showProgress("");
        StringBuffer appendStr = new StringBuffer();
        appendStr.append("App三步下单 (");

        StringBuilder featureBuilder = new StringBuilder();
        // Checked cells add their displayed names, and a '-' is written before each checked cell
        // except index 0. If cells 0 and 2 are checked, the part reads A-C, where A and C are the
        // names shown in those cells.
        for (int i = 0; i < featureViews.size(); i++) {
            if (featureViews.get(i).checkBox.isChecked()) {
                if (i > 0) {
                    featureBuilder.append("-");
                }
                featureBuilder.append(featureViews.get(i).nameText.getText());
            }
        }
        // Place and date come from the text views, so they reflect whatever was last written to
        // those labels, not the current wheel positions.
        appendStr.append(placeText.getText().toString()).append("_")
                .append(dateText.getText().toString()).append("_")
                .append(featureBuilder.toString()).append(")");
        request.request(new OrderCallback2(this, this), 65, "9",
                appendStr.toString());

    }

    // Static accessors used by this screen's listener and handler classes.
    public static DxlWheelPlusView getDestWheel(OverseasWeddingThreddStepActivity f) {
        return f.destWheel;
    }

    public static List<String> getDestinations(OverseasWeddingThreddStepActivity f) {
        return f.destinations;
    }

    public static void setDestinations(OverseasWeddingThreddStepActivity f, List<String> destinations) {
        f.destinations = destinations;
    }

    /**
     * Unlike the other accessors, this one has side effects: it rebuilds the month wheel through
     * updateMonths and returns its result, which can be null.
     */
    public static List<String> getMonthsForYear(OverseasWeddingThreddStepActivity f, String year) {
        return f.updateMonths(year);
    }
}

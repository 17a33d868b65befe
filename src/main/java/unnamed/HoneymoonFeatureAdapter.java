/*
 * A fragment page where the user picks a destination, a month and a day on three wheels, ticks
 * feature tiles, and sends the choice as one summary string. createView finds the views, fills the
 * six fixed features and the date wheels, then requests destinations; DestinationHandler feeds the
 * reply to showDestinations. One shared click listener drives the page through the static
 * accessors, and the features' status flags and the two text views are the state that commit
 * reads. CommitHandler closes the wait dialog and reports the reply.
 */
package unnamed;

import com.torvara.android.widget.DxlWheelPlusView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.HoneyMoonIndexModel;
import com.torvara.android.model.honeymoon.HoneymoonFeatureModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Honeymoon "三步下单" page (opened from the honeymoon home): pick a destination, a travel month
 * and day, tick the wished features, and send it as a lead. The destinations are the honeymoon
 * products of the city; the feature cells are six fixed tiles. The listeners
 * (HoneymoonFeatureClickListener2 for the page, HoneymoonFeatureClickListener for a feature list)
 * reach the state through the static accessors below.
 */
public class HoneymoonFeatureAdapter extends BaseFragment {
    /**
     * Passed as the first argument of the lead request in commit.
     */
    public static final int ORDER_FROM = 65;

    public View overlayView;
    public View destLayout;
    public View dateLayout;
    public TextView dateText;
    public TextView destText;
    public DxlWheelPlusView destSpinner;
    public DxlWheelPlusView monthSpinner;
    public DxlWheelPlusView daySpinner;
    public LinearLayout featureContainer;
    /**
     * Matched to holders by index: features.get(i) is drawn on holders.get(i), and commit walks
     * both lists together.
     */
    public List<HoneymoonFeatureModel> features = new ArrayList<HoneymoonFeatureModel>();
    public List<FeatureHolder> holders = new ArrayList<FeatureHolder>();
    public List<String> destList = new ArrayList<String>();
    public List<String> monthList = new ArrayList<String>();
    /**
     * Set only through onDestSelected, which turns a null into "".
     */
    public String selectedDest = "";
    /**
     * Created when the fragment is built and shared by the commit button, both selector rows, the
     * OK button, the overlay and every feature icon.
     */
    public BaseClickListener clickListener = new HoneymoonFeatureClickListener2(this);

    /** One feature tile: icon, name and the tick. */
    public static class FeatureHolder {
        public ImageView icon;
        public TextView nameText;
        public CheckBox checkBox;
    }

    @Override
    public Object getStatisticsData() {
        return "P_MiYue_3Steps";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_hwhl_appoint_view, null);
        overlayView = root.findViewById(R.id.vi_parent_view);
        destLayout = root.findViewById(R.id.ll_dest_layout);
        dateLayout = root.findViewById(R.id.ll_date_layout);
        dateText = (TextView) root.findViewById(R.id.tv_travel_time);
        destText = (TextView) root.findViewById(R.id.tv_travel_place);
        destSpinner = (DxlWheelPlusView) root.findViewById(R.id.lv_honeymoon_dest);
        monthSpinner = (DxlWheelPlusView) root.findViewById(R.id.lv_honeymoon_date_year);
        daySpinner = (DxlWheelPlusView) root.findViewById(R.id.lv_honeymoon_date_month);
        featureContainer = (LinearLayout) root.findViewById(R.id.ll_honeymoon_feature);
        root.findViewById(R.id.tv_commit_data).setOnClickListener(clickListener);
        root.findViewById(R.id.rl_select_date).setOnClickListener(clickListener);
        root.findViewById(R.id.rl_select_dest).setOnClickListener(clickListener);
        root.findViewById(R.id.tv_honeymoon_ok).setOnClickListener(clickListener);
        overlayView.setOnClickListener(clickListener);
        destSpinner.setOffset(1);
        monthSpinner.setOffset(1);
        daySpinner.setOffset(1);
        // Order matters: initFeatures walks featureContainer and initDates fills the wheels, so
        // both must run after the findViewById calls above.
        initFeatures();
        initDates();
        loadDestinations();
        return root;
    }

    public final void initFeatures() {
        features.add(new HoneymoonFeatureModel(R.drawable.img_water, "水上平台", "", false, "水上平台"));
        features.add(new HoneymoonFeatureModel(R.drawable.img_grass, "草坪", "", false, "草坪"));
        features.add(new HoneymoonFeatureModel(R.drawable.img_proch, "露台", "", false, "露台"));
        features.add(new HoneymoonFeatureModel(R.drawable.img_church, "教堂", "", false, "教堂"));
        features.add(new HoneymoonFeatureModel(R.drawable.img_beach, "沙滩", "", false, "沙滩"));
        features.add(new HoneymoonFeatureModel(R.drawable.img_ship, "游艇", "", false, "游艇"));
        // The container holds rows of cells; every cell with an icon becomes a holder, in row order.
        for (int i = 0; i < featureContainer.getChildCount(); i++) {
            // Children that are not ViewGroups, such as dividers, are skipped, so only real rows
            // are searched for cells.
            View row = featureContainer.getChildAt(i);
            if (!(row instanceof ViewGroup)) {
                continue;
            }
            for (int j = 0; j < ((ViewGroup) row).getChildCount(); j++) {
                View cell = ((ViewGroup) row).getChildAt(j);
                // A cell without an iv_feature child gets no holder, so spacer cells do not shift
                // the tile indexes.
                if (cell.findViewById(R.id.iv_feature) == null) {
                    continue;
                }
                FeatureHolder holder = new FeatureHolder();
                holder.icon = (ImageView) cell.findViewById(R.id.iv_feature);
                holder.nameText = (TextView) cell.findViewById(R.id.tv_name);
                holder.checkBox = (CheckBox) cell.findViewById(R.id.cb_status);
                holders.add(holder);
            }
        }
        // Binds only as many tiles as there are both features and holders; with 6 features and 8
        // cells, the last two cells stay unbound.
        for (int i = 0; i < Math.min(features.size(), holders.size()); i++) {
            FeatureHolder holder = holders.get(i);
            holder.icon.setImageResource(features.get(i).getImgResId());
            // The tile index sits under the icon's own id, where the click listener reads it.
            holder.icon.setTag(holder.icon.getId(), i);
            holder.icon.setOnClickListener(clickListener);
            holder.nameText.setText(features.get(i).getName());
            // Every feature is built with status false, so all boxes start unticked.
            holder.checkBox.setChecked(features.get(i).isStatus());
        }
    }

    /** The next twelve months ("2026年5月") and the days of a month. */
    public final void initDates() {
        // The list starts at the current month and has exactly 12 entries.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            // Calendar.MONTH counts from zero, hence the +1: a MONTH of 11 prints as 12月, and the
            // add below then rolls YEAR forward by one.
            monthList.add(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
            calendar.add(Calendar.MONTH, 1);
        }
        monthSpinner.setItems(monthList);
        List<String> days = new ArrayList<String>();
        // The day wheel gets one fixed list of 31 entries, set once here.
        for (int d = 1; d <= 31; d++) {
            days.add(d + "日");
        }
        daySpinner.setItems(days);
    }

    /** Destinations: the honeymoon products of the city, as the honeymoon home lists them. */
    public final void loadDestinations() {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableForceNetwork();
        config.build();
        // The reply reaches DestinationHandler.onSuccess, which calls showDestinations on the main
        // page.
        new DetailLoader(config).load(new DestinationHandler(this));
    }

    public final void showDestinations(HoneymoonDetail detail) {
        // Cleared first, so a repeated reply replaces the names rather than appending to them.
        destList.clear();
        // Featured products come before related ones; because addNames skips duplicates, a name in
        // both lists keeps its featured position.
        addNames(detail.getFeatured());
        addNames(detail.getRelated());
        destSpinner.setItems(destList);
    }

    public final void addNames(List<HoneyMoonIndexModel> models) {
        if (models == null) {
            return;
        }
        for (HoneyMoonIndexModel model : models) {
            // Skips null models, empty names and names already listed: featured [A, B] then
            // related [B, C] gives A, B, C.
            if (model != null && !TextUtils.isEmpty(model.getName()) && !destList.contains(model.getName())) {
                destList.add(model.getName());
            }
        }
    }

    /** Sends "App三步下单 (destination_date_features)" as a honeymoon lead. */
    public final void commit() {
        StringBuilder features = new StringBuilder();
        // Bounded by both sizes, so only features that got a tile can count as ticked.
        for (int i = 0; i < holders.size() && i < this.features.size(); i++) {
            if (this.features.get(i).isStatus()) {
                // Ticked names are joined with "-": ticking 草坪 and 沙滩 gives "草坪-沙滩".
                if (features.length() > 0) {
                    features.append("-");
                }
                features.append(this.features.get(i).getName());
            }
        }
        // Destination and date come from the two text views, not from selectedDest. With
        // destination X, date Y and nothing ticked, the summary reads "App三步下单 (X_Y_)".
        String summary = "App三步下单 (" + destText.getText() + "_" + dateText.getText() + "_" + features + ")";
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableForceNetwork();
        config.build();
        // The dialog is closed by CommitHandler through dismissProgress, on both success and
        // failure.
        showWaitDialog("");
        new HttpRequest2(config).request(new CommitHandler(this), ORDER_FROM, "9", summary);
    }

    public List<HoneymoonFeatureModel> getFeatureList() {
        return features;
    }

    // Static accessors used by the page's click listener.
    public static View getDateLayout(HoneymoonFeatureAdapter f) {
        return f.dateLayout;
    }

    public static View getDestLayout(HoneymoonFeatureAdapter f) {
        return f.destLayout;
    }

    public static View getOverlayView(HoneymoonFeatureAdapter f) {
        return f.overlayView;
    }

    public static TextView getDestText(HoneymoonFeatureAdapter f) {
        return f.destText;
    }

    public static TextView getDateText(HoneymoonFeatureAdapter f) {
        return f.dateText;
    }

    public static void onDestSelected(HoneymoonFeatureAdapter f, String dest) {
        // Stores "" instead of null, so readers of selectedDest never see null.
        f.selectedDest = dest == null ? "" : dest;
    }

    public static String getSelectedDest(HoneymoonFeatureAdapter f) {
        return f.selectedDest;
    }

    public static List<String> getMonthList(HoneymoonFeatureAdapter f) {
        return f.monthList;
    }

    public static List<String> getDestList(HoneymoonFeatureAdapter f) {
        return f.destList;
    }

    public static DxlWheelPlusView getMonthSpinner(HoneymoonFeatureAdapter f) {
        return f.monthSpinner;
    }

    public static DxlWheelPlusView getDaySpinner(HoneymoonFeatureAdapter f) {
        return f.daySpinner;
    }

    public static DxlWheelPlusView getDestSpinner(HoneymoonFeatureAdapter f) {
        return f.destSpinner;
    }

    public static List<HoneymoonFeatureModel> getFeatures(HoneymoonFeatureAdapter f) {
        return f.features;
    }

    public static List<FeatureHolder> getHolders(HoneymoonFeatureAdapter f) {
        return f.holders;
    }

    /**
     * Entry point for the click listener's commit button; it only delegates to commit.
     */
    public static void commitCustomization(HoneymoonFeatureAdapter f) {
        f.commit();
    }

    /** Honeymoon home reply (shared honeymoon model): its products become the destinations. */
    public static class DestinationHandler extends BusinessHandler {
        public final HoneymoonFeatureAdapter page;

        public DestinationHandler(HoneymoonFeatureAdapter page) {
            super(page);
            this.page = page;
        }

        @Override
        public void onSuccess(Object result) {
            // Any other result type is ignored and the destination wheel keeps its current items.
            if (result instanceof HoneymoonDetail) {
                page.showDestinations((HoneymoonDetail) result);
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
        }
    }

    /** Lead reply: "1" thanks the user and closes the page, anything else shows the message. */
    public static class CommitHandler extends BusinessHandler {
        public final HoneymoonFeatureAdapter page;

        public CommitHandler(HoneymoonFeatureAdapter page) {
            super(page);
            this.page = page;
        }

        @Override
        public void onSuccess(Object result) {
            // Dismissed before any branch, so the wait dialog closes whatever the reply is.
            page.dismissProgress();
            // Only an OrderModel with code "1" thanks the user and closes the page. Any other
            // OrderModel shows the server's message, and a result of another type gets the generic
            // failure toast.
            if (result instanceof com.torvara.android.model.more.OrderModel
                    && "1".equals(((com.torvara.android.model.more.OrderModel) result).getCode())) {
                page.showToast("提交成功，顾问会尽快与您联系");
                page.finishActivity();
            } else if (result instanceof com.torvara.android.model.more.OrderModel) {
                page.showToast(((com.torvara.android.model.more.OrderModel) result).getMsg());
            } else {
                page.showToast("提交失败，请重试");
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            page.dismissProgress();
            page.showToast("提交失败，请重试");
        }
    }
}

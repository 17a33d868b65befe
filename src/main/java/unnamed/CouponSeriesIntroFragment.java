/*
 * Fragment for the series-introduction header of a wedding coupon detail screen. createView builds
 * the layout and immediately calls fillIntroItems, which reads the model, so setCouponDetail must
 * come before the view is created. fillIntroItems turns up to four non-empty text sections into
 * icon-topped cells and lays them out two per row across a top and a bottom row, with dividers
 * between them. A click on either row or on the info bar logs an event and opens the series detail
 * screen with seriesId.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingCouponDetailModel;
import com.torvara.android.view.wedding.WeddingCouponDetailIntroActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponSeriesIntroFragment extends BaseFragment implements View.OnClickListener {

    public LinearLayout topLayout;
    public LinearLayout bottomLayout;

    public WeddingCouponDetailModel couponDetail;

    /**
     * With this empty default, the detail screen gets an empty id if setSeriesId was never called.
     */
    public String seriesId = "";
    public View containerView;
    public View divider;

    public void setCouponDetail(WeddingCouponDetailModel model) {
        this.couponDetail = model;
    }

    public void setSeriesId(String id) {
        this.seriesId = id;
    }

    /**
     * Builds a 1 px wide, full-height grey vertical line placed between the two cells of a row.
     */
    public final View createDivider() {

        View view = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);

        view.setBackgroundColor(Color.parseColor("#e1e1e1"));
        return view;
    }

    /**
     * Builds one cell with width 0 and weight 1, so the cells of a row split its width equally.
     * The icon sits above the text, and the text is capped at three lines ending in an ellipsis.
     * An iconRes of -1 means no icon.
     */
    public final TextView createIntroView(String content, int iconRes) {

        TextView view = new TextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        // All spacing is given in dp and converted to pixels for the current screen density.
        view.setCompoundDrawablePadding(DisplayUtils.dpToPx(activity, 10));
        view.setLineSpacing(DisplayUtils.dpToPx(activity, 8), 1);
        params.rightMargin = DisplayUtils.dpToPx(activity, 10);
        params.leftMargin = DisplayUtils.dpToPx(activity, 10);

        if (iconRes != -1) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconRes), null, null);
        }

        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(14);
        view.setMaxLines(3);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(content);
        view.setPadding(0, DisplayUtils.dpToPx(activity, 15), 0, DisplayUtils.dpToPx(activity, 15));

        return view;
    }

    /**
     * Section order is fixed (service, shooting, dress, production), and empty or null sections
     * are skipped, so a list index is not tied to one section. The rows are not cleared first, so
     * a second call on the same view would append a second set of cells.
     */
    public final void fillIntroItems() {

        if (couponDetail != null) {
            containerView.setVisibility(View.VISIBLE);
            String introduce = couponDetail.getSeriesService();
            String shooting = couponDetail.getSeriesPhotoTake();
            String clothes = couponDetail.getSeriesDress();
            String production = couponDetail.getSeriesPhotoProduct();

            List<TextView> introViewList = new ArrayList<TextView>();
            if (!TextUtils.isEmpty(introduce) && introduce.split("\n").length > 0) {

                introViewList.add(createIntroView(introduce, R.drawable.icon_coupon_detail_team));
            }

            if (!TextUtils.isEmpty(shooting)) {

                introViewList.add(createIntroView(shooting, R.drawable.icon_coupon_detail_camera));
            }

            if (!TextUtils.isEmpty(clothes)) {

                introViewList.add(createIntroView(clothes, R.drawable.icon_coupon_detail_dress));
            }

            if (!TextUtils.isEmpty(production)) {

                introViewList.add(createIntroView(production, R.drawable.icon_coupon_detail_pic));
            }

            // The count picks the layout, and odd counts get a 查看更多 placeholder so each shown row
            // has two cells. For example, three sections put two cells in the top row, and the
            // third plus the placeholder in the bottom row.
            int size = introViewList.size();

            switch (size) {
                case 1:
                    // With one or two sections only the top row is used and the bottom row is
                    // hidden.
                    bottomLayout.setVisibility(View.GONE);
                    topLayout.addView(introViewList.get(0));
                    topLayout.addView(createDivider());
                    topLayout.addView(createIntroView("查看更多" + "\n" + "……", R.drawable.icon_coupon_more));
                    break;
                case 2:
                    bottomLayout.setVisibility(View.GONE);
                    topLayout.addView(introViewList.get(0));
                    topLayout.addView(createDivider());
                    topLayout.addView(introViewList.get(1));
                    break;
                case 3:
                    topLayout.addView(introViewList.get(0));
                    topLayout.addView(createDivider());
                    topLayout.addView(introViewList.get(1));

                    bottomLayout.addView(introViewList.get(2));
                    bottomLayout.addView(createDivider());
                    bottomLayout.addView(createIntroView("查看更多" + "\n" + "……", R.drawable.icon_coupon_more));
                    break;
                case 4:
                    topLayout.addView(introViewList.get(0));
                    topLayout.addView(createDivider());
                    topLayout.addView(introViewList.get(1));

                    bottomLayout.addView(introViewList.get(2));
                    bottomLayout.addView(createDivider());
                    bottomLayout.addView(introViewList.get(3));
                    break;
                // With no sections the whole container is hidden; the case then falls through to
                // default, which does nothing more.
                case 0:
                    containerView.setVisibility(View.GONE);
                default:
                    break;
            }

        } else {
            // Without a model the header is hidden entirely.
            containerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // any container.
        View contentView = inflater.inflate(R.layout.include_coupon_detail_header_introduce_layout, null);

        topLayout = (LinearLayout) contentView.findViewById(R.id.coupon_detail_series_intro_top_layout);
        bottomLayout = (LinearLayout) contentView.findViewById(R.id.coupon_detail_series_intro_bottom_layout);
        containerView = contentView.findViewById(R.id.coupon_detail_series_intro_layout);
        divider = contentView.findViewById(R.id.coupon_detail_series_intro_divide);

        contentView.findViewById(R.id.coupon_detail_series_intro_dxlInfoBar).setOnClickListener(this);

        // Both rows and the info bar share this fragment's onClick, so any of them opens the same
        // detail screen.
        bottomLayout.setOnClickListener(this);
        topLayout.setOnClickListener(this);

        fillIntroItems();
        return contentView;
    }

    @Override
    public void onClick(View v) {

        AnalyticsHelper.logEvent(activity, "婚纱摄影特惠套系底板页", "SheYingDetailTHTX_TXXQ", "套系详情");
        Intent intent = new Intent(activity, WeddingCouponDetailIntroActivity.class);
        // The detail screen reads the series id under the key series_id_key.
        intent.putExtra("series_id_key", seriesId);
        jumpActivity(intent);
    }

    @Override
    public Object getStatisticsData() {
        // The class name is returned as the fragment's statistics identifier.
        return "WeddingCouponSeriesIntroFragment";
    }
}

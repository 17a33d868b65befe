/*
 * Builds the coupon detail screen in code, with no layout file: a title bar with a back button
 * sits above a padded scrolling column of text lines. createView reads every value from the
 * fragment arguments and passes each to addLine. addLine drops empty values, so a coupon without a
 * password or notes simply shows fewer lines. getStatisticsData reports the fragment's name as its
 * statistics tag.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvara.android.widget.DxlTitleView;

/**
 * Detail of one of my coupons (from the coupon list): name, vendor, value, the code and password
 * to show in the store, validity and the usage notes. Everything comes in the arguments.
 */
public class CouponDetailFragment extends BaseFragment {

    @Override
    public Object getStatisticsData() {
        return "CouponDetailFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, an empty Bundle is used, so every getString returns null and only the
        // title bar is shown.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        DxlTitleView titleView = new DxlTitleView(activity, null);
        titleView.setTitle("优惠券详情");
        titleView.showLeftBackBtn(true);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scroll = new ScrollView(activity);
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dpToPx(activity, 15);
        body.setPadding(padding, padding, padding, padding);
        scroll.addView(body);
        // A height of 0 with weight 1 lets the scroll view take all the height left under the
        // title bar.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The name has no label and a larger 18sp size, so it reads as the heading. The price is
        // pink-red, the code and password share the name's dark grey, and the other lines are a
        // lighter grey.
        addLine(body, null, args.getString("name"), 18, Color.rgb(51, 51, 51));
        addLine(body, "商家：", args.getString("coupon_biz_name"), 14, Color.rgb(102, 102, 102));
        addLine(body, "面值：", args.getString("price"), 14, Color.parseColor("#ff3366"));
        addLine(body, "券码：", args.getString("coupon_code"), 14, Color.rgb(51, 51, 51));
        addLine(body, "密码：", args.getString("coupon_pwd"), 14, Color.rgb(51, 51, 51));
        addLine(body, "有效期至：", args.getString("date_to"), 14, Color.rgb(102, 102, 102));
        addLine(body, "使用说明：", args.getString("comment"), 14, Color.rgb(102, 102, 102));
        return root;
    }

    /** A line is left out when its value is empty. */
    public final void addLine(LinearLayout body, String label, String value, int textSizeSp, int color) {
        // Null or "" values return before any view is made. A null label shows the value alone;
        // otherwise the label is prefixed, e.g. "券码：" and "A123" give "券码：A123".
        if (TextUtils.isEmpty(value)) {
            return;
        }
        TextView text = new TextView(activity);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        text.setTextColor(color);
        text.setText(label == null ? value : label + value);
        // Selectable so that the code and password can be copied from the screen.
        text.setTextIsSelectable(true);
        text.setPadding(0, DisplayUtils.dpToPx(activity, 6), 0, DisplayUtils.dpToPx(activity, 6));
        body.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

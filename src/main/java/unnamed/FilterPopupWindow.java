/*
 * A full-width drop-down filter panel with up to three groups: a grid of tags, a price range
 * slider whose labels come from numbers in the price tags, and a second tag grid. Each setup
 * method fills its group or hides it, and records a default selection. The reset button restores
 * those defaults and clears the price choice. Submit hands the grids' current selections and the
 * price list to the confirm listener, then closes the window. The context must be a BaseActivity,
 * because the grid adapters are built with it cast.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlGridView;
import com.torvara.android.widget.DxlSliderRangeBarThreeStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Assigned after the view is inflated; the grid setups cast it to BaseActivity.
     */
    public Context context;

    public View contentView;

    /**
     * Filled from adapterOne on reset or submit; if adapterOne was never built it stays null and
     * submit passes null to the listener.
     */
    public ArrayList<SearchTag> selectedFirst;

    /**
     * Starts empty; reset clears it and the static setter can replace it.
     */
    public ArrayList<SearchTag> selectedPrices = new ArrayList<SearchTag>();

    public ArrayList<SearchTag> selectedSecond;

    public GridFilterAdapter adapterOne;

    public GridFilterAdapter adapterTwo;

    public FilterConfirmListener listener;
    /**
     * Recorded by the group setups even when a group is hidden, and put back as the only selection
     * on reset.
     */
    public SearchTag defaultFirst;
    public SearchTag defaultSecond;

    public FilterPopupWindow(Context context) {

        // With a null parent the root's own layout params are not applied; the window size is set
        // below instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.wedding_filter_pop_layout, null);

        setContentView(contentView);
        contentView.findViewById(R.id.tv_replay).setOnClickListener(this);
        contentView.findViewById(R.id.tv_submit).setOnClickListener(this);
        setFocusable(true);
        // Together with focusable, outside touches dismiss the window.
        setOutsideTouchable(true);
        update();
        this.context = context;
        // A transparent background is set because PopupWindow needs a background before outside
        // touches dismiss it on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.filter_popwin_anim_style);
    }

    /**
     * Static setter that returns the list it stored, so a caller can assign and use it in one
     * expression.
     */
    public static ArrayList setSelectedPrices(FilterPopupWindow window, ArrayList selectedPrices) {
        window.selectedPrices = selectedPrices;
        return selectedPrices;
    }

    public static ArrayList getPriceTags(FilterPopupWindow window) {
        return window.priceTags;
    }

    public void setupGroupOne(String tipsTitle, ArrayList<SearchTag> filters, SearchTag currentSelectedOne, boolean isShow) {
        // Stored before the visibility check, so reset has a default even for a hidden group.
        defaultFirst = currentSelectedOne;
        LinearLayout llModel1 = (LinearLayout) contentView.findViewById(R.id.ll_model1);
        if (!isShow) {

            // INVISIBLE keeps the group's space in the layout, unlike GONE.
            llModel1.setVisibility(View.INVISIBLE);
            return;
        }

        llModel1.setVisibility(View.VISIBLE);
        TextView tv_model1 = (TextView) contentView.findViewById(R.id.tv_model1);
        DxlGridView gv_model1 = (DxlGridView) contentView.findViewById(R.id.gv_model1);

        tv_model1.setText(tipsTitle);

        if ((!filters.isEmpty()) && adapterOne == null) {

            adapterOne = new GridFilterAdapter((BaseActivity) context, filters);
        }

        ArrayList<SearchTag> selectedTag = new ArrayList<SearchTag>();
        // The selection holds exactly one entry, the given default; a null default is added as a
        // null entry.
        selectedTag.add(currentSelectedOne);
        // If the first call passes an empty filter list, adapterOne is still null here and no
        // selection is set.
        if (adapterOne != null) {
            adapterOne.setSelected(selectedTag);
        }

        // With no adapter, setAdapter(null) leaves the grid empty.
        gv_model1.setAdapter(adapterOne);

    }

    /**
     * Set by setupPriceGroup even when the group is hidden; buildPriceLabels reads it.
     */
    public ArrayList<SearchTag> priceTags;
    /**
     * Stays null until the price group is shown, which is why reset checks it.
     */
    public DxlSliderRangeBarThreeStep priceSlider;

    public void setupPriceGroup(String tipsTitle, ArrayList<SearchTag> priceTags, boolean isShow) {
        this.priceTags = priceTags;

        LinearLayout llModel2 = (LinearLayout) contentView.findViewById(R.id.ll_model2);

        if (!isShow) {
            llModel2.setVisibility(View.INVISIBLE);
            return;
        }
        TextView tv_model2 = (TextView) contentView.findViewById(R.id.tv_model2);
        tv_model2.setText(tipsTitle);
        llModel2.setVisibility(View.VISIBLE);
        priceSlider = (DxlSliderRangeBarThreeStep) contentView.findViewById(R.id.filter_price_sliderrangebar);
        List<String> priceLabels = buildPriceLabels();
        // 滑动条头尾都有文字
        priceLabels.add(0, "￥0");
        // Example: labels 1000 and 3000 with the sign become sign-0, sign-1000, sign-3000, and
        // then sign-3000+ is appended.
        priceLabels.add(priceLabels.get(priceLabels.size() - 1) + "+");
        // Drops the old last label, which the plus label replaces, giving sign-0, sign-1000,
        // sign-3000+. With no price numbers the list goes from sign-0 to just sign-0+.
        priceLabels.remove(priceLabels.size() - 2);
        priceSlider.setLabels(priceLabels.toArray(new String[priceLabels.size()]));

        priceSlider.setOnSliderRangeBarChangeListener(new PriceSliderListener(this));
    }

    public void setupGroupThree(String tipsTitle, ArrayList<SearchTag> filters, SearchTag currentSelectedOne, boolean isShow) {
        // Stored before the visibility check, as with defaultFirst.
        this.defaultSecond = currentSelectedOne;
        LinearLayout llModel3 = (LinearLayout) contentView.findViewById(R.id.ll_model3);
        if (!isShow) {
            llModel3.setVisibility(View.INVISIBLE);
            return;
        }

        llModel3.setVisibility(View.VISIBLE);
        TextView tv_model3 = (TextView) contentView.findViewById(R.id.tv_model3);
        DxlGridView gv_model3 = (DxlGridView) contentView.findViewById(R.id.gv_model3);

        tv_model3.setText(tipsTitle);

        // Built only once, as with adapterOne, so an empty first list leaves adapterTwo null and
        // no selection is set.
        if ((!filters.isEmpty()) && adapterTwo == null) {

            adapterTwo = new GridFilterAdapter((BaseActivity) context, filters);
        }
        ArrayList<SearchTag> selectedTag = new ArrayList<SearchTag>();
        selectedTag.add(currentSelectedOne);
        if (adapterTwo != null) {
            adapterTwo.setSelected(selectedTag);
        }
        gv_model3.setAdapter(adapterTwo);

    }

    public void setOnConfirmListener(FilterConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset: empties the price choice and slider, then puts each built grid back to its
            // single default selection.
            case R.id.tv_replay:

                if (selectedPrices != null) {
                    selectedPrices.clear();
                    if (priceSlider != null)
                        priceSlider.reset();

                }
                if (adapterOne != null) {
                    selectedFirst = adapterOne.getSelected();
                    // The list that getSelected returns is cleared in place and refilled, then the
                    // grid is told to redraw.
                    selectedFirst.clear();
                    selectedFirst.add(defaultFirst);
                    adapterOne.notifyDataSetChanged();
                }
                if (adapterTwo != null) {
                    selectedSecond = adapterTwo.getSelected();
                    selectedSecond.clear();
                    selectedSecond.add(defaultSecond);
                    adapterTwo.notifyDataSetChanged();
                }
                break;
            // Submit: rereads both grid selections, passes them with the price list to the
            // listener, and dismisses even when no listener is set.
            case R.id.tv_submit:
                if (listener != null) {
                    if (adapterTwo != null) {
                        selectedSecond = adapterTwo.getSelected();
                    }
                    if (adapterOne != null) {
                        selectedFirst = adapterOne.getSelected();
                    }

                    // The order is first grid, prices, second grid.
                    listener.onConfirm(selectedFirst, selectedPrices, selectedSecond);
                }
                FilterPopupWindow.this.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Copies tags from start to end inclusive into a new list, and when end is the last index it
     * is raised to the size. Example: five tags, start 2 and end 4 give end 5, so indexes 2 to 4
     * are copied, get(5) throws, and the catch returns those three tags.
     */
    public static ArrayList<SearchTag> subList(int start, int end, ArrayList<SearchTag> tags) {
        ArrayList<SearchTag> result = new ArrayList<SearchTag>();
        try {
            if (end == tags.size() - 1) {
                end = tags.size();
            }
            for (int i = start; i <= end; i++) {
                result.add(tags.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Collects the distinct digit runs from every price tag's url, skipping 0, sorts them with
     * HashOrderComparator2 and puts the currency sign in front of each.
     */
    public final List<String> buildPriceLabels() {
        List<String> priceList = new ArrayList<String>();
        try {
            for (SearchTag string_price : priceTags) {
                // \d* also matches empty strings between non-digits, which the check below skips.
                // Example: a url holding 1000-3000 yields 1000 and 3000.
                Matcher m = Pattern.compile("\\d*").matcher(string_price.getUrl());
                while (m.find()) {
                    if (!"".equals(m.group()) && !"0".equals(m.group())) {
                        if (!priceList.contains(m.group())) {
                            priceList.add(m.group());
                        }
                    }
                }
            }

            Collections.sort(priceList, new HashOrderComparator2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each entry is replaced at its own index, so the sorted order is kept: 1000 becomes the
        // sign followed by 1000.
        for (int i = 0; i < priceList.size(); i++) {
            String item = "￥" + priceList.get(i);
            priceList.remove(i);
            priceList.add(i, item);
        }

        return priceList;
    }

    public interface FilterConfirmListener {

        public void onConfirm(ArrayList<SearchTag> first, ArrayList<SearchTag> second, ArrayList<SearchTag> third);
    }
}

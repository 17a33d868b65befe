/*
 * Options picker built from a configuration object. The constructor copies every setting from the
 * nested builder into its own fields and then builds the view. initView inflates either the stock
 * top bar (submit, cancel and title) or a caller-supplied layout that is handed to a custom-view
 * callback. It then wraps the options container in a WheelPickerHost configured with three labels,
 * three cyclic flags and three selected indices. Items arrive later through setItems, which
 * reapplies the stored selection. Submit reports the current wheel positions to the select
 * listener and dismisses; cancel only dismisses.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

public class CityPicker<T> extends ViewController implements View.OnClickListener {
    /**
     * Passed straight to the wheel host in initView; this class never calls it.
     */
    public WheelView.b itemSelectedListener;
    public TextView titleView;
    public Button tvCancel;
    public Button submitButton;
    /**
     * The constructor overwrites this initial 1.6 with the builder's value, which also defaults to
     * 1.6.
     */
    public float lineSpacingMultiplier = 1.6f;
    public int layoutRes;
    /**
     * Wheel indices that refreshSelection pushes to the picker; after construction only option1
     * can be changed, through setSelectedOption.
     */
    public int selectedOption1;
    public int selectedOption2;
    public int selectedOption3;
    /**
     * For these color fields 0 means unset, and initView substitutes the matching ViewController
     * default: backgroundColor becomes defaultBackgroundColor, topBarColor becomes
     * defaultTopBarColor, and so on. dividerColor and centerTextColor are passed on unchanged,
     * including 0.
     */
    public int backgroundColor;
    public int topBarColor;
    public int submitColor;
    public int submitTextSize;
    public int titleColor;
    public int titleTextSize;
    public int cancelColor;
    public int itemTextSize;
    public int dividerColor;
    public int dividerType;
    public int centerTextColor;
    public String cancelText;
    public String submitText;
    public String titleText;
    /**
     * Only read by isDialog.
     */
    public boolean dialog;
    /**
     * When non-null, initView skips the stock top-bar wiring and hands the inflated layout to this
     * callback.
     */
    public CustomViewCallback customView;
    /**
     * Created in initView. onSubmit and setItems use it without a null check, so they depend on
     * initView having run, which the constructor guarantees.
     */
    public WheelPickerHost<T> optionsPicker;
    public CityPicker.PickerListener onOptionsSelectListener;
    /**
     * Global cyclic flag given to the WheelPickerHost constructor; the three per-wheel flags are
     * applied separately afterwards.
     */
    public boolean cyclic;
    public boolean cyclicOption1;
    public boolean cyclicOption2;
    public boolean cyclicOption3;
    public boolean centerLabel;
    public String label1;
    public String label2;
    public String label3;
    public Typeface typeface;

    /**
     * Every builder value is copied before initView runs, because initView reads these fields.
     * Building the view earlier would use the zero and null field defaults instead.
     */
    public CityPicker(CityPickerListener pickerBuilder) {
        super(CityPickerListener.getContext(pickerBuilder));
        this.onOptionsSelectListener = CityPickerListener.getOptionsSelectListener(pickerBuilder);
        this.submitText = CityPickerListener.getSubmitText(pickerBuilder);
        this.cancelText = CityPickerListener.getCancelText(pickerBuilder);
        this.titleText = CityPickerListener.getTitleText(pickerBuilder);
        this.submitColor = CityPickerListener.getSubmitColor(pickerBuilder);
        this.cancelColor = CityPickerListener.getCancelColor(pickerBuilder);
        this.titleColor = CityPickerListener.getTitleColor(pickerBuilder);
        this.topBarColor = CityPickerListener.getTopBarColor(pickerBuilder);
        this.backgroundColor = CityPickerListener.getBackgroundColor(pickerBuilder);
        this.submitTextSize = CityPickerListener.getSubmitTextSize(pickerBuilder);
        this.titleTextSize = CityPickerListener.getTitleTextSize(pickerBuilder);
        this.itemTextSize = CityPickerListener.getItemTextSize(pickerBuilder);
        this.cyclicOption1 = CityPickerListener.getCyclicOption1(pickerBuilder);
        this.cyclicOption2 = CityPickerListener.getCyclicOption2(pickerBuilder);
        this.cyclicOption3 = CityPickerListener.getCyclicOption3(pickerBuilder);
        this.centerLabel = CityPickerListener.isCenterLabel(pickerBuilder);
        this.cyclic = CityPickerListener.isCyclic(pickerBuilder);
        this.label1 = CityPickerListener.getLabel1(pickerBuilder);
        this.label2 = CityPickerListener.getLabel2(pickerBuilder);
        this.label3 = CityPickerListener.getLabel3(pickerBuilder);
        this.typeface = CityPickerListener.getTypeface(pickerBuilder);
        this.selectedOption1 = CityPickerListener.getSelectedOption1(pickerBuilder);
        this.selectedOption2 = CityPickerListener.getSelectedOption2(pickerBuilder);
        this.selectedOption3 = CityPickerListener.getSelectedOption3(pickerBuilder);
        this.dividerColor = CityPickerListener.getDividerColor(pickerBuilder);
        this.dividerType = CityPickerListener.getDividerType(pickerBuilder);
        this.centerTextColor = CityPickerListener.getCenterTextColor(pickerBuilder);
        this.lineSpacingMultiplier = CityPickerListener.getLineSpacingMultiplier(pickerBuilder);
        this.customView = CityPickerListener.getCustomView(pickerBuilder);
        this.layoutRes = CityPickerListener.getLayoutRes(pickerBuilder);
        this.dialog = CityPickerListener.isDialog(pickerBuilder);
        this.itemSelectedListener = CityPickerListener.getItemSelectedListener(pickerBuilder);
        this.initView(CityPickerListener.getContext(pickerBuilder));
    }

    /**
     * The ViewController setup steps run before inflating so that container exists for the inflate
     * call. Both branches need a view with id optionspicker in the layout. The stock branch also
     * needs tvTitle, btnSubmit, btnCancel and rv_topbar, because each lookup result is cast and
     * used without a null check.
     */
    public final void initView(Context context) {
        this.setTitleVisible(this.centerLabel);
        this.initViews();
        this.initAnim();
        this.initEvents();
        if (this.customView == null) {
            LayoutInflater.from(context).inflate(this.layoutRes, this.container);
            this.titleView = (TextView) this.findView(PickerIds.tvTitle);
            this.submitButton = (Button) this.findView(PickerIds.btnSubmit);
            this.tvCancel = (Button) this.findView(PickerIds.btnCancel);
            // onClick switches on these tags: "cancel" dismisses, and anything else submits.
            this.submitButton.setTag("submit");
            this.tvCancel.setTag("cancel");
            this.submitButton.setOnClickListener(this);
            this.tvCancel.setOnClickListener(this);
            // A null or empty text falls back to the string resources for the two buttons and to
            // an empty string for the title.
            this.submitButton.setText(TextUtils.isEmpty(this.submitText) ? context.getResources().getString(PickerViewIds.pickerview_submit) : this.submitText);
            this.tvCancel.setText(TextUtils.isEmpty(this.cancelText) ? context.getResources().getString(PickerViewIds.pickerview_cancel) : this.cancelText);
            this.titleView.setText(TextUtils.isEmpty(this.titleText) ? "" : this.titleText);
            // With the builder default submitColor of 0 this picks defaultButtonColor; any
            // non-zero value is used as given.
            this.submitButton.setTextColor(this.submitColor == 0 ? this.defaultButtonColor : this.submitColor);
            this.tvCancel.setTextColor(this.cancelColor == 0 ? this.defaultButtonColor : this.cancelColor);
            this.titleView.setTextColor(this.titleColor == 0 ? this.defaultTitleColor : this.titleColor);
            RelativeLayout rv_top_bar = (RelativeLayout) this.findView(PickerIds.rv_topbar);
            rv_top_bar.setBackgroundColor(this.topBarColor == 0 ? this.defaultTopBarColor : this.topBarColor);
            this.submitButton.setTextSize(this.submitTextSize);
            this.tvCancel.setTextSize(this.submitTextSize);
            this.titleView.setTextSize(this.titleTextSize);
            this.titleView.setText(this.titleText);
        } else {
            // With a custom view the callback wires its own controls, so titleView, submitButton
            // and tvCancel stay null.
            View customerLayout = LayoutInflater.from(context).inflate(this.layoutRes, this.container);
            this.customView.onViewInflated(customerLayout);
        }

        // The container lookup comes after both branches because either layout must provide it.
        LinearLayout optionspickerView = (LinearLayout) this.findView(PickerIds.optionspicker);
        optionspickerView.setBackgroundColor(this.backgroundColor == 0 ? this.defaultBackgroundColor : this.backgroundColor);
        // The host wraps the options container; the settings that follow configure its wheels.
        this.optionsPicker = new WheelPickerHost<>(optionspickerView, this.cyclic);
        this.optionsPicker.setItemTextSize(this.itemTextSize);
        this.optionsPicker.setLabels(this.label1, this.label2, this.label3);
        this.optionsPicker.setCyclicOptions(this.cyclicOption1, this.cyclicOption2, this.cyclicOption3);
        this.optionsPicker.setTypeface(this.typeface);
        this.setCenterLabelVisible(this.centerLabel);
        // titleView is null when a custom view was used.
        if (this.titleView != null) {
            this.titleView.setText(this.titleText);
        }

        this.optionsPicker.setCenterTextColor(this.centerTextColor);
        this.optionsPicker.setItemSelectedListener(this.itemSelectedListener);
        this.optionsPicker.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        this.optionsPicker.setDividerType(this.dividerType);
        this.optionsPicker.setDividerColor(this.dividerColor);
    }

    /**
     * Replaces only the first wheel's index; the second and third keep their builder values.
     */
    public void setSelectedOption(int option1) {
        this.selectedOption1 = option1;
        this.refreshSelection();
    }

    @Override
    public boolean isDialog() {
        return this.dialog;
    }

    /**
     * Pushes all three stored indices together and does nothing if the host has not been created
     * yet.
     */
    public final void refreshSelection() {
        if (this.optionsPicker != null) {
            this.optionsPicker.setSelectedItems(this.selectedOption1, this.selectedOption2, this.selectedOption3);
        }

    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            this.dismiss();
        } else {
            this.onSubmit(v);
        }

    }

    /**
     * Indices come from the wheels' current positions, not from the selectedOption fields, so the
     * listener sees where the user scrolled. The returned array is indexed up to 2. The picker is
     * dismissed even when no listener is set.
     */
    public void onSubmit(View v) {
        if (this.onOptionsSelectListener != null) {
            int[] optionsCurrentItems = this.optionsPicker.getCurrentItems();
            this.onOptionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], v);
        }

        this.dismiss();
    }

    /**
     * Single-level data, so the second and third lists are passed as null. The stored selection is
     * reapplied after the new items are in place.
     */
    public void setItems(List<T> options1Items) {
        this.optionsPicker.setItems(options1Items, null, null);
        this.refreshSelection();
    }

    /**
     * Two-level data, so only the third list is null. The stored selection is reapplied as in the
     * one-list overload.
     */
    public void setItems(List<T> options1Items, List<List<T>> options2Items) {
        this.optionsPicker.setItems(options1Items, options2Items, null);
        this.refreshSelection();
    }

    public interface PickerListener {
        /**
         * Receives the three wheel indices at submit time plus the clicked view.
         */
        void onOptionsSelect(int option1, int option2, int option3, View view);
    }

    /**
     * Configuration holder passed to the CityPicker constructor. The fields are public and set
     * directly, or through the three chainable setters. The static accessors take the builder as
     * an argument and are what the constructor uses to read each field.
     */
    public static class CityPickerListener {
        public Context context;
        public WheelView.b itemSelectedListener;
        public PickerListener onOptionsSelectListener;
        public int layoutRes;
        public int selectedOption1;
        public int selectedOption2;
        public int selectedOption3;
        public int backgroundColor;
        public int topBarColor;
        public int submitColor;
        public int submitTextSize;
        public int titleColor;
        public int titleTextSize;
        public int cancelColor;
        public int itemTextSize;
        public int dividerColor;
        public int dividerType;
        public int centerTextColor;
        public boolean isDialog;
        public CustomViewCallback customView;
        public String cancelText;
        public String submitText;
        public String titleText;
        public float lineSpacingMultiplier;
        public boolean cyclic;
        public boolean cyclicOption1;
        public boolean cyclicOption2;
        public boolean cyclicOption3;
        public boolean centerLabel;
        public String label1;
        public String label2;
        public String label3;
        public Typeface typeface;

        /**
         * Defaults are the stock options layout, size 17 for buttons, 18 for title and items,
         * centerLabel and cyclic on, and line spacing 1.6. Every other int, colors and selected
         * indices included, starts at 0, so colors fall back to CityPicker defaults and all wheels
         * start at index 0.
         */
        public CityPickerListener(Context context, PickerListener listener) {
            this.layoutRes = PickerViewLayoutIds.pickerview_options;
            this.submitTextSize = 17;
            this.titleTextSize = 18;
            this.itemTextSize = 18;
            this.centerLabel = true;
            this.cyclic = true;
            this.lineSpacingMultiplier = 1.6F;
            this.context = context;
            this.onOptionsSelectListener = listener;
        }

        public static WheelView.b getItemSelectedListener(CityPickerListener b) {
            return b.itemSelectedListener;
        }

        public static String getTitleText(CityPickerListener b) {
            return b.titleText;
        }

        public static int getSelectedOption2(CityPickerListener b) {
            return b.selectedOption2;
        }

        public static int getSelectedOption3(CityPickerListener b) {
            return b.selectedOption3;
        }

        public static int getSelectedOption1(CityPickerListener b) {
            return b.selectedOption1;
        }

        public static int getSubmitColor(CityPickerListener b) {
            return b.submitColor;
        }

        public static int getCancelColor(CityPickerListener b) {
            return b.cancelColor;
        }

        public static int getTitleColor(CityPickerListener b) {
            return b.titleColor;
        }

        public static int getBackgroundColor(CityPickerListener b) {
            return b.backgroundColor;
        }

        public static int getTopBarColor(CityPickerListener b) {
            return b.topBarColor;
        }

        public static int getSubmitTextSize(CityPickerListener b) {
            return b.submitTextSize;
        }

        public static int getTitleTextSize(CityPickerListener b) {
            return b.titleTextSize;
        }

        public static int getItemTextSize(CityPickerListener b) {
            return b.itemTextSize;
        }

        public static boolean getCyclicOption1(CityPickerListener b) {
            return b.cyclicOption1;
        }

        public static boolean getCyclicOption2(CityPickerListener b) {
            return b.cyclicOption2;
        }

        public static boolean getCyclicOption3(CityPickerListener b) {
            return b.cyclicOption3;
        }

        public static boolean isCenterLabel(CityPickerListener b) {
            return b.centerLabel;
        }

        public static boolean isCyclic(CityPickerListener b) {
            return b.cyclic;
        }

        public static String getLabel1(CityPickerListener b) {
            return b.label1;
        }

        public static String getLabel2(CityPickerListener b) {
            return b.label2;
        }

        public static String getSubmitText(CityPickerListener b) {
            return b.submitText;
        }

        public static String getLabel3(CityPickerListener b) {
            return b.label3;
        }

        public static Typeface getTypeface(CityPickerListener b) {
            return b.typeface;
        }

        public static int getDividerType(CityPickerListener b) {
            return b.dividerType;
        }

        public static int getDividerColor(CityPickerListener b) {
            return b.dividerColor;
        }

        public static int getCenterTextColor(CityPickerListener b) {
            return b.centerTextColor;
        }

        public static float getLineSpacingMultiplier(CityPickerListener b) {
            return b.lineSpacingMultiplier;
        }

        public static CustomViewCallback getCustomView(CityPickerListener b) {
            return b.customView;
        }

        public static String getCancelText(CityPickerListener b) {
            return b.cancelText;
        }

        public static PickerListener getOptionsSelectListener(CityPickerListener b) {
            return b.onOptionsSelectListener;
        }

        public static Context getContext(CityPickerListener b) {
            return b.context;
        }

        public static int getLayoutRes(CityPickerListener b) {
            return b.layoutRes;
        }

        public static boolean isDialog(CityPickerListener b) {
            return b.isDialog;
        }

        /**
         * Returns this so calls can be chained before the builder is handed to the CityPicker
         * constructor.
         */
        public CityPicker.CityPickerListener setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public CityPicker.CityPickerListener setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public CityPicker.CityPickerListener setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }
    }
}

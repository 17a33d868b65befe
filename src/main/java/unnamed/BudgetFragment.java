/*
 * Screen for a wedding budget calculator: a price field and a table-count field feed a calculate
 * button that stays disabled until both hold non-blank text. The click listener and text watcher
 * are built with this fragment and attached to the views in createView. The static pass-throughs
 * let code holding only a fragment reference read the inputs, unit view and activity, refresh the
 * button state or send a budget remark. sendBudgetRemark reports a total over HTTP only while a
 * copywriter switch equals "1".
 */
package unnamed;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;

import org.json.JSONObject;

public class BudgetFragment extends BaseFragment {

    public EditText priceInput;

    public EditText tablesInput;

    public Button calculateButton;

    public TextView priceUnitView;

    /**
     * Both helpers are created at construction, before any view exists, and are attached only in
     * createView.
     */
    public View.OnClickListener clickListener = new BudgetSubmitClickListener(this);

    public TextWatcher inputWatcher = new BudgetInputWatcher(this);

    public static EditText getPriceInput(BudgetFragment fragment) {
        return fragment.priceInput;
    }

    public static EditText getTablesInput(BudgetFragment fragment) {
        return fragment.tablesInput;
    }

    public static BaseActivity getBaseActivity(BudgetFragment fragment) {
        return fragment.activity;
    }

    public static TextView getPriceUnitView(BudgetFragment fragment) {
        return fragment.priceUnitView;
    }

    public static void refreshButtonState(BudgetFragment fragment) {
        fragment.checkInputs();
    }

    public static void sendRemark(BudgetFragment fragment, int total) {
        fragment.sendBudgetRemark(total);
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_Helper_YuSuan);
    }

    // 配置开启时上报本次计算的预算
    public final void sendBudgetRemark(int total) {
        // The switch is read on every call, so changing it takes effect without rebuilding the
        // fragment; any value other than "1", null included, sends nothing.
        String config = ((MoreDataHolder) ClassRegistry.forCode("61")).getCopywriterContent("Order_Tools_YuSuan");
        if ("1".equals(config)) {
            JSONObject json = new JSONObject();
            String remark = "";
            try {
                // For a total of 50000 the remark becomes JSON text with key "remark" and value
                // "App结婚预算50000".
                json.put("remark", "App结婚预算" + total);
                remark = json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // 备注生成失败时以空备注发送
                HttpRequest2 mHttpRequest = new HttpRequest2();
                mHttpRequest.sendRequest(new ReviewHandler(this, activity),
                        53, "1", remark);
            }
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.budget_layout, null);
        calculateButton = ((Button) v.findViewById(R.id.btn_alculate));
        calculateButton.setOnClickListener(this.clickListener);
        priceInput = ((EditText) v.findViewById(R.id.edt_price));
        tablesInput = ((EditText) v.findViewById(R.id.edt_tables));
        // Price input is capped at 6 characters and table count at 3; setFilters replaces any
        // filters declared in the layout.
        priceInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        tablesInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        priceInput.addTextChangedListener(this.inputWatcher);
        tablesInput.addTextChangedListener(this.inputWatcher);
        priceUnitView = ((TextView) v.findViewById(R.id.budget_price_unit));

        // Runs once after wiring so the button starts disabled while either field is empty.
        checkInputs();
        return v;
    }

    /**
     * Whitespace-only text counts as empty; createView must have run first, because the fields and
     * button are null until then.
     */
    public final void checkInputs() {
        if ("".equals(this.priceInput.getText().toString().trim())
                || "".equals(this.tablesInput.getText().toString().trim()))
            this.calculateButton.setEnabled(false);
        else
            this.calculateButton.setEnabled(true);
    }

}

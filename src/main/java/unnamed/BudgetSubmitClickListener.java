/*
 * Handles the budget form's submit button. It checks the budget and table count the user typed,
 * and opens the budget result screen when the budget reaches the minimum. Any fully filled form
 * also sends the figures to the server and records a remark with the budget.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.torvara.android.view.FragmentContainerActivity;

import java.util.HashMap;

public class BudgetSubmitClickListener implements View.OnClickListener {
    public final BudgetFragment fragment;

    public BudgetSubmitClickListener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(fragment.getActivity(), "预算顾问", "Enteryusuan_Submit", "提交");
        // Both numbers are parsed before the blank check, so they hold NumberUtils.toInt results
        // even for a blank field. They are used only once both fields are non-empty.
        int budget = NumberUtils
                .toInt(BudgetFragment.getPriceInput(fragment).getText().toString().trim());
        int tables = NumberUtils
                .toInt(BudgetFragment.getTablesInput(fragment).getText().toString().trim());
        if (!"".equals(BudgetFragment.getPriceInput(fragment).getText().toString().trim())
                && !"".equals(BudgetFragment.getTablesInput(fragment).getText().toString()
                        .trim())) {
            // A budget of 19999 shows the minimum-budget toast and stays on this screen, while
            // 20000 or more opens the result page.
            if (budget < 20000) {
                fragment.showToast("结婚预算不得低于20000");
            } else {
                BudgetResultFragment resultFragment = new BudgetResultFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("price", budget);
                bundle.putInt("tables", tables);
                resultFragment.setArguments(bundle);
                // The result fragment is stored in the static pendingFragment slot before
                // jumpActivity launches the container activity.
                FragmentContainerActivity.pendingFragment = resultFragment;
                fragment.jumpActivity(FragmentContainerActivity.class);
            }
            // This upload and the remark below run for every filled form, even when the budget was
            // under the minimum. For example, budget 15000 with 10 tables still sends amount
            // "15000" and desk "10".
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", String.valueOf(budget));
            params.put("desk", String.valueOf(tables));
            // The server submission happens only for a logged-in user, but the remark is sent
            // either way.
            if (UserSession.isLoggedIn()) {
                PasswordRequest update = new PasswordRequest();
                update.submitInterestContent(new ApiResponseHandler(this, BudgetFragment.getBaseActivity(fragment)), params,
                        InfoSection.WEDDING_INFO);
            }
            BudgetFragment.sendRemark(fragment, budget);
        } else {
            fragment.showToast("您还有信息未填写");
        }
    }
}

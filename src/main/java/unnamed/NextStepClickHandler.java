/*
 * Checks the payment amount typed on the start-pay screen before submitting it. Clicks on any view
 * other than next_step are ignored. The entry is capped first by the visible order total and then
 * by the contract amount. When a cap applies, the entry is rewritten and nothing is submitted, so
 * the user must click again.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;

public class NextStepClickHandler extends DebouncedClickListener{

	public final OrderStartPayFragment owner;

	public NextStepClickHandler(OrderStartPayFragment owner ) {
		this.owner = owner;
	}

	@Override
	public void onViewClick(View v) {
		if (v.getId() == R.id.next_step) {
			String amount = OrderStartPayFragment.getTotalMoneyBar(owner).getText().toString().trim();
			String payPrice = OrderStartPayFragment.getCurrentPayBar(owner).getText().toString().trim();
			// The "¥" sign is removed before parsing, so "¥12000" parses as 12000.
			amount = NumberUtils.replace(amount, "¥", "");
			double amountRole = NumberUtils.parseDouble(amount);
			double payRole;
			if (TextUtils.isEmpty(payPrice)) {
				// An empty entry becomes -1, which is below every positive cap, so it goes
				// straight to submission.
				payRole = -1;
			}else {
				payPrice = NumberUtils.replace(payPrice, "¥", "");
				payRole = NumberUtils.parseDouble(payPrice);
			}
			// The payment is capped at the order total shown; e.g. total 12000 and entry 15000
			// resets the entry to 12000.00. A hidden or empty total caps nothing.
			if (OrderStartPayFragment.getTotalMoneyBar(owner).getVisibility() == View.VISIBLE
					&& amountRole > 0 && payRole > amountRole) {
				// 限制当前支付大于总额
				OrderStartPayFragment.getCurrentPayBar(owner).setValueText(String.format("%.2f", amountRole));
				return;
			}
			// Contract cap: with contract 5000 and entry 6000, the entry becomes 5000.00 and the
			// method returns. A contract amount of 0 or less caps nothing.
			if(OrderStartPayFragment.getContractAmount(owner) > 0 && payRole > OrderStartPayFragment.getContractAmount(owner)){
				OrderStartPayFragment.getCurrentPayBar(owner).setValueText(String.format("%.2f", OrderStartPayFragment.getContractAmount(owner)));
				return;
			}
			OrderStartPayFragment.callSubmitPayment(owner);
		}
	}

}

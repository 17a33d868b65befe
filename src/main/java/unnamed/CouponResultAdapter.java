/*
 * Finishes the given ApplyUseCouponActivity on any event, whatever the result object holds.
 */
package unnamed;

import com.torvara.android.view.card.ApplyUseCouponActivity;

public class CouponResultAdapter implements EventListener {
	public final ApplyUseCouponActivity activity;

	public CouponResultAdapter(ApplyUseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(Object result) {
		activity.finish();
	}
}

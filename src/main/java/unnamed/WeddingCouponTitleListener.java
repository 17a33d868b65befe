/*
 * Handles the coupon detail title bar: right button 1 reloads the coupon detail through the
 * activity's static reloadDetail, and the other two callbacks do nothing.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingCouponDetailActivity;
import com.torvara.android.widget.DxlTitleView;

public class WeddingCouponTitleListener implements DxlTitleView.TitleClickListener {
		public final WeddingCouponDetailActivity activity;

        public WeddingCouponTitleListener(WeddingCouponDetailActivity activity) {
			this.activity = activity;
		}

		@Override
        public boolean onLeftButtonClick() {
            // Returns false and does no work of its own.
            return false;
        }

        @Override
        public void onRightButton1Click() {
        	WeddingCouponDetailActivity.reloadDetail(activity);
        }

        @Override
        public void onRightButton2Click() {
        }
    }

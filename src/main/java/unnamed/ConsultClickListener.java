/*
 * Handles the consult button on the customer service screen. It builds a ConsultSuccessFragment
 * whose arguments carry a title, an icon, a message with the service phone number, and the entry
 * place. It then passes that fragment to the activity's submitOrder together with the activity's
 * canonical class name.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.profile.order.CustomerServiceConsultActivity;

public class ConsultClickListener implements View.OnClickListener {
    public final CustomerServiceConsultActivity activity;

    public ConsultClickListener(CustomerServiceConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id are ignored.
        if (view.getId() == R.id.btn_consult) {
            String activity = CustomerServiceConsultActivity.class.getCanonicalName();
            ConsultSuccessFragment fragment = new ConsultSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "预约成功");
            bundle.putInt("resourceId", R.drawable.ic_submit_success_1);
            bundle.putString("successTitle", "我们已收到您的预约请求");
            bundle.putString("successDes", "请您留意专业婚礼顾问的来电回复：\n" + NumberUtils.getServicePhone());
            // The entry place comes from the activity's service type, and the same value is passed
            // again to submitOrder below.
            bundle.putInt("enter_place", CustomerServiceConsultActivity.getServiceType(this.activity).getServiceTypePlace());
            fragment.setArguments(bundle);
            // The four empty strings and the null fill submitOrder parameters for which this
            // consult request supplies no values.
            this.activity.submitOrder(activity, "", "", "", "", CustomerServiceConsultActivity.getServiceType(this.activity).getServiceTypePlace(), null, fragment);
        }
    }
}

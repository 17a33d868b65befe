/*
 * Builds the cash-back statement screen by inflating its layout, showing the service phone number
 * on the phone line and making that line clickable; it also names the screen for statistics.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

public class CashBackStatementFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the root element's layout_ attributes do not become layout
        // params here.
        View view = inflater.inflate(R.layout.view_order_cash_back_statement,null);
        TextView tvPhone = (TextView) view.findViewById(R.id.tel_phone);
        tvPhone.setText("电话咨询   "+ NumberUtils.getServicePhone());
        tvPhone.setOnClickListener(new AboutUsPhoneClickListener(this));
        return view;

    }

    @Override
    public Object getStatisticsData() {
        return "OrderCashBackStatementFragment";
    }
}

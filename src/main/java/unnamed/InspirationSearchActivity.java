package unnamed;

import android.os.Bundle;

import com.torvara.android.model.profile.order.AppointmentServiceTypeModel;
import com.torvara.android.view.profile.order.CustomerServiceConsultActivity;

/**
 * "没有找到合适的酒店 赶紧咨询专业顾问": the consultant page, set up for the hotel consultant (the same
 * service type the "tool/gw" link opens) unless the caller passed another one.
 */
public class InspirationSearchActivity extends CustomerServiceConsultActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra(serviceTypeKey) == null) {
            AppointmentServiceTypeModel model = new AppointmentServiceTypeModel();
            model.setServiceType("hotel");
            model.setServiceTypeDescribe("宴会厅介绍");
            model.setServiceTypePlace(24);
            model.setServiceTypeTitle("婚宴酒店顾问");
            getIntent().putExtra(serviceTypeKey, model);
        }
        super.initView(savedInstanceState);
    }
}

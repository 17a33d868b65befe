package unnamed;

import android.content.Intent;

import com.torvara.android.model.profile.order.AppointmentServiceTypeModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.profile.order.CustomerServiceConsultActivity;

import java.util.Calendar;

public class LiveChatCallback implements ActionCallback3
{

    public final HotelDetailClickListener host;
    public LiveChatCallback(HotelDetailClickListener hotelDetailClickListener)
    {
        super();
        host = hotelDetailClickListener;
    }

    /**
     * Nothing needs doing when a consult finishes here.
     */
    @Override
    public void load()
    {

    }

    @Override
    public void setLoading(boolean flag)
    {
        // HOUR_OF_DAY is 0 to 23 in the device's default time zone, so
        // chat opens from 9:00 through 17:59.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Live chat during working hours, consult form otherwise
        if(hour >= 9 && hour < 18)
        {
            // The extras "url", "title", "statModel" and "titleRightIconShow" are the keys
            // BaseWebViewActivity reads to load and decorate the chat page.
            Intent intent = new Intent(host.activity, BaseWebViewActivity.class);
            intent.putExtra("url", "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
            intent.putExtra("title", "");
            intent.putExtra("statModel", new StatModel(TrackingPage.P_Consult_Single));
            intent.putExtra("titleRightIconShow", false);
            host.activity.jumpActivity(intent);
        } else
        {
            // Outside those hours this opens the consult form, preset to the hotel service type
            // instead of the chat page.
            Intent intent1 = new Intent(host.activity, CustomerServiceConsultActivity.class);
            AppointmentServiceTypeModel appointmentservicetypemodel = new AppointmentServiceTypeModel();
            appointmentservicetypemodel.setServiceType("hotel");
            appointmentservicetypemodel.setServiceTypePlace(24);
            appointmentservicetypemodel.setServiceTypeTitle("婚宴酒店顾问");
            intent1.putExtra(CustomerServiceConsultActivity.serviceTypeKey, appointmentservicetypemodel);
            host.activity.jumpActivity(intent1);
        }
    }

}

/*
 * Reacts to tab selection on the appointment order screen. It logs an analytics event, records the
 * order type in AppointmentOrderFragment.payType and moves the pager to the chosen page.
 */
package unnamed;

import com.torvara.android.widget.viewflow.TitleIndicator;

public class ReservationTabSwitchListener implements TitleIndicator.TabListener {

    public final AppointmentOrderFragment host;

    public ReservationTabSwitchListener(AppointmentOrderFragment fragment) {
        host = fragment;
    }

    @Override
    public void onTabSelected(int position) {
        switch (position) {
            case 0: {// 酒店Tab
                AnalyticsHelper.logEvent(host.activity, "我的", "My_Reservation_HotelTab", "我的预约单_酒店Tab");
                // payType is static, so its value is shared by every AppointmentOrderFragment
                // instance. For example, selecting tab 1 sets it to "wedding".
                AppointmentOrderFragment.payType = "hotel";
                break;
            }
            case 1: {// 婚纱摄影Tab
                AnalyticsHelper.logEvent(host.activity, "我的", "My_Reservation_SheYingTab", "我的预约单_婚纱摄影Tab");
                AppointmentOrderFragment.payType = "wedding";
                break;
            }
            case 2: {// 婚礼策划Tab
                AnalyticsHelper.logEvent(host.activity, "我的", "My_Reservation_HunQingTab", "我的预约单_婚礼策划Tab");
                AppointmentOrderFragment.payType = "ceremony";
                break;
            }
            // Any other position skips logging and leaves payType unchanged, but the pager still
            // moves to that page.
            default:
                break;
        }

        host.pager.setCurrentItem(position);
    }
}

package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.hotel.HotelDetailActivity;

/**
 * "联系商家" on the hotel detail, once the phone permission has been answered: dials the service
 * line with the hotel's extension ("4000000000,99" + hotel id + "#"; the comma is a dial pause).
 * Without the permission the dialler still opens with the number filled in.
 */
public class CallPhonePermissionCallback implements PermissionRequester.PermissionCallback {
    public final HotelDetailClickListener host;

    public CallPhonePermissionCallback(HotelDetailClickListener host) {
        this.host = host;
    }

    public final String phoneUri() {
        String phone = "4000000000," + "99" + HotelDetailActivity.getHotelInfo(host.activity).getId() + "#";
        return "tel:" + phone.replaceAll("#", Uri.encode("#"));
    }

    @Override
    public void onGranted() {
        try {
            host.activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(phoneUri())));
        } catch (Exception e) {
            onDenied();
        }
    }

    @Override
    public void onDenied() {
        try {
            host.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri())));
        } catch (Exception e) {
            host.activity.showToast("无法拨打电话");
        }
    }
}

/*
 * Carries out the choice from a map-app action sheet by starting navigation to the RouteActvity's
 * latitude, longitude and address in the chosen app. Each option is matched by its exact label
 * text, and a label matching none of the three does nothing. When the chosen app's package is not
 * installed, a toast asks the user to install it instead.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.hotel.RouteActvity;

public class MapNavigationListener implements
        ActionSheetDialog.ClickCallback {
    public final RouteActvity activity;
    public final String[] mapApps;

    public MapNavigationListener(RouteActvity activity, String[] mapApps) {
        this.activity = activity;
        this.mapApps = mapApps;
    }

    @Override
    public void onItemSelected(int which) {
        // An index equal to the array length, one past the last option, is ignored without a
        // message.
        if (which == mapApps.length)
            return;
        String app = mapApps[which];
        if (app.equals("用高德地图导航")) {
            if (activity.isAppInstalled("com.autonavi.minimap")) {
                // The geo URI is built as latitude, longitude and address joined by commas.
                Uri mUri = Uri.parse("geo:" + activity.latitude
                        + "," + activity.longitude + ","
                        + activity.address);
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                mIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // Setting the package limits the intent to that one app rather than leaving the
                // choice of handler open.
                mIntent.setPackage("com.autonavi.minimap");
                mIntent.addFlags(0);
                activity.startActivity(mIntent);
            } else {
                activity.showToast("您还未安装该地图,请先安装");
            }

        } else if (app.equals("用百度地图导航")) {
            // Only this branch is wrapped in a try block; any exception from the install check or
            // startActivity is printed and swallowed.
            try {
                if (activity.isAppInstalled("com.baidu.BaiduMap")) {
                    Uri mUri = Uri.parse("geo:"
                            + activity.latitude + ","
                            + activity.longitude + ","
                            + activity.address);
                    Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                    intent.setData(mUri);
                    intent.setPackage("com.baidu.BaiduMap");
                    activity.startActivity(intent);
                } else {
                    activity.showToast("您还未安装该地图,请先安装");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (app.equals("用系统地图导航")) {
            // 谷歌地图
            if (activity.isAppInstalled("com.google.android.apps.maps")) {
                // As in the geo URIs, a comma separates the longitude and the address here.
                String url = "http://ditu.google.cn/maps?hl=zh&mrt=loc&q="
                        + activity.latitude + ","
                        + activity.longitude + ","
                        + activity.address;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                intent.addFlags(0);
                // The explicit class name sends the web maps URL straight to that app's maps
                // activity.
                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                activity.startActivity(intent);
            } else {
                activity.showToast("您还未安装该地图,请先安装");
            }
        }

    }
}

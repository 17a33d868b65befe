/*
 * Opens the route destination in an external map app chosen from an action sheet. The chosen label
 * is looked up in items and matched against three fixed labels, each tied to one app package. That
 * package must be installed, or else a toast asks the user to install it. The activity's latitude,
 * longitude and address form a geo URI for the first two apps and a web maps query for the third.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.hotel.RouteNewActvity;

public class MapNavigationListener2 implements ActionSheetDialog.ClickCallback {
    public final RouteNewActvity activity;
    public final String[] items;

    public MapNavigationListener2(RouteNewActvity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(int which) {
        // An index one past the last label, e.g. 3 when there are three labels, counts as no
        // choice and returns without action.
        if(which==items.length) {
            return;
        }
        String title = items[which];
        // A label that matches none of the three branches does nothing.
        if (title.equals("用高德地图导航")) {
            if (RouteNewActvity.checkInstalled(activity, "com.autonavi.minimap")) {
                Uri uri = Uri.parse("geo:" + RouteNewActvity.getLatitude(activity) + "," + RouteNewActvity.getLongitude(activity) + "," + RouteNewActvity.getAddress(activity));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setPackage("com.autonavi.minimap");
                intent.addFlags(0);
                activity.startActivity(intent);
            } else {
                activity.showToast("您还未安装该地图,请先安装");
            }

        } else if (title.equals("用百度地图导航")) {
            // Only this branch catches exceptions, so a failure here, for example from
            // startActivity, is printed instead of thrown.
            try {
                if (RouteNewActvity.checkInstalled(activity, "com.baidu.BaiduMap")) {
                    Uri uri = Uri.parse("geo:" + RouteNewActvity.getLatitude(activity) + "," + RouteNewActvity.getLongitude(activity) + "," + RouteNewActvity.getAddress(activity));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setData(uri);
                    intent.setPackage("com.baidu.BaiduMap");
                    activity.startActivity(intent);

                } else {
                    activity.showToast("您还未安装该地图,请先安装");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (title.equals("用系统地图导航")) {
            if (RouteNewActvity.checkInstalled(activity, "com.google.android.apps.maps")) {
                // As in the geo URIs, a comma separates the longitude and the address.
                String uri = "http://ditu.google.cn/maps?hl=zh&mrt=loc&q=" + RouteNewActvity.getLatitude(activity) + "," + RouteNewActvity.getLongitude(activity) + "," + RouteNewActvity.getAddress(activity);
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                intent.addFlags(0);
                // Names a specific activity class inside the package rather than letting the
                // system pick a handler for the URI.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                activity.startActivity(intent);
            } else {
                activity.showToast("您还未安装该地图,请先安装");
            }
        }
    }
}

package unnamed;

import android.text.TextUtils;

/**
 * Builds the "order_from" tag of leads and orders: platform, city short name and customer
 * category, e.g. "android_sh_6".
 */
public class TrackTagBuilder {

    public static String buildTag(String cityShortName, int customerCat) {
        String city = TextUtils.isEmpty(cityShortName) ? "" : cityShortName.toLowerCase();
        return "android_" + city + "_" + customerCat;
    }
}

/*
 * Reads application meta-data through a static context, which is taken from BaseApplication when
 * the class loads. getChannel reads the UMENG_CHANNEL entry.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torvara.android.BaseApplication;

public class ChannelUtils {
	
	public static Context context = BaseApplication.getContext();
	/**
	 * 获取渠道名
	 *
	 * @return 如果没有获取成功，那么返回值为空
	 */
	public static String getChannel() {
		return getMetaValue("UMENG_CHANNEL");
	}

	/**
	 * 获取application中指定的meta-data
	 *
	 * @return 如果获取应用信息失败，则返回值为空；字符串值为空时返回整数值
	 */
	public static String getMetaValue(String key) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (appInfo == null) {
			return "";
		}
		String resultData = appInfo.metaData.getString(key);
		// A value stored as an integer reads as null through getString, so it is read again with
		// getInt, and 1001 becomes "1001". A missing key gives getInt's default and returns "0".
		if (TextUtils.isEmpty(resultData)) {
			int int_value = appInfo.metaData.getInt(key);
			resultData = int_value + "";
		}
		return resultData;
	}
}

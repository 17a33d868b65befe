/*
 * Reads the app's version name from the package manager, cuts it to 30 characters, and returns
 * "Unknown" on any error.
 */
package unnamed;

import android.content.Context;

public final class VersionUtils
{
	public static String getVersionName(Context context)
	{
		try
		{
			String s = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			// A null versionName throws here, and the catch then turns it into "Unknown".
			if(s.length() > 30)
			{
				Logger2.error("ServiceHelper", "The versionName is not valid, Please check your AndroidManifest.xml");
				s = s.substring(0, 30);
			}
			return s;
		}
		catch(Throwable throwable)
		{
			return "Unknown";
		}
	}
}

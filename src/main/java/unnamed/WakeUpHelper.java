/*
 * Finds services in other installed apps that resolve for a shared intent action and keeps those
 * whose package passes checkWhetherToStart. A package passes when it holds its own message
 * permission, has an app key in its manifest meta-data and declares a push service.
 * getDaemonServices only delegates to the filter. startOtherAppService starts a new thread running
 * an nl built from the context and the delay.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class WakeUpHelper
{
	public static List getDaemonServices(Context context)
	{
		return filterAllDaemonServices(context);
	}
	
	/**
	 * Only an OutOfMemoryError thrown while creating or starting the thread is caught.
	 */
	public static void startOtherAppService(Context context, long delay)
	{
		try
		{
			Gk.c("WakeUpJiGuang", "Action - startOtherAppService");
			(new Thread(new nl(context, delay))).start();
		}
		catch(OutOfMemoryError outofmemoryerror)
		{
			Gk.g("WakeUpJiGuang", "Fail to start other app caused by OutOfMemory.");
		}
	}

    /**
     * Returns true only when the package holds <package>.permission.JPUSH_MESSAGE (0 is
     * PackageManager.PERMISSION_GRANTED), its JPUSH_APPKEY meta-data is exactly 24 characters, and
     * cn.jpush.android.service.PushService resolves in it; any missing piece or thrown error gives
     * false.
     */
    public static boolean checkWhetherToStart(final PackageManager packageManager, final String packageName) {
        boolean shouldStart = false;
        if (packageManager == null || TextUtils.isEmpty(packageName)) {
            Gk.c("WakeUpJiGuang", "pkgManager is null or packageName was empty");
        } else {
            try {
                int checkPermission = packageManager.checkPermission(packageName + ".permission.JPUSH_MESSAGE", packageName);
                // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be null and
                // the package would always be rejected.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
                // Null application info or meta-data falls through to the final return false.
                if (!(applicationInfo == null || applicationInfo.metaData == null)) {
                    String appKey = applicationInfo.metaData.getString("JPUSH_APPKEY");
                    Intent intent = new Intent();
                    intent.setClassName(packageName, "cn.jpush.android.service.PushService");
                    List queryIntentServices = packageManager.queryIntentServices(intent, 0);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("[checkWhetherToStart] - permission:");
                    stringBuilder.append(checkPermission);
                    stringBuilder.append(". appkey:");
                    stringBuilder.append(appKey);
                    stringBuilder.append(". PushService:");
                    stringBuilder.append(queryIntentServices == null ? "null" : Integer.valueOf(queryIntentServices.size()));
                    Gk.e("WakeUpJiGuang", stringBuilder.toString());
                    // Example: a granted permission, one resolved service and a 24-character key
                    // give true; a 23-character key or an empty service list gives false.
                    if (checkPermission == 0 && queryIntentServices != null && queryIntentServices.size() != 0 && !TextUtils.isEmpty(appKey) && appKey.length() == 24) {
                        shouldStart = true;
                    }
                    return shouldStart;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Gk.g("WakeUpJiGuang", "Can not get application info with package name : " + packageName);
            } catch (Throwable throwable) {
                Gk.g("WakeUpJiGuang", "checkWhetherToStart error:" + throwable);
            }
        }
        return false;
    }
	
	/**
	 * Returns null when context is null or nothing resolves for the action, and an empty list when
	 * services resolve but none pass; a Throwable mid-loop returns whatever was collected up to
	 * that point.
	 */
	public static List<ComponentName> filterAllDaemonServices(Context context)
	{
		Gk.c("WakeUpJiGuang", "action - filter all DaemonService");
		if(context == null)
		{
            Gk.g("WakeUpJiGuang", "filterAllDaemonService - context was null");
            return null;
        }
		ArrayList<ComponentName> arraylist = new ArrayList();
		try
		{
			PackageManager packagemanager = context.getPackageManager();
			Intent intent = new Intent();
			intent.setAction(Ai.b);
			List<ResolveInfo> resolveinfos = packagemanager.queryIntentServices(intent, 0);
			if(resolveinfos == null || resolveinfos.size() == 0)
				return null;
			for(int i = 0; i < resolveinfos.size(); i++)
			{
				ServiceInfo serviceInfo = ((ResolveInfo)resolveinfos.get(i)).serviceInfo;
				String serviceName = serviceInfo.name;
				String packageName = serviceInfo.packageName;
				// Each candidate needs non-empty names, must be exported and enabled, must not
				// belong to the package in Wi.d, and must pass checkWhetherToStart; a package with
				// several matching services is added once for each.
				if(serviceName != null && packageName != null && !TextUtils.isEmpty(serviceName) && !TextUtils.isEmpty(packageName) && serviceInfo.exported && serviceInfo.enabled && !Wi.d.equals(packageName) && checkWhetherToStart(packagemanager, packageName))
				{
					Gk.c("WakeUpJiGuang", (new StringBuilder("To start Component: ")).append(packageName).append("/").append(serviceName).append("}").toString());
					ComponentName componentname = new ComponentName(packageName, serviceName);
					arraylist.add(componentname);
				}
			}
		}
		catch(Throwable throwable)
		{
			Gk.d("WakeUpJiGuang", (new StringBuilder("filterAllDaemonService error:")).append(throwable.getMessage()).toString());
		}
		return arraylist;
	}
}

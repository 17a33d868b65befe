/*
 * Assembles extra fields for a crash report. The constructor captures the build number and channel
 * once, and fillReport merges them with the shared collector's output and the global custom
 * extras.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class CrashInfoCollector {
	public static ReportCollector reporter = null;
	public static Logger5 logger = KeyUtil.getLogger();
	public static JSONObject customExtras = new JSONObject();
	public Integer buildNumber = null;
	public String channel = null;
	
	/**
	 * Any failure is logged and leaves buildNumber or channel null; getReporter also creates the
	 * process-wide collector here.
	 */
	public CrashInfoCollector(Context context) {
		try {
			getReporter(context);
			this.buildNumber = KeyUtil.getBuildNumber(context.getApplicationContext());
			
			ChannelProvider p = ChannelProvider.get(context);
			this.channel = p.getChannel();
		} catch (Throwable t) {
			logger.log(t);
		}
	}
	
	/**
	 * Synchronized lazy creation, so one collector bound to the application context is shared.
	 */
	public static synchronized ReportCollector getReporter(Context context) {
		if (reporter == null) {
			reporter = new ReportCollector(context.getApplicationContext());
		}
		return reporter;
	}
	
	public final void fillReport(JSONObject report, Thread thread) {
		JSONObject c = new JSONObject();
		try {
			// reporter is set only by getReporter, so collection is skipped if that never ran.
			if (reporter != null) {
				reporter.collect(c, thread);
			}
			
			JsonUtils2.putString(c, "cn", this.channel);
			
			if (this.buildNumber != null) {
				c.put("tn", this.buildNumber.intValue());
			}
			
			// With no thread the fields go under "ev" as an object; with a thread they go under
			// "errkv" as a JSON string.
			report.put(thread == null ? "ev" : "errkv", thread == null ? c : c.toString());
			
			if ((customExtras != null) && (customExtras.length() > 0)) {
				report.put("eva", customExtras);
			}
		} catch (Throwable t) {
			logger.log(t);
		}
	}
}

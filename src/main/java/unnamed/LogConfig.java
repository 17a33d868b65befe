/*
 * Logger settings kept as public, non-final statics that any code may change at runtime.
 */
package unnamed;

import java.io.File;

public class LogConfig {
	public static String logTag = "openSDK_LOG";
	public static int blockCountLimit = 60;
	public static int logBufferLimit = 32;
	public static String tracerName = "OpenSDK.Client.File.Tracer";
	public static String logDirectory = "Tencent" + File.separator
			+ "OpenSDK" + File.separator + "Logs";

	public static String openSdkLogSuffix = ".OpenSDK.log";
	public static String appLogSuffix = ".app.log";

	/**
	 * 1024 × 1024 × 8 = 8,388,608 bytes, so 8 MiB.
	 */
	public static long maxFileSize = 1024 * 1024 * 8;

	public static int maxBlockSize = 1024 * 256;
	public static int copyBufferSize = 8 * 1024;
	public static int maxLogEntries = 10000;
	public static String blockCountKey = "debug.file.blockcount";
	public static String keepPeriodKey = "debug.file.keepperiod";
	public static String traceLevelKey = "debug.file.tracelevel";
	public static int defaultKeepHours = 24;
	/**
	 * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week; the value is computed once at class
	 * load, so later changes to defaultKeepHours do not alter it.
	 */
	public static long keepPeriodMillis = 7 * defaultKeepHours * 60 * 60 * 1000;
}

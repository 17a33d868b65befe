/*
 * Builds and caches a device identity record that combines a saved identifier, the MAC address,
 * the Android ID and a creation time, plus an Adler-32 checksum over those fields. getInstance
 * returns the cached record or builds one through createInstance. createInstance reads the saved
 * identifier from DeviceIdProvider and returns null when that identifier is missing.
 */
package unnamed;

import android.content.Context;

import java.util.zip.Adler32;

public class DeviceIdGenerator {

    /**
     * Cached result of getInstance; it stays null until a build succeeds, so later calls try
     * again.
     */
    public static DeviceInfo2 instance;
    public static final Object lock = new Object();

    public static long computeChecksum(DeviceInfo2 info) {
        if (info != null) {
            // A null field is formatted as the text "null"; the checksum depends on this fixed
            // order of the five values.
            String source = String.format("%s%s%s%s%s", 
                    info.getSavedId(), info.getDeviceId(), info.getTimestamp(), info.getAndroidId(), info.getMac());
            if (!StringUtil.isEmpty(source)) {
                Adler32 ad = new Adler32();
                ad.reset();
                ad.update(source.getBytes());
                return ad.getValue();
            }
        }
        return 0;
    }

    public static synchronized DeviceInfo2 getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        if (context != null) {
            instance = createInstance(context);
            return instance;
        }
        return null;
    }

    public static DeviceInfo2 createInstance(Context context) {
        if (context != null) {
            new DeviceInfo2();
            synchronized (lock) {
                DeviceIdProvider generator = DeviceIdProvider.getInstance(context);
                String saved = generator.readSavedId();
                if (!StringUtil.isEmpty(saved)) {
                    // 去除回车符
                    if (saved.endsWith("\n")) {
                        saved = saved.substring(0, saved.length() - 1);
                    }
                    DeviceInfo2 currentInfo = new DeviceInfo2();
                    // The creation time is part of the checksum input, so two builds give
                    // different checksums; caching in getInstance keeps a single record.
                    long created = System.currentTimeMillis();
                    String mac = DeviceUtils.getMac(context);
                    String androidId = DeviceUtils.getAndroidId(context);
                    // 设置硬件信息
                    currentInfo.setMac(mac);
                    currentInfo.setDeviceId(mac);
                    currentInfo.setTimestamp(created);
                    currentInfo.setAndroidId(androidId);
                    currentInfo.setSavedId(saved);
                    currentInfo.setChecksum(computeChecksum(currentInfo));
                    return currentInfo;
                }
            }
        }
        return null;
    }
}

/*
 * Reports whether an su file exists in one of six system binary directories. The answer is kept in
 * a static field, so later calls return it without probing the file system again.
 */
package unnamed;

import java.io.File;

/**
 * Root检查辅助类
 */
public final class RootChecker {
    public static int cachedResult = -1; // -1: 未检查, 0: 未root, 1: 已root
    
    /**
     * 检查设备是否已root
     * @return true if rooted, false otherwise
     */
    public static boolean isRooted() {
        if (cachedResult == 1) return true;
        if (cachedResult == 0) return false;
        
        try {
            String[] paths = {
                "/bin/", "/system/bin/", "/system/xbin/", 
                "/system/sbin/", "/sbin/", "/vendor/bin/"
            };
            for (int i = 0; i < paths.length; i++) {
                File file = new File(paths[i] + "su");
                if (file.exists()) {
                    cachedResult = 1;
                    return true;
                }
            }
        } catch (Exception e) {
        }
        // Reached when no path matched or a File call threw, so a failed check is also cached as
        // not rooted.
        cachedResult = 0;
        return false;
    }
}

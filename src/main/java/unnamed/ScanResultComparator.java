/*
 * Raw Comparator that casts both arguments to ScanResult and orders them by their level field.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public class ScanResultComparator implements Comparator {
    public final WifiScanManager owner;

    public ScanResultComparator(WifiScanManager wifiScanManager) {
        this.owner = wifiScanManager;
    }

    // Sorts by descending signal level.
    public int compareLevel(ScanResult lhs, ScanResult rhs) {
        // Example: levels -40 and -70 give -70 - (-40) = -30, so the -40 result sorts first.
        return rhs.level - lhs.level;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareLevel((ScanResult) lhs, (ScanResult) rhs);
    }
}

package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public class ScanResultComparator implements Comparator {
    public final WifiScanManager owner;

    public ScanResultComparator(WifiScanManager wifiScanManager) {
        this.owner = wifiScanManager;
    }

    // Sorts by descending signal level.
    public int compareLevel(ScanResult scanResult, ScanResult scanResult2) {
        return scanResult2.level - scanResult.level;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareLevel((ScanResult) obj, (ScanResult) obj2);
    }
}

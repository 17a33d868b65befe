// Stand-in for a location SDK's wifi scan manager, the owner of unnamed.ScanResultComparator.
package unnamed;

public class WifiScanManager {
}

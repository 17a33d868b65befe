/*
 * Orders Wi-Fi scan results by the absolute value of their level, smallest first; levels are
 * normally negative dBm, so stronger signals sort earlier.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public final class ScanLevelComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		ScanResult firstResult = (ScanResult) first;
		ScanResult secondResult = (ScanResult) second;

		int i = Math.abs(firstResult.level);
		int j = Math.abs(secondResult.level);
		if (i > j) {
			j = 1;
		} else if (i == j) {
			j = 0;
		} else {
			j = -1;
		}

		return j;
	}
}

/*
 * Hands out numbers below 32767, persisting the last one in private shared preferences once init
 * has supplied a Context, so the sequence continues across runs. Without init, each call starts
 * again from a random seed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public final class RidGenerator {
    public static SharedPreferences preferences;

    public static synchronized long nextRid() {
        long nextRid = -1L;
        if (preferences != null) {
            nextRid = preferences.getLong("next_rid",-1L);
            if (nextRid != -1) {
                nextRid = advanceRid(nextRid);
                preferences.edit().putLong("next_rid", nextRid).commit();
            }
        }
        if (nextRid != -1L) {
            return nextRid;
        }
        nextRid = Math.abs(new Random().nextInt(32767));
        nextRid = advanceRid(nextRid);
        if (preferences != null) {
            preferences.edit().putLong("next_rid", nextRid).commit();
        }
        return nextRid;
    }

    public static long advanceRid(long rid) {
        // Even values step by one and odd values by two, then wrap: 4 gives 5, 5 gives 7, 32765
        // gives 0. Results lie in 0..32766, so a stored value is never the -1 sentinel.
        return (rid + (rid % 2 == 0 ? 1 : 2)) % 32767;
    }

    public static void init(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("cn.jpush.preferences.v2.rid", Context.MODE_PRIVATE);
        }
    }
}

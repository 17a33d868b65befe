package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Request bookkeeping of the home page: before a request is sent again, the id of the one it
 * replaces is handed to {@link #trackEvent}, which marks it superseded, so a late answer to it can
 * be told apart ({@link #isSuperseded}).
 */
public class StatisicsUtil {

    public static final StatisicsUtil instance = new StatisicsUtil();

    public final Set<String> superseded = Collections.synchronizedSet(new HashSet<String>());

    public void trackEvent(String requestId) {
        if (!TextUtils.isEmpty(requestId)) {
            superseded.add(requestId);
        }
    }

    public boolean isSuperseded(String requestId) {
        return !TextUtils.isEmpty(requestId) && superseded.contains(requestId);
    }
}

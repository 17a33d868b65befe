package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvara.android.model.more.StatModel;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Event and page statistics. Every call is forwarded to Umeng's MobclickAgent: an event is counted
 * under its event id, with the page (category) and the label as attributes plus any extra
 * attributes the caller gives; page statistics go to onPageStart/onPageEnd (fragments) and
 * onResume/onPause (activities). The events event_statistics.json lists (EventStatisticsCache) are
 * also kept in the app's own table tb_stats (see {@link #keepStatistics}).
 */
public class AnalyticsHelper {

    /** Set once initUmeng has run; MobclickAgent itself tolerates calls before that. */
    public static boolean umengStarted = false;

    /** Starts Umeng's session statistics (the debug switch "stat_button" turns this on). */
    public static void initUmeng(Context context) {
        if (context == null) {
            return;
        }
        MobclickAgent.onResume(context);
        umengStarted = true;
    }

    public static void logEvent(Context context, String category, String eventId, String label) {
        logEvent(context, category, eventId, label, (Object) null);
    }

    /**
     * The extra attributes come as a Map of text values, as a bare item id (String) or, from the
     * forum plates, as a Bundle whose values are taken as text.
     */
    public static void logEvent(Context context, String category, String eventId, String label,
                                Object extras) {
        if (context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        Map<String, String> map = null;
        if (extras instanceof Map) {
            map = new HashMap<String, String>();
            for (Object entryObject : ((Map<?, ?>) extras).entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) entryObject;
                map.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        } else if (extras instanceof String) {
            // A bare id (the vendor or item the event is about).
            map = new HashMap<String, String>();
            map.put("itemId", (String) extras);
        } else if (extras instanceof Bundle) {
            Bundle bundle = (Bundle) extras;
            map = new HashMap<String, String>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                map.put(key, value == null ? "" : String.valueOf(value));
            }
        }
        MobclickAgent.onEvent(context, eventId, attributes(category, label, map));
        keepStatistics(context, eventId, attributes(category, label, map));
    }

    /** An event that also carries a count (booking, favourite, consult clicks): value 1 each time. */
    public static void logEventWithScore(Context context, String category, String eventId, String label) {
        logEventWithScore(context, category, eventId, label, null);
    }

    public static void logEventWithScore(Context context, String category, String eventId, String label,
                                         Map<String, String> extras) {
        if (context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        MobclickAgent.onEventValue(context, eventId, attributes(category, label, extras), 1);
        keepStatistics(context, eventId, attributes(category, label, extras));
    }

    /**
     * An event event_statistics.json lists is written to tb_stats on the database thread (city,
     * device id, the event id with its attributes as JSON); with the debug switch
     * open_data_statistics_toast on, it is also shown as a toast.
     */
    public static void keepStatistics(Context context, String eventId, Map<String, String> attributes) {
        if (EventStatisticsCache.getStatistics(eventId) == null) {
            return;
        }
        JSONObject params = new JSONObject(attributes);
        try {
            params.put("event", eventId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DatabaseManager db = DatabaseManager.getInstance();
        db.dbHandler.post(new StatsInsertTask(db, HttpRequest2.currentCity(), ChannelHelper.getDeviceId(),
                params.toString()));
        if (PrefsStore.getInstance().getBoolean("open_data_statistics_toast", false)) {
            Toast.makeText(context, params.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void logEventWithParams(Context context, String category, String eventId, String label,
                                          Map<String, String> extras) {
        logEvent(context, category, eventId, label, extras);
    }

    public static void onEvent(Context context, String category, String eventId, String label,
                               Map<String, String> extras) {
        logEvent(context, category, eventId, label, extras);
    }

    public static void trackEvent(Context context, String category, String eventId, String label) {
        logEvent(context, category, eventId, label);
    }

    /** Favourite toggles: the state ("1" favoured, else removed) rides along as an attribute. */
    public static void logFavoriteEvent(Context context, String category, String eventId, String label,
                                        String state) {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("state", state == null ? "" : state);
        logEventWithScore(context, category, eventId, label, extras);
    }

    /** A page shown inside another screen (a tab of a pager) counts as its own page. */
    public static void logPageViewer(Context context, String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onPageEnd(pageName);
    }

    // ---- page statistics, called by StatisticsLifecycleObserver ----

    /** Activity created: nothing to count yet, the page is counted from onPageResume. */
    public static void onPageAppear(Context context, StatModel statModel) {
    }

    /** Activity or fragment started: counts one view of the page. */
    public static void sendPageView(Context context, StatModel statModel) {
        String name = pageName(statModel);
        if (context != null && !TextUtils.isEmpty(name)) {
            MobclickAgent.onEvent(context, "page_view", name);
        }
    }

    /** Activity resumed: page and session time start. */
    public static void onPageResume(Context context, StatModel statModel) {
        String name = pageName(statModel);
        if (!TextUtils.isEmpty(name)) {
            MobclickAgent.onPageStart(name);
        }
        if (context != null) {
            MobclickAgent.onResume(context);
        }
    }

    /** Activity paused: page and session time stop. */
    public static void onPageDisappear(Context context, StatModel statModel) {
        String name = pageName(statModel);
        if (!TextUtils.isEmpty(name)) {
            MobclickAgent.onPageEnd(name);
        }
        if (context != null) {
            MobclickAgent.onPause(context);
        }
    }

    /** Fragment shown. */
    public static void onPageStart(Context context, StatModel statModel) {
        String name = pageName(statModel);
        if (!TextUtils.isEmpty(name)) {
            MobclickAgent.onPageStart(name);
        }
    }

    /** Fragment hidden. */
    public static void onPageEnd(Context context, StatModel statModel) {
        String name = pageName(statModel);
        if (!TextUtils.isEmpty(name)) {
            MobclickAgent.onPageEnd(name);
        }
    }

    public static String pageName(StatModel statModel) {
        if (statModel == null) {
            return null;
        }
        return statModel.pageName;
    }

    public static HashMap<String, String> attributes(String category, String label, Map<String, String> extras) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(category)) {
            map.put("page", category);
        }
        if (!TextUtils.isEmpty(label)) {
            map.put("label", label);
        }
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                if (entry.getKey() != null) {
                    map.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
        }
        return map;
    }
}

/*
 * Lazily parses the asset event_statistics.json into one static JSON object and looks up per-event
 * statistics by id.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvara.android.model.EventStatistics;
import com.torvara.library.BaseLibraryApplication;

/**
 * 功能: 活动统计信息缓存类
 */
public class EventStatisticsCache {

    public static JSONObject statisticsJson;

    public static void init() {
        loadStatistics();
    }

    /**
     * Synchronized so that concurrent first calls parse the asset only once; getStatistics checks
     * for null first, which skips the lock once the object is loaded.
     */
    public synchronized static void loadStatistics() {
        if (statisticsJson == null) {
            statisticsJson = JSON.parseObject(LogFileUtils.readAssetFile(BaseLibraryApplication.getInstance(), "event_statistics.json"));
        }
    }

    public static EventStatistics getStatistics(String eventId) {
        if (statisticsJson == null) {
            loadStatistics();
        }
        // An empty id, or an id with a missing or empty entry, yields null; otherwise the entry's
        // text is parsed into EventStatistics.
        if (TextUtils.isEmpty(eventId)) {
            return null;
        }
        String eventText = statisticsJson.getString(eventId);
        return TextUtils.isEmpty(eventText) ? null : JSON.parseObject(eventText, EventStatistics.class);
    }

}

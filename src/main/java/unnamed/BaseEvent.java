/*
 * Gathers the fields shared by every analytics event and writes them to JSON. The constructor
 * snapshots the time, app key, channel, version, user id, tracking state and an event index, and
 * lets non-empty EventParams values override the device defaults. fillCommonFields then writes
 * these under short keys and passes the same JSONObject to the subclass's fillEventFields.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent {
    public Context context = null;
    public String appKey = null;
    public int sessionIndex = 0;
    public long timestamp;
    public TrackingEvent trackingEvent;
    public String clientUserId;
    public String channel;
    public String appVersion;
    public boolean important;
    public EventParams extra;
    /**
     * Static, so one lookup serves every event until LocationUtils.isValid rejects the value; an
     * empty device id falls back to "0".
     */
    public static String machineId;
    public int eventIndex;

    public BaseEvent(Context mContext, int sessionIndex, EventParams extra) {
        trackingEvent = null;
        clientUserId = null;
        channel = null;
        appVersion = null;
        important = false;
        this.extra = null;
        context = mContext;
        // Stored in seconds, so 12345678 ms becomes 12345.
        timestamp = System.currentTimeMillis() / 1000L;
        this.sessionIndex = sessionIndex;
        channel = DeviceInfo.getChannel(context);
        appVersion = KeyUtil.getAppVersion(context);
        appKey = DeviceInfo.getAppKey(context);
        // Only non-empty override values replace the defaults read above. Important is copied from
        // extra as is, and it stays false when extra is null.
        if (extra != null) {
            this.extra = extra;
            if (KeyUtil.isNotEmpty(extra.getAppKey())) {
                appKey = extra.getAppKey();
            }
            if (KeyUtil.isNotEmpty(extra.getChannel())) {
                channel = extra.getChannel();
            }
            if (KeyUtil.isNotEmpty(extra.getAppVersion())) {
                appVersion = extra.getAppVersion();
            }
            important = extra.isImportant();
        }
        clientUserId = DeviceInfo.getClientUserId(context);
        trackingEvent = BatchAdapter.getInstance(context).getTrackingEvent(context);
        // This type does not advance the shared counter. Its index is its own type value negated,
        // so a value of 5 gives -5.
        if (getEventType() == EventType.NETWORK_DETECTOR) {
            int ordinal = -EventType.NETWORK_DETECTOR.getValue();
            this.eventIndex = ordinal;
        } else {
            this.eventIndex = KeyUtil.nextEventIndex(context).intValue();
        }
        if (!LocationUtils.isValid(machineId)) {
            machineId = DeviceInfo.getMachineId(context);
            if (!KeyUtil.isNotEmpty(machineId)) {
                machineId = "0";
            }
        }
    }

    public final Context getContext() {
        return context;
    }

    public abstract boolean fillEventFields(JSONObject json) throws JSONException;

    public final boolean isImportant() {
        return important;
    }

    public final boolean fillCommonFields(JSONObject json) {
        boolean ret = false;
        try {
            JsonUtils2.safePut(json, "ky", appKey);
            json.put("et", getEventType().getValue());
            if (null != trackingEvent) {
                json.put("ui", trackingEvent.getUiName());
                JsonUtils2.safePut(json, "mc", trackingEvent.getModuleCode());
                int eventType = trackingEvent.getState();
                json.put("ut", eventType);
                // This extra key is written only when the tracked state is 0 and KeyUtil reports
                // app state 1.
                if (eventType == 0 && KeyUtil.getAppState(context) == 1) {
                    json.put("ia", 1);
                }
            }

            JsonUtils2.safePut(json, "cui", clientUserId);

            if (getEventType() != EventType.SESSION_ENV) {
                JsonUtils2.safePut(json, "av", appVersion);
                JsonUtils2.safePut(json, "ch", channel);
            }

            if (important) {
                json.put("impt", 1);

            }

            JsonUtils2.safePut(json, "mid", machineId);
            json.put("idx", eventIndex);
            json.put("si", sessionIndex);
            json.put("ts", timestamp);
            json.put("dts", KeyUtil.buildDeviceStats(context, false));

            // Subclass fields go into the same object after the common ones, so they replace any
            // key already written. Any exception from either part is swallowed, and the method
            // then returns false.
            ret = fillEventFields(json);
        } catch (Throwable exception) {
        }

        return ret;
    }

    public abstract EventType getEventType();

    public final long getTimestamp() {
        return timestamp;
    }

    public final EventParams getExtra() {
        return extra;
    }

    public final String toJsonString() {
        try {
            JSONObject jSONObject = new JSONObject();
            // The boolean result is ignored, so a partly filled object is still serialized. An
            // empty string comes back only when something here throws.
            fillCommonFields(jSONObject);
            return jSONObject.toString();
        } catch (Throwable e) {
        }
        return "";
    }
}

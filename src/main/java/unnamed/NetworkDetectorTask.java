/*
 * An event of type NETWORK_DETECTOR whose fillEventFields adds an "actky" field holding
 * DeviceInfo.encode(context) and returns true unconditionally. Every instance shares the static
 * keyConfig, whose key is set once when the class loads.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class NetworkDetectorTask extends BaseEvent {

    public static final EventParams keyConfig = new EventParams();

    static {
        keyConfig.setKey("YOUR_APP_KEY");
    }

    public NetworkDetectorTask(Context context) {
        super(context, 0, keyConfig);
    }

    @Override
    public final EventType getEventType() {
        return EventType.NETWORK_DETECTOR;
    }

    @Override
    public final boolean fillEventFields(JSONObject event) {
        JsonUtils2.put(event, "actky", DeviceInfo.encode(context));
        return true;
    }
}

/*
 * Page view analytics event that holds a page id, a referrer and an optional duration. When the
 * base class asks, it writes them into the event JSON under short keys, and it reports its type as
 * PAGE_VIEW.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  页面浏览事件
 */
public final class PageViewEvent extends BaseEvent {
    public String referrer;
    public String pageId;
    public Long duration = null;

    /**
     * 构造方法
     */
    public PageViewEvent(Context context, String referrer, String pageId,
                         int tagState, Long du, EventParams eventParams) {
        super(context, tagState, eventParams);
        this.referrer = referrer;
        this.pageId = pageId;
        this.duration = du;
    }

    @Override
    public final boolean fillEventFields(JSONObject mJo) throws JSONException {
        JsonUtils2.put(mJo, "pi", this.pageId);
        JsonUtils2.put(mJo, "rf", this.referrer);
        // Duration is optional; when it is null the du key is left out of the JSON entirely.
        if (duration != null) {
            mJo.put("du", duration);
        }
        return true;
    }

    @Override
    public final EventType getEventType() {
        return EventType.PAGE_VIEW;
    }
}

/*
 * Plain holder for an id, a name and a JSONObject of extras; each field is marked @Required, and
 * name adds required = true.
 */
package unnamed;

import android.annotation.SuppressLint;

import org.json.JSONObject;

@SuppressLint({ "UsingDefaultJsonDeserializer", "EmptyJsonPropertyUse" })
public class JsonPayload {

    @Required
    public Long id;

    @Required(required = true)
    public String name;

    @Required
    public JSONObject extras;

    public JsonPayload() {
    }

    public JsonPayload(Long id, String name, JSONObject extras) {
        this.id = id;
        this.name = name;
        this.extras = extras;
    }

}

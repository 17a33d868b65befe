/*
 * Plain holder for a version number and two JSON objects, each marked with a Required annotation.
 */
package unnamed;

import android.annotation.SuppressLint;

import org.json.JSONObject;

@SuppressLint({"UsingDefaultJsonDeserializer", "EmptyJsonPropertyUse"})
public class JsonRecord {
    @Required(required = true)
    public long version;
    @Required
    public JSONObject payload;
    @Required
    public JSONObject extra;
}

/*
 * Holds one tracking record. toJson writes every field except state under short keys, and toString
 * returns that JSON text. The constructor sets only name, module code and state; the other fields
 * keep their defaults unless set directly.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingEvent
{
  public String uiName = null;

  public String moduleCode = null;

  public String adId = null;
  public String machineId = "0";
  public int version = 0;
  public long timestamp = 0L;
  public int state;

  public TrackingEvent(String uiName, String moduleCode, int state)
  {
    this.uiName = uiName;
    this.moduleCode = moduleCode;
    this.state = state;
  }

  public final JSONObject toJson()
  {
    JSONObject json = new JSONObject();
    // If a put throws JSONException, the object built so far is still returned. Callers may then
    // get a partial record rather than an error.
    try
    {
      JsonUtils2.put(json, "ui", this.uiName);
      JsonUtils2.put(json, "mc", this.moduleCode);
      JsonUtils2.put(json, "mid", this.machineId);
      JsonUtils2.put(json, "aid", this.adId);
      json.put("ts", this.timestamp);
      json.put("ver", this.version);
      return json;
    }
    catch (JSONException ignored)
    {
    }
    return json;
  }

  public final String getModuleCode()
  {
    return this.moduleCode;
  }

  public final int getState()
  {
    return this.state;
  }

  public final String getUiName()
  {
    return this.uiName;
  }

  /**
   * The constructor's state holds until this sets it to 1.
   */
  public final void markDone()
  {
    this.state = 1;
  }

  @Override
  public final String toString()
  {
    return toJson().toString();
  }
}

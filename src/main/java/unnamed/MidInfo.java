/*
 * Holds four values (ui and mc versions, mid and a timestamp) and converts them to and from JSON
 * under the short keys "ui", "mc", "mid" and "ts". Until JSON supplies values, the versions are
 * null, mid is "0" and the timestamp is 0.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class MidInfo {

  private static final String UI_VERSION = "ui";

  private static final String MC_VERSION = "mc";

  private static final String MID = "mid";

  private static final String TIME_SYNC = "ts";

  public String uiVersion = null;

  public String mcVersion = null;

  public String mid = "0";

  public long timestamp = 0;

  public MidInfo() {
  }

  /**
   * Returns a MidInfo in every case. Content that fails LocationUtils.isValid gives all defaults.
   * For malformed JSON, the JSONException is logged and any fields already read are kept.
   */
  public static MidInfo fromJson(final String content) {
    final MidInfo midInfo = new MidInfo();

    if (LocationUtils.isValid(content)) {
      try {
        final JSONObject json = new JSONObject(content);
        // isNull is true both for a missing key and for an explicit JSON null, so each such key
        // keeps its default.
        if (!json.isNull(MidInfo.UI_VERSION)) {
          midInfo.uiVersion = json.getString(MidInfo.UI_VERSION);
        }
        if (!json.isNull(MidInfo.MC_VERSION)) {
          midInfo.mcVersion = json.getString(MidInfo.MC_VERSION);
        }
        if (!json.isNull(MidInfo.MID)) {
          midInfo.mid = json.getString(MidInfo.MID);
        }
        if (!json.isNull(MidInfo.TIME_SYNC)) {
          // A "ts" value that cannot be read as a long throws JSONException. It is caught below,
          // leaving the timestamp at 0.
          midInfo.timestamp = json.getLong(MidInfo.TIME_SYNC);
        }
      } catch (JSONException jsonException) {
        Log.w("MID", jsonException);
      }
    }

    return midInfo;
  }

  public final String getMid() {
    return mid;
  }

  /**
   * Builds a fresh JSONObject on each call. The timestamp is always put; the string fields go
   * through LocationUtils.putString.
   */
  public final JSONObject toJson() {
    final JSONObject result = new JSONObject();

    try {
      LocationUtils.putString(result, MidInfo.UI_VERSION, uiVersion);
      LocationUtils.putString(result, MidInfo.MC_VERSION, mcVersion);
      LocationUtils.putString(result, MidInfo.MID, mid);
      result.put(MidInfo.TIME_SYNC, timestamp);
    } catch (JSONException jsonException) {
      Log.w("MID", jsonException);
    }

    return result;
  }

  /**
   * The string form is the compact JSON text from toJson.
   */
  @Override
  public final String toString() {
    return toJson().toString();
  }
}

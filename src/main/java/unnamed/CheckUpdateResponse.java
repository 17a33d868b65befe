/*
 * Turns a check-update JSON reply into a status and a download URL, keeping the raw text for
 * toString. parse reads "status" and, only when it is "0", the url of the first entry in
 * "components". getUpdateUrl returns that URL only for status "0" and a non-empty URL, and null
 * otherwise.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpdateResponse {
	public String status = "";
	public String downloadUrl = "";
	public final String rawJson;

	public CheckUpdateResponse(String jsonText) {
		rawJson = jsonText;
	}

	/**
	 * Collapses a run of trailing slashes to one, or appends one if there is none: "a/b//" gives
	 * "a/b/", and "a/b" gives "a/b/".
	 */
	public static String trimTrailingSlashes(String host) {
		int startPos = host.length();
		int endPos = -1;
		while (startPos > 0 && host.charAt(startPos - 1) == '/') {
			endPos = startPos;
			--startPos;
		}
		if (endPos == -1)
			return host + "/";
		return host.substring(0, endPos);
	}

	public String getUpdateUrl() {
		if (("0").equals(status)) {
			if (downloadUrl != null && !downloadUrl.isEmpty())
				return downloadUrl.endsWith("/") ? CheckUpdateResponse.trimTrailingSlashes(downloadUrl) : downloadUrl;
		}
		return null;
	}

	@Override
	public String toString() {
		try {
			JSONObject json = new JSONObject(rawJson);
			return json.toString(2);
		} catch (JSONException e) {
			return rawJson;
		}
	}

	public static CheckUpdateResponse parse(String jsonText) {
		CheckUpdateResponse ret = new CheckUpdateResponse(jsonText);
		try {
			JSONObject jobj = new JSONObject(jsonText);

			ret.status = jobj.getString("status");
			if(("0").equals(ret.status)){
				JSONArray jsonA = jobj.getJSONArray("components");
				if(jsonA.length()>0){
					JSONObject j = jsonA.getJSONObject(0);
					ret.downloadUrl = j.getString("url");
				}
			}

		} catch (JSONException e) {
			Logger2.d("CheckResponse", "In parseResponse, Failed to parse json for check-update response." + e.getMessage());
			// Any JSON error, including status "0" with no components array, yields a fresh object
			// with an empty status, so getUpdateUrl then returns null.
			return new CheckUpdateResponse(jsonText);
		}
		return ret;
	}
}
